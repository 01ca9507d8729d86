/*
 * Holds shared string constants: notification channel ids and the stored profile image's file
 * name.
 */
package com.global.imac.global360.framework

object Const {
    const val CHANNEL_DEFAULT_NOTIFICATIONS: String = "default_notifications"
    const val CHANNEL_MEETING_NOTIFICATIONS: String = "meeting_notifications"
    const val PROFILE_IMAGE_FILE_NAME: String = "profile_image.jpg"
}
