/*
 * Turns each incoming Firebase push into a Notification360Model and passes it, along with new
 * registration tokens, to the PushEvents callbacks. onMessageReceived resolves id, title and body,
 * maps the numeric data "type" to a NotificationType, hands the raw data to ApoloPushIngestion,
 * then emits the model. A null callback drops the event silently.
 */
package com.global.imac.libdata360.data.services.pushnotification.google

import android.util.Log
import com.global.imac.libdata360.data.services.pushnotification.PushEvents
import com.global.imac.libdata360.data.services.pushnotification.apolo.ApoloPushIngestion
import com.global.imac.libdata360.domain.models.notifications.Notification360Model
import com.global.imac.libdata360.domain.models.notifications.NotificationType
import com.global.imac.libdata360.utils.UniqueIdGenerator
import com.google.firebase.messaging.RemoteMessage

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Called by Firebase when the registration token changes; the token is only relayed, not kept
     * here.
     */
    override fun onNewToken(token: String) {
        PushEvents.onNewToken?.invoke(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Log.i("FCM", "google push notification $message")

        // 1. Identificadores y texto
        val uid = runCatching { message.data["uid"] ?: UniqueIdGenerator.buildUniqueId() }
            .getOrElse { UniqueIdGenerator.buildUniqueId() }

        // The notification payload wins over the data map: a blank notification title falls
        // through to data "title", then to a fixed default.
        val title = if (!message.notification?.title.isNullOrBlank())
            message.notification?.title!!
        else runCatching { message.data["title"] ?: "Nueva notificación" }
            .getOrElse { "Nueva notificación" }

        // The body follows the same precedence as the title.
        val body = if (!message.notification?.body.isNullOrBlank())
            message.notification?.body!!
        else runCatching { message.data["body"] ?: "Tienes una nueva notificación" }
            .getOrElse { "Tienes una nueva notificación" }

        // 2. Tipo de notificación (si viene en data)
        val typeInt = runCatching { message.data["type"]?.toInt() ?: 0 }
            .getOrElse { 0 }

        // 3. Identificamos bien el tipo de notificación
        val type = when {
            // Branches are tried in order, so an id found in several ids sets takes the first
            // match. A missing or non-numeric "type", such as "abc", whose toInt throws and
            // becomes 0, ends here as UNKNOW.
            typeInt == 0                         -> NotificationType.UNKNOW
            typeInt in NotificationType.RETAIL.ids                -> NotificationType.RETAIL
            typeInt in NotificationType.RETAIL_REPORTS.ids        -> NotificationType.RETAIL_REPORTS
            typeInt in NotificationType.COMMUNICATION.ids         -> NotificationType.COMMUNICATION
            typeInt in NotificationType.VIDEO_ANALYTICS.ids       -> NotificationType.VIDEO_ANALYTICS
            typeInt in NotificationType.VIDEO_ON_HOUSE.ids        -> NotificationType.VIDEO_ON_HOUSE
            typeInt in NotificationType.INSPECTOR.ids             -> NotificationType.INSPECTOR
            typeInt in NotificationType.APOLO_ACTIVITIES.ids      -> NotificationType.APOLO_ACTIVITIES
            typeInt in NotificationType.MONITORING.ids            -> NotificationType.MONITORING
            typeInt in NotificationType.SOS.ids                   -> NotificationType.SOS
            else -> NotificationType.UNKNOW
        }
        // The raw data goes to ApoloPushIngestion for every message, whatever type was resolved,
        // before the model is emitted.
        ApoloPushIngestion.ingest(message.data)

        // 4. Construimos el modelo
        val model = Notification360Model(
            id    = uid,
            title = title,
            body  = body,
            data  = message.data,
            type  = type
        )


        // 5. Emitimos el evento
        PushEvents.onMessage?.invoke(model)
    }
}
