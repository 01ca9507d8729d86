/*
 * Maps a stored evidence entity to its domain model.
 */
@file:JvmName("ActivityEvidenceLocalModelKt")

package com.global.imac.libdata360.domain.models.work.poc

import android.net.Uri
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.domain.models.work.poc.catalogs.EvidenceStatus

/**
 * Throws a plain Exception when localId is null; a null fileUri stays null, otherwise its text is
 * parsed with Uri.parse, and statusId is resolved through EvidenceStatus.getById.
 */
fun ActivityEvidenceLocalEntity.toActivityEvidenceLocalModel(): ActivityEvidenceLocalModel = ActivityEvidenceLocalModel(
    localId = localId ?: throw Exception("Just use this mapper for get of room"),
    subActivityId = subActivityId,
    url = url,
    comment = comment,
    createAt = createAt,
    updateAt = updateAt,
    error = error,
    fileUri = fileUri?.let { Uri.parse(it) },
    existPerson = existPerson,
    status = EvidenceStatus.getById(statusId),
    percentageIA = percentageIA
)
