/*
 * Builds a text notification on the default_notifications channel using the platform
 * Notification.Builder, whose channel constructor needs API 26.
 */
package com.global.imac.global360.framework.notification.creators

import android.app.Notification
import android.content.Context
import com.global.imac.global360.R
import com.global.imac.global360.framework.notification.interfaces.NotificationCreator
import com.global.imac.global360.framework.notification.interfaces.NotificationType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SimpleNotificationCreator @Inject constructor(
    @ApplicationContext private val context: Context
) : NotificationCreator {

    override suspend fun create(notificationType: NotificationType): Notification =
        with(notificationType as NotificationType.SimpleNotification) {
            Notification.Builder(context, "default_notifications")
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .apply {
                    // Bodies over 40 characters get BigTextStyle so they can expand in full; a
                    // 41-character body expands, while a 40-character one keeps the plain style.
                    if (body.length > 40) {
                        setStyle(Notification.BigTextStyle().bigText(body))
                    }
                    // Without an action the notification has no tap intent and can only be
                    // dismissed.
                    action?.let { setContentIntent(it) }
                }.build()
        }
}
