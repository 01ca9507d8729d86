/*
 * Groups UI compile-time constants: numeric limits, a default image URL and role identifiers.
 */
package com.global.imac.global360.ui

object ConstantsUI {
    const val MAX_HOURS_ALLOWED_OVERTIME = 13
    const val PGC_MIN_LENGTH = 5
    const val PGC_MAX_LENGTH = 200
    const val URL_ROOM_DEFAULT = "https://files.example/public/profile.png"
    /**
     * Role identifiers are strings, not numbers.
     */
    const val ID_ROLE_IS_CHEDRAUI = "25"
    const val POC_ADMIN_ROLE_ID = "99"
    const val POC_USER_ROLE_ID = "98"
    const val PASSWORD_MIN_LENGTH = 14

}
