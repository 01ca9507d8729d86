/*
 * Builds an Android Notification by looking up a creator keyed by the request's runtime class in
 * an injected map and delegating to it.
 */
package com.global.imac.global360.framework.notification.factory

import android.app.Notification
import com.global.imac.global360.framework.notification.interfaces.NotificationCreator
import com.global.imac.global360.framework.notification.interfaces.NotificationType
import javax.inject.Inject
import kotlin.reflect.KClass

internal class NotificationFactory @Inject constructor(
    private val creators: Map<@JvmSuppressWildcards KClass<out NotificationType>, NotificationCreator>
) : com.global.imac.global360.framework.notification.interfaces.NotificationFactory {
    override suspend fun create(notificationType: NotificationType): Notification {
        // Keys match the exact runtime class, such as ImageNotification::class.
        val creator = creators[notificationType::class]
        // A missing creator throws IllegalArgumentException.
        require(creator != null) { "No creator found for ${notificationType::class}" }
        return creator.create(notificationType)
    }
}
