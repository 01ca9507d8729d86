/*
 * Entry point callers use to build a Notification from any NotificationType.
 */
package com.global.imac.global360.framework.notification.interfaces

import android.app.Notification

interface NotificationFactory {
    suspend fun create(notificationType: NotificationType): Notification
}
