/*
 * Immutable sub-activity record: name, creation time, comments as a list, parent activity id,
 * typed status with its own timestamp, attached evidences and an optional product icon URL.
 */
package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.domain.models.work.poc.catalogs.SubActivityStatus

data class SubActivityModel(
    val id: Long,
    val subActivityName: String,
    val createdAt: Long,
    val comments: List<String>,
    val activityId: Long,
    val status: SubActivityStatus,
    val statusCreatedAt: Long,
    val evidences: List<ActivityEvidenceLocalModel>,
    val productIconUrl: String?
)
