package com.global.imac.libdata360.data.services.pushnotification.huawei

import android.util.Log

import com.global.imac.libdata360.data.services.pushnotification.PushEvents
import com.global.imac.libdata360.data.services.pushnotification.apolo.ApoloPushIngestion
import com.global.imac.libdata360.domain.models.notifications.Notification360Model
import com.global.imac.libdata360.domain.models.notifications.NotificationType
import com.global.imac.libdata360.utils.UniqueIdGenerator
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

@Suppress("DEPRECATION")
class HmsMessagingService : HmsMessageService() {

    override fun onNewToken(token: String?) {
        // A null token is dropped, and nothing happens if no listener is registered.
        token?.let { PushEvents.onNewToken?.invoke(it) }
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        Log.i("FCM", "hms push notification $message")
        // A null message or payload becomes an empty map, so ingestion and the model always
        // receive a non-null map.
        val data = message?.dataOfMap ?: emptyMap()
        // The type is read from data "type" as for FCM: a missing or non-numeric one, or an id no
        // type lists, is UNKNOW, and the first type (in declaration order) listing the id wins.
        val typeInt = data["type"]?.toIntOrNull() ?: 0
        ApoloPushIngestion.ingest(data)
        // Mapear al modelo común
        val notification360 = Notification360Model(
            id = UniqueIdGenerator.buildUniqueId(),
            title = message?.notification?.title ?: "",
            body = message?.notification?.body ?: "",
            data = data,
            type = NotificationType.entries.firstOrNull { typeInt in it.ids } ?: NotificationType.UNKNOW
        )

        // With no listener registered, the notification is built and then discarded.
        PushEvents.onMessage?.invoke(notification360)
    }

}
