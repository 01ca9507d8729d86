/*
 * Maps an API evidence response to a local evidence entity linked to a traceability entry.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo

import com.global.imac.libdata360.core.extensions.dateCompleteToMillis
import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common.EvidenceResponse

/**
 * The link id comes only from the caller. aiApproved stays nullable, so an absent verdict is kept
 * apart from false.
 */
internal fun EvidenceResponse.toActivityTraceabilityEvidenceApoloEntity(traceabilityId: Long) =
    ActivityTraceabilityEvidenceApoloEntity(
        id = id.orZero(),
        traceabilityId = traceabilityId,
        url = url.orEmpty(),
        createdAtMillis = createdAt.dateCompleteToMillis(0L),
        aiApproved = aiApproved,
        comment = comment.orEmpty()
    )
