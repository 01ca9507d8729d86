/*
 * Immutable evidence record tying a local id to its traceability id, URL and comment.
 */
package com.global.imac.libdata360.domain.models.work.poc

data class TraceabilityEvidenceModel(
    val localId: Long,
    val traceabilityId: Long,
    val url: String,
    val comment: String
)
