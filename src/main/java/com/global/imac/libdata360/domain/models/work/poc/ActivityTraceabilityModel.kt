/*
 * Immutable record of one traceability entry for an activity: its state, timestamp, comments, the
 * person's identifying fields and attached evidence models.
 */
package com.global.imac.libdata360.domain.models.work.poc

data class ActivityTraceabilityModel(
    val id: Long,
    val activityId: Long,
    val stateId: Int,
    val state: String,
    val traceabilityDateTimeMillis: Long,
    val comments: String,
    val id360: Long,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val payrollNumber: Long,
    val traceabilityEvidences: List<TraceabilityEvidenceModel>
)
