/*
 * Extension functions build ActivityTraceabilityModel from the Room entity, either bare or from a
 * relation that pairs the entity with its evidence rows, which are mapped one by one.
 */
package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.ActivityTraceabilityWithEvidencesRelation

/**
 * Copies every entity field unchanged; evidences default to an empty list when the caller supplies
 * none.
 */
fun ActivityTraceabilityEntity.toActivityTraceabilityModel(
    traceabilityEvidences: List<TraceabilityEvidenceModel> = mutableListOf()
) = ActivityTraceabilityModel(
    id = this.id,
    activityId = this.activityId,
    stateId = this.stateId,
    state = this.state,
    traceabilityDateTimeMillis = this.traceabilityDateTimeMillis,
    comments = this.comments,
    id360 = this.id360,
    firstName = this.firstName,
    lastName = this.lastName,
    middleName = this.middleName,
    payrollNumber = this.payrollNumber,
    traceabilityEvidences = traceabilityEvidences
)

/**
 * Maps each evidence in order and passes the list on.
 */
fun ActivityTraceabilityWithEvidencesRelation.toActivityTraceabilityModel() =
    this.traceability.toActivityTraceabilityModel(this.evidences.map { it.toTraceabilityEvidenceModel() })
