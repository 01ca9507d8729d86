/*
 * Builds an evidence entity from the server response for the given traceability record, with null
 * text turned into empty strings and localId left null.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivityEvidenceResponse

fun ActivityEvidenceResponse.toActivityTraceabilityEvidenceEntity(
    traceabilityId: Long
) = ActivityTraceabilityEvidenceEntity(
    traceabilityId = traceabilityId,
    url = this.url.orEmpty(),
    comment = this.comment.orEmpty()
)
