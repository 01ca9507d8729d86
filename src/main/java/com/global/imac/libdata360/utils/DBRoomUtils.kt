package com.global.imac.libdata360.utils

/**
 * Table names shared between Room entities and their queries.
 */
object DBRoomUtils {
    const val TABLE_CHAT_REQUESTS = "chat_request"
}
