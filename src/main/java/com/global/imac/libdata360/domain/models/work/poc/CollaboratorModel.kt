/*
 * Holds one collaborator's identity, payroll number, working-day flag and activities, which
 * default to an empty list.
 */
package com.global.imac.libdata360.domain.models.work.poc

data class CollaboratorModel(
    val id360: Long,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val payrollNumber: Long,
    val isInWorkingDay: Boolean,
    val activities: List<CollaboratorActivityModel> = emptyList(),
)
