/*
 * Converts an evidence record returned by the server into a local row for the given subactivity.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo

import com.global.imac.libdata360.core.extensions.dateCompleteToMillis
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common.EvidenceResponse
import com.global.imac.libdata360.domain.models.apolo.catalogs.EvidenceUploadStatusApolo

/**
 * The row comes from the server, so it has no local id and is marked Synced. The current time is
 * the fallback when the creation date is converted to millis.
 */
internal fun EvidenceResponse.toSubactivityEvidenceApoloEntity(
    subactivityId: Long
): SubactivityEvidenceApoloEntity{
    return SubactivityEvidenceApoloEntity(
        localId = null,
        serverId = id,
        subactivityId = subactivityId,
        url = url,
        comment = comment.orEmpty(),
        uploadStatusId = EvidenceUploadStatusApolo.Synced.id,
        aiApproved = aiApproved,
        createdAtMillis = createdAt.dateCompleteToMillis(defaultValue = System.currentTimeMillis())
    )
}
