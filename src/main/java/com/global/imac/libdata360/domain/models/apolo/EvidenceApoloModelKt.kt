/*
 * Maps two kinds of stored evidence rows into the shared EvidenceApoloModel, so callers can handle
 * both through one type.
 */
@file:JvmName("EvidenceApoloModelKt")

package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityEvidenceApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityEvidenceApoloEntity
import com.global.imac.libdata360.domain.models.apolo.catalogs.EvidenceUploadStatusApolo

/**
 * A missing localId becomes 0L, and the stored uploadStatusId is resolved through
 * EvidenceUploadStatusApolo.getById.
 */
fun SubactivityEvidenceApoloEntity.toEvidenceApoloModel() = EvidenceApoloModel(
    localId = localId ?: 0L,
    serverId = serverId,
    url = url,
    fileUri = fileUri,
    comment = comment,
    aiApproved = aiApproved,
    uploadStatus = EvidenceUploadStatusApolo.getById(uploadStatusId),
    error = error,
    createdAtMillis = createdAtMillis
)

/**
 * Treated as server evidence: the row id becomes serverId, localId is fixed at 0L, fileUri and
 * error are null, and status is always Synced.
 */
fun ActivityTraceabilityEvidenceApoloEntity.toEvidenceApoloModel() = EvidenceApoloModel(
    localId = 0L,
    serverId = id,
    url = url,
    fileUri = null,
    comment = comment,
    aiApproved = aiApproved,
    uploadStatus = EvidenceUploadStatusApolo.Synced,
    error = null,
    createdAtMillis = createdAtMillis
)
