/*
 * Turns an incoming push Notification model into an Android system notification, or null when it
 * should not be shown. execute sorts the message by its type: four known types go to a handler
 * that reads the "type" and related keys of the data map, while any other type gets a plain
 * notification. Each path builds a NotificationType payload carrying PendingIntents, mostly from
 * deep links, and hands it to a NotificationFactory. The factory picks the creator registered for
 * the payload's class. Role lookups can return null, so callers must handle a null result.
 */
package com.global.imac.global360.domain.usecases.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.global.imac.global360.core.extensions.removePunctuation
import com.global.imac.global360.core.navigation.NavigationConstants
import com.global.imac.global360.framework.broadcast.ResponseMessageBroadcastReceiver
import com.global.imac.global360.framework.intent.buildPendingIntentByDeepLink
import com.global.imac.global360.framework.intent.buildUnknownPendingIntent
import com.global.imac.global360.framework.notification.creators.ImageNotificationCreator
import com.global.imac.global360.framework.notification.creators.MessageNotificationCreator
import com.global.imac.global360.framework.notification.creators.SimpleNotificationCreator
import com.global.imac.global360.framework.notification.factory.NotificationFactory
import com.global.imac.global360.framework.notification.interfaces.NotificationType
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.notifications.Notification
import com.global.imac.libdata360.domain.models.notifications.NotificationType as MessageType
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum
import com.global.imac.libdata360.domain.usecases.user.GetUserRolesUseCase
import java.time.LocalDate
import java.time.LocalTime

class GetNotificationUseCase(private val context: Context) {
    /**
     * Queried only by the "500" branch and by isPgcUser, so a missing role can make the known-type
     * handler return null.
     */
    private val rolesUseCase: GetUserRolesUseCase = LibData360Provider.provideGetUserRolesUseCase()

    /**
     * Keyed by payload class, so each NotificationType subclass built below needs an entry here to
     * reach its creator. All three creators share the same Context.
     */
    private val notificationFactory = NotificationFactory(
        mapOf(
            NotificationType.SimpleNotification::class to SimpleNotificationCreator(context),
            NotificationType.ImageNotification::class to ImageNotificationCreator(context),
            NotificationType.MessageNotification::class to MessageNotificationCreator(context)
        )
    )

    /**
     * Only handleChedrauiNotification can return null; the unknown path always yields a
     * notification.
     */
    suspend fun execute(message: Notification): android.app.Notification? {
        return when (message.type) {
            MessageType.RETAIL_REPORTS,
            MessageType.VIDEO_ANALYTICS,
            MessageType.COMMUNICATION,
            MessageType.APOLO_ACTIVITIES -> {
                handleChedrauiNotification(message)
            }

            else -> {
                handleUnknownNotification(message)
            }
        }
    }

