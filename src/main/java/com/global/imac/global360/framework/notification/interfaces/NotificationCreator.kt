/*
 * Contract for turning one notification request into an Android Notification.
 */
package com.global.imac.global360.framework.notification.interfaces

import android.app.Notification

interface NotificationCreator {
    suspend fun create(notificationType: NotificationType): Notification
}
