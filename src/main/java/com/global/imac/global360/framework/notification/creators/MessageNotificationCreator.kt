/*
 * Builds a conversation-style notification with an inline reply button. The message body is shown
 * under a Person named after the title. The reply button's PendingIntent carries whatever the user
 * types, under NOTIFICATION_REPLY_KEY.
 */
package com.global.imac.global360.framework.notification.creators

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import com.global.imac.global360.R
import com.global.imac.global360.framework.notification.NotificationConstants
import com.global.imac.global360.framework.notification.interfaces.NotificationCreator
import com.global.imac.global360.framework.notification.interfaces.NotificationType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class MessageNotificationCreator @Inject constructor(
    @ApplicationContext private val context: Context
) : NotificationCreator {

    override suspend fun create(notificationType: NotificationType): Notification =
        with(notificationType as NotificationType.MessageNotification) {

            // The receiver of replyAction reads the typed text with
            // RemoteInput.getResultsFromIntent using this key.
            val remoteInput = RemoteInput.Builder(NotificationConstants.NOTIFICATION_REPLY_KEY)
                .setLabel("Responder")
                .build()

            val action = NotificationCompat.Action.Builder(
                android.R.drawable.ic_menu_send,
                "Responder",
                replyAction
            )
                .addRemoteInput(remoteInput)
                .build()

            val sender = Person.Builder()
                .setName(title)
                .build()

            val builder = NotificationCompat.Builder(
                context, "default_notifications"
            )
                .setContentTitle(title)
                .setStyle(
                    NotificationCompat.MessagingStyle(sender)
                        .setConversationTitle(title)
                        .addMessage(body, System.currentTimeMillis(), sender)
                )
                .setSmallIcon(R.mipmap.ic_launcher_foreground)
                .addAction(action)
                .setAutoCancel(true)

            // this.action is needed because the local action val above shadows the notification
            // type's property; a null action leaves the notification without a tap intent.
            this.action?.let { builder.setContentIntent(it) }

            builder.build()
        }
}
