/*
 * Handles an inline reply typed into a chat notification. It reads the room id, notification id,
 * previous message and reply text from the incoming intent. It then queues SendMessageWorker with
 * the room id and reply, to run once a network connection exists. Finally it redraws the
 * notification under the same id as a messaging-style conversation showing the previous message
 * and the reply, and tapping it opens that room's chat through a deep link.
 */
package com.global.imac.global360.framework.broadcast

import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.toCircularBitmap
import com.global.imac.global360.core.navigation.NavigationConstants
import com.global.imac.global360.framework.Const
import com.global.imac.global360.framework.file.FileUtils
import com.global.imac.global360.framework.intent.buildPendingIntentByDeepLink
import com.global.imac.global360.framework.notification.manager.RetrieveNotificationManager
import com.global.imac.global360.framework.worker.SendMessageWorker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ResponseMessageBroadcastReceiver : Hilt_ResponseMessageBroadcastReceiver() {

    @Inject
    lateinit var notificationManager: RetrieveNotificationManager

    companion object {
        const val KEY_EXTRA_ROOM_ID = "roomId"
        private const val KEY_EXTRA_MESSAGE = "message"
        const val KEY_EXTRA_LAST_MESSAGE = "lastMessage"
        const val KEY_EXTRA_NOTIFICATION_ID = "notificationId"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt-generated base class injects fields here, so notificationManager is usable only
        // after this call.
        super.onReceive(context, intent)
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        // A missing extra becomes the text "null" instead of throwing, because toString is called
        // on a nullable String.
        val roomId = intent.getStringExtra(KEY_EXTRA_ROOM_ID).toString()
        // The string extra is hashed to an Int id, and a missing extra gives 0; both cancel and
        // notify below use this id.
        val notificationId =
            intent.getStringExtra(KEY_EXTRA_NOTIFICATION_ID)?.hashCode() ?: 0
        val lastMessage = intent.getStringExtra(KEY_EXTRA_LAST_MESSAGE).toString()
        // This is null when the intent carries no remote input results.
        val text = remoteInput?.getCharSequence("key_text_reply")?.toString()

        val data: Data = workDataOf(
            KEY_EXTRA_ROOM_ID to roomId,
            KEY_EXTRA_MESSAGE to text
        )
        // With this constraint the reply stays queued while offline and is sent only once a
        // connection is available.
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(SendMessageWorker::class.java)
            .setInputData(data)
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)

        notificationManager.invoke().cancel(notificationId)

        // This may be null, so the own Person gets an icon only when a stored image exists.
        val ownImageBitmap =
            FileUtils.getImageFromApplicationScope(context, Const.PROFILE_IMAGE_FILE_NAME)

        val ownMainPerson = Person.Builder().setName(context.getString(R.string.own)).run {
            if (ownImageBitmap != null) {
                val ownCircularBitmap = ownImageBitmap.toCircularBitmap()
                val icon = IconCompat.createWithBitmap(ownCircularBitmap)
                this.setIcon(icon).build()
            } else
                this.build()
        }
        val senderPerson = Person.Builder()
            .setName("Remitente")
            .build()

        val pendingIntent = buildPendingIntentByDeepLink(
            context,
            NavigationConstants.getChatDeeplinkUri(roomId)
        )

        // The conversation shows the previous message from the sender, then the reply from the
        // user, both stamped with the current time.
        val newMessageNotification = NotificationCompat.Builder(
            context,
            Const.CHANNEL_DEFAULT_NOTIFICATIONS
        ).setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .setStyle(
                NotificationCompat.MessagingStyle(ownMainPerson)
                    .addMessage(
                        lastMessage,
                        System.currentTimeMillis(),
                        senderPerson
                    )
                    .addMessage(text, System.currentTimeMillis(), ownMainPerson)
            )
            .setAutoCancel(true)
            .build()
        notificationManager.invoke().notify(notificationId, newMessageNotification)
    }
}
