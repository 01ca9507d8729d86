/*
 * Process-wide callback slots for new tokens and incoming notifications; @Volatile makes each
 * reassignment visible across threads.
 */
package com.global.imac.libdata360.data.services.pushnotification

import com.global.imac.libdata360.domain.models.notifications.Notification

object PushEvents {

    @Volatile var onNewToken: ((String) -> Unit)? = null
    @Volatile var onMessage: ((Notification) -> Unit)? = null
}
