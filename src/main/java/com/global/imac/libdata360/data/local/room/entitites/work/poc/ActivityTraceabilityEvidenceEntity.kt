/*
 * Holds one piece of evidence, a URL and a comment, linked to a traceability record by
 * traceabilityId.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

data class ActivityTraceabilityEvidenceEntity(

    val localId: Long? = null,

    val traceabilityId: Long,

    val url: String,

    val comment: String
)
