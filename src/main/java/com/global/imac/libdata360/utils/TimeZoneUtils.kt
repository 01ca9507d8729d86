package com.global.imac.libdata360.utils

import java.time.ZoneId

/**
 * The device's time zone id as sent to the server, e.g. "America/Mexico_City". It is read on each
 * call, so a zone change on the device shows at once.
 */
object TimeZoneUtils {

    fun getCurrent(): String = ZoneId.systemDefault().id

    val current: String
        @JvmName("currentId")
        get() = getCurrent()
}
