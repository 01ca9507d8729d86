/*
 * Holds a substitute collaborator's identity, payroll, position and location data, and derives a
 * display name from it.
 */
package com.global.imac.libdata360.domain.models.apolo

data class SubstituteCollaboratorApoloModel(
    val id360: Long,
    val name: String,
    val paternalLastName: String,
    val maternalLastName: String,
    val payrollNumber: Long,
    val positionId: Long,
    val physicalLocationId: String,
    val branchId: String
) {
    /**
     * Joins only the non-blank name parts with single spaces, so "Ana", "", "Ruiz" gives "Ana
     * Ruiz", and all blank parts give an empty string.
     */
    val fullName: String
        get() = listOf(name, paternalLastName, maternalLastName)
            .filter { it.isNotBlank() }
            .joinToString(" ")
}
