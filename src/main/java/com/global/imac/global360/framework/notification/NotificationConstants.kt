/*
 * Holds the string constants shared by notification handling: type codes that identify a kind of
 * incoming notification, and the key names under which payload fields are read.
 */
package com.global.imac.global360.framework.notification

object NotificationConstants {
    /**
     * Type codes are kept as strings so they compare directly with payload values.
     */
    const val AUTHORIZATION_ID_CUSTOM_TYPE = "508"
    const val SWITCH_ID_TYPE = "126"
    const val CAMERAS_ID_TYPE = "500"
    const val CHEDRAUI_ID_TYPE = "502"
    const val APOLO_ID_TYPE = "1001"

    const val NOTIFICATION_KEY_CUSTOM_TYPE = "custom_type"
    const val NOTIFICATION_KEY_TYPE = "type"
    const val NOTIFICATION_KEY_URL = "url"
    const val NOTIFICATION_KEY_IMAGE = "imagen"
    const val NOTIFICATION_KEY_DATE = "fecha"
    const val NOTIFICATION_KEY_HOUR = "hora"
    const val NOTIFICACION_KEY_TITLE = "title"
    const val NOTIFICATION_ALERT_KEY_CAMERA = "camara"
    const val NOTIFICATION_KEY_ID_TIENDA = "id_tienda"
    const val NOTIFICATION_SWITCH_KEY_ID_ROM = "id_sala"
    const val NOTIFICATION_AUTHORIZATION_KEY_ID_AUTHORIZATION = "id_autorizacion"
    const val NOTIFICATION_SWITCH_NOTIFICATION_ID_KEY = "notification_id"
    /**
     * MessageNotificationCreator uses this key for its RemoteInput, so the reply text is read back
     * under it.
     */
    const val NOTIFICATION_REPLY_KEY = "key_text_reply"
}
