/*
 * Converts stored traceability records of activities and subactivities into domain models,
 * resolving each status id to a catalog entry while keeping the raw status text beside it. The
 * activity mapper reads the record and its evidences from one relation object and converts each
 * evidence with its own mapper.
 */
package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityTraceabilityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityTraceabilityWithEvidencesApoloRelation
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog
import com.global.imac.libdata360.domain.models.apolo.catalogs.SubactivityStatusApoloCatalog

/**
 * One traceability entry with the person who recorded it and the evidences attached to it.
 */
data class ActivityTraceabilityApoloModel(
    val id: Long,
    val activityId: Long,
    val status: ActivityStatusApoloCatalog,
    val statusText: String,
    val isActive: Boolean,
    val createdAtMillis: Long,
    val comments: String,

    val id360: Long,
    val firstName: String,
    val paternalLastName: String,
    val maternalLastName: String,
    val employeeNumber: Long,

    val evidences: List<EvidenceApoloModel>
) {
    // Non-blank name parts joined with single spaces
    val fullName: String
        get() = listOf(firstName, paternalLastName, maternalLastName)
            .filter { it.isNotBlank() }
            .joinToString(" ")
}

/**
 * Evidences keep the relation's order; an empty list maps to an empty list.
 */
fun ActivityTraceabilityWithEvidencesApoloRelation.toActivityTraceabilityApoloModel(): ActivityTraceabilityApoloModel {
    // The stored status text is both passed to the catalog lookup and kept unchanged in
    // statusText.
    return ActivityTraceabilityApoloModel(
        id = traceability.id,
        activityId = traceability.activityId,
        status = ActivityStatusApoloCatalog.getById(traceability.statusId, traceability.status),
        statusText = traceability.status,
        isActive = traceability.isActive,
        createdAtMillis = traceability.createdAtMillis,
        comments = traceability.comments,
        id360 = traceability.id360,
        firstName = traceability.firstName,
        paternalLastName = traceability.paternalLastName,
        maternalLastName = traceability.maternalLastName,
        employeeNumber = traceability.employeeNumber,
        evidences = this.evidences.map { entity -> entity.toEvidenceApoloModel() }
    )
}

/**
 * Resolves status the same way as the activity mapper but has no person names, comments or
 * evidences to carry.
 */
fun SubactivityTraceabilityApoloEntity.toSubactivityTraceabilityApoloModel(): SubactivityTraceabilityApoloModel {
    return SubactivityTraceabilityApoloModel(
        id = this.id,
        subactivityId = this.subactivityId,
        status = SubactivityStatusApoloCatalog.getById(this.statusId, this.status),
        statusText = this.status,
        isActive = this.isActive,
        id360 = this.id360,
        createdAtMillis = this.createdAtMillis
    )
}
