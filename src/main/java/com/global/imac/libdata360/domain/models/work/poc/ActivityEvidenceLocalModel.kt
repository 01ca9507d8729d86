/*
 * Holds one locally stored evidence record for a sub-activity.
 */
package com.global.imac.libdata360.domain.models.work.poc

import android.net.Uri
import com.global.imac.libdata360.domain.models.work.poc.catalogs.EvidenceStatus

/**
 * localId is non-null here, although the Room entity's localId may be null.
 */
data class ActivityEvidenceLocalModel(
    val localId: Long,
    val subActivityId: Long,
    val url: String?,
    val fileUri: Uri?,
    val comment: String,
    val error: String?,
    val existPerson: Boolean,
    val percentageIA: Double,
    val status: EvidenceStatus,
    val createAt: Long,
    val updateAt: Long?
)
