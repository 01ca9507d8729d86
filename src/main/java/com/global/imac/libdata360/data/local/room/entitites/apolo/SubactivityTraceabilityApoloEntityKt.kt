/*
 * Maps a traceability response from the server into the local entity for a given subactivity.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo

import com.global.imac.libdata360.core.extensions.dateCompleteToMillis
import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.SubactivityTraceabilityApoloResponse

fun SubactivityTraceabilityApoloResponse.toSubactivityTraceabilityApoloEntity(
    subactivityId: Long
): SubactivityTraceabilityApoloEntity{
    // The id and status id go through orZero, a null status becomes an empty string, and the
    // creation date falls back to 0 rather than to the current time used for evidence, so each
    // non-null column gets a value.
    return SubactivityTraceabilityApoloEntity(
        id = id.orZero(),
        // Falls back to the given parent id when the response has none
        subactivityId = this.subactivityId ?: subactivityId,
        statusId = statusId.orZero(),
        status = status.orEmpty(),
        isActive = isActive,
        id360 = id360,
        createdAtMillis = createdAt.dateCompleteToMillis(defaultValue = 0L)
    )
}
