package com.global.imac.libdata360.domain.managers.meeting.livekit

/**
 * String hashCode is fixed by its characters, so this equals the hash remoteByUid compares.
 */
internal fun String.toStableUid(): Int = hashCode()