    //Notification of a known type
    private suspend fun handleChedrauiNotification(message: Notification): android.app.Notification? {
        // Branches are tested top to bottom, so the data "type" key wins over the message type.
        // For example, an APOLO_ACTIVITIES message whose data type is "502" gets the report deep
        // link, not the Apolo home one.
        val notification = when {
            //Report notification
            message.data["type"] == "502" -> {
                // A missing title falls back to "Reporte"; either way the text passes through
                // removePunctuation before it is put into the deep link.
                val title = (message.data["title"]?.toString() ?: "Reporte").removePunctuation()
                val url = message.data["url"]?.toString() ?: ""

                val deeplink = NavigationConstants.getReportDeeplinkUri(title, url)
                val pendingIntent = buildPendingIntentByDeepLink(context, deeplink)

                NotificationType.SimpleNotification(
                    title = message.title,
                    body = message.body,
                    action = pendingIntent
                )
            }

            //Notification from Analytics App
            message.data["type"] == "500" -> {
                // Users without the ANALYTICS_VIDEO role get no notification at all; the early
                // return skips the factory.
                val userRole =
                    rolesUseCase.getByRoleTypeEnum(RoleTypeEnum.ANALYTICS_VIDEO) ?: return null

                // The image source is tried in order: the data "imagen" value, then the message's
                // urlImage, then a fixed URL.
                val imageUrl = message.data["imagen"]?.toString() ?: message.urlImage
                ?: "https://image2url.com/r2/default/images/1770685171130-f2f859ae-e2fa-45f0-9b55-ea575fbfba10.png"
                val nameCam = message.data["camara"]?.toString() ?: "Caja"
                // Missing time or date fall back to the device clock when the message is built, in
                // ISO form such as 2024-05-01.
                val eventTime = message.data["hora"]?.toString() ?: LocalTime.now().toString()
                val eventDate = message.data["fecha"]?.toString() ?: LocalDate.now().toString()
                // A missing store id becomes "-1" and is still passed into the deep link.
                val idStore = message.data["id_tienda"]?.toString() ?: "-1"

                val deeplink =
                    NavigationConstants.getReportDeeplinkUriAnalyticsBranch(
                        branchId = idStore,
                        camera = nameCam,
                        hour = eventTime,
                        date = eventDate
                    )
                val pendingIntent = buildPendingIntentByDeepLink(context, deeplink)

                NotificationType.ImageNotification(
                    title = message.title,
                    body = message.body,
                    image = imageUrl,
                    action = pendingIntent
                )
            }

            //Notification from Chat or Authorization; other ones fall through to the next checks
            message.data["type"] == "126" &&
                (message.data["custom_type"] == "508" || message.data.containsKey("id_sala")) -> {
                // Inside this branch, custom_type "508" takes priority even when "id_sala" is also
                // present.
                if (message.data["custom_type"] == "508")  {
                    val isPgc = isPgcUser()
                    // Users holding either PGC role get no authorization notification.
                    if (isPgc) return null
                    val idAuthorization = message.data["id_autorizacion"]?.toString() ?: "-1"
                    val deeplink = NavigationConstants.getAuthorizationDeeplinkUri(idAuthorization)
                    val pendingIntent = buildPendingIntentByDeepLink(context, deeplink)
                    NotificationType.SimpleNotification(
                        title = message.title,
                        body = message.body,
                        action = pendingIntent
                    )
                } else {
                    // Example: id_sala "42" gives a chat deep link for room 42 and a broadcast
                    // with request code 42.
                    val idRoom = message.data["id_sala"]?.toString() ?: "-1"
                    val idNotification = message.id

                    // The extras let ResponseMessageBroadcastReceiver know which notification,
                    // room and last message an inline reply belongs to.
                    val intent = Intent(context, ResponseMessageBroadcastReceiver::class.java).apply {
                        putExtra("notificationId", idNotification)
                        putExtra("roomId", idRoom)
                        putExtra("lastMessage", message.body)
                    }

                    // Tapping the notification opens the chat room; the reply action goes to the
                    // broadcast receiver instead.
                    val deeplink = NavigationConstants.getChatDeeplinkUri(idRoom)
                    val deeplinkPInt = buildPendingIntentByDeepLink(context, deeplink)

                    // Using the room id as request code keeps one broadcast PendingIntent per
                    // room. FLAG_UPDATE_CURRENT makes a newer message for the same room replace
                    // the extras on it. A missing room id gives request code -1. FLAG_MUTABLE lets
                    // the system add the inline reply text (RemoteInput) to the broadcast.
                    val pendingIntent = PendingIntent.getBroadcast(context, idRoom.toInt(), intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

                    NotificationType.MessageNotification(
                        title = message.title,
                        body = message.body,
                        replyAction = pendingIntent,
                        action = deeplinkPInt
                    )
                }
            }

            // Reached only when no data-type branch above matched. That includes type "126"
            // messages with neither custom_type "508" nor "id_sala".
            message.type == MessageType.APOLO_ACTIVITIES -> {
                val deeplink = NavigationConstants.getHomeApoloDeeplinkUri()
                val pendingIntent = buildPendingIntentByDeepLink(context, deeplink)
                NotificationType.SimpleNotification(
                    title = message.title,
                    body = message.body,
                    action = pendingIntent
                )
            }

            else -> {
                // The remaining known types with an unmatched data type still get a notification,
                // using the same fallback intent as unknown types.
                NotificationType.SimpleNotification(
                    title = message.title,
                    body = message.body,
                    action = buildUnknownPendingIntent(context)
                )
            }
        }
        // The payload's class decides which creator from the map builds the Android notification.
        return notificationFactory.create(notification)
    }

    //Notification of an unknown type
    private suspend fun handleUnknownNotification(message: Notification): android.app.Notification {
        // Only the title and body are kept; the data map is ignored for unknown types.
        val notification = NotificationType.SimpleNotification(
            title = message.title,
            body = message.body,
            action = buildUnknownPendingIntent(context)
        )

        return notificationFactory.create(notification)
    }

    // The second role is only queried when the first one is missing
    private suspend fun isPgcUser(): Boolean {
        // Role ids "99" and "98" are looked up as given; either one found marks the user as PGC.
        return rolesUseCase.getByRoleId("99") != null ||
            rolesUseCase.getByRoleId("98") != null
    }
}
