/*
 * Holds one piece of evidence tied to a sub-activity and builds it from a server EvidenceResponse,
 * filling local defaults.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.EvidenceResponse
import com.global.imac.libdata360.domain.models.work.poc.catalogs.EvidenceStatus

data class ActivityEvidenceLocalEntity(
    val localId: Long? = null,
    val subActivityId: Long,
    val id360: String,
    val url: String?,
    val fileUri: String?,
    val comment: String,
    val statusId: Long,
    val percentageIA: Double,
    val error: String?,
    val existPerson: Boolean,
    val createAt: Long,
    val updateAt: Long?
)

/**
 * The caller supplies subActivityId and id360. A null statusId becomes EvidenceStatus.NoIA.id, a
 * null percentage becomes 0.0 and a null comment becomes the empty string. fileUri, error,
 * updateAt and localId start null, existPerson starts false and createAt is the current time.
 */
fun EvidenceResponse.toActivityEvidenceLocalEntity(
    subActivityId: Long,
    id360: String
): ActivityEvidenceLocalEntity {
    return ActivityEvidenceLocalEntity(
        subActivityId = subActivityId,
        id360 = id360,
        url = url,
        fileUri = null,
        comment = comment.orEmpty(),
        statusId = statusId ?: EvidenceStatus.NoIA.id,
        percentageIA = percentage ?: 0.0,
        error = null,
        existPerson = false,
        createAt = System.currentTimeMillis(),
        updateAt = null
    )
}
