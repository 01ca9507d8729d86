package com.global.imac.libdata360.domain.models.notifications

/**
 * A push received from any provider (FCM or HMS): its id, texts, raw data map, optional image and
 * button labels, and the type worked out from the data.
 */
open class Notification(
    open val id: String,
    open val title: String,
    open val body: String,
    open val data: Map<String, String>,
    open val urlImage: String? = null,
    open val buttonRight: String? = null,
    open val buttonLeft: String? = null,
    open val type: NotificationType
)
