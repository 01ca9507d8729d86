/*
 * Converts sub-activity Room data into SubActivityModel. The plain entity mapping leaves evidences
 * empty. The relation mapping reuses it, then uses copy to put in the converted local evidences,
 * so both paths share one field mapping.
 */
@file:JvmName("SubActivityModelKt")

package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.SubActivityWithLocalEvidencesRelation
import com.global.imac.libdata360.domain.models.work.poc.catalogs.SubActivityStatus

/**
 * Resolves statusId through SubActivityStatus.getById. An empty stored comments string splits into
 * a one-element list holding an empty string, not an empty list.
 */
fun SubActivityEntity.toSubActivityModel() = SubActivityModel(
    id = id,
    subActivityName = subActivityName,
    createdAt = createdAt,
    // Comments are stored as a single '&'-joined string
    comments = comments.split("&"),
    activityId = activityId,
    status = SubActivityStatus.getById(statusId),
    statusCreatedAt = statusCreatedAt,
    evidences = emptyList(),
    productIconUrl = productIconUrl
)

/**
 * Evidences keep the relation's list order, and each one is converted by
 * toActivityEvidenceLocalModel.
 */
fun SubActivityWithLocalEvidencesRelation.toSubActivityModel() =
    this.subActivityEntity.toSubActivityModel().copy(evidences = evidences.map { it.toActivityEvidenceLocalModel() })
