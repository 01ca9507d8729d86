package com.global.imac.libdata360.domain.managers.meeting.agora

private fun String.longToInt(): UInt {
    return this.trim().toUInt()
}

/**
 * Reads the Int as unsigned 32 bits, e.g. -1 becomes 4294967295L.
 */
internal fun Int.asUInt32ToLong(): Long = toLong() and 0xFFFF_FFFFL
