/*
 * Builds an auto-cancelling notification on the default_notifications channel, with one button per
 * pair in the action list.
 */
package com.global.imac.global360.framework.notification.creators

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import com.global.imac.global360.R
import com.global.imac.global360.framework.notification.interfaces.NotificationCreator
import com.global.imac.global360.framework.notification.interfaces.NotificationType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ActionNotificationCreator @Inject constructor(
    @ApplicationContext private val context: Context
) : NotificationCreator {

    override suspend fun create(notificationType: NotificationType): Notification {
        // The cast throws ClassCastException if a different NotificationType is passed in.
        val data = notificationType as NotificationType.ActionsNotification
        val builder = NotificationCompat.Builder(context, "default_notifications")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(data.title)
            .setContentText(data.body)
            .setAutoCancel(true)

        data.actions.forEach {
            // Each pair gives the button label and the PendingIntent that the button fires; icon 0
            // gives the button no icon resource.
            builder.addAction(0, it.first, it.second)
        }

        return builder.build()
    }
}
