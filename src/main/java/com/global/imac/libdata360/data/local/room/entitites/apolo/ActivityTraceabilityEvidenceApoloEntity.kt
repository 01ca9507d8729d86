/*
 * Local record of one evidence item attached to a traceability entry.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo

data class ActivityTraceabilityEvidenceApoloEntity(
    val id: Long,
    val traceabilityId: Long,
    val url: String,
    val createdAtMillis: Long,
    val aiApproved: Boolean?,
    val comment: String
)
