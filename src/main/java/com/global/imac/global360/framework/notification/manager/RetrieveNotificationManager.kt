package com.global.imac.global360.framework.notification.manager

import android.app.NotificationManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Hands out the system NotificationManager; callers write notificationManager() to post or
 * cancel a notification.
 */
class RetrieveNotificationManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    operator fun invoke(): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
