/*
 * Closed set of notification requests, each a data class of titles, text and intents, and each
 * variant's class can serve as a key for choosing its creator.
 */
package com.global.imac.global360.framework.notification.interfaces

import android.app.PendingIntent
import kotlin.collections.emptyList

sealed interface NotificationType {

    data class SimpleNotification(
        val title: String = "",
        val body: String = "",
        val action: PendingIntent? = null,
    ) : NotificationType


    data class ActionsNotification(
        val title: String = "",
        val body: String = "",
        val actions: List<Pair<String, PendingIntent>> = emptyList(),
    ) : NotificationType

    data class ImageNotification(
        val title: String = "",
        val body: String = "",
        val image: String = "",
        val action: PendingIntent? = null
    ) : NotificationType

    /**
     * The reply action is kept apart from the plain tap action.
     */
    data class MessageNotification(
        val title: String = "",
        val body: String = "",
        val replyAction: PendingIntent? = null,
        val action: PendingIntent? = null,
    ) : NotificationType


}
