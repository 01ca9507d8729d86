/*
 * Domain model of a collaborator, holding name parts and location identifiers.
 */
package com.global.imac.libdata360.domain.models.apolo

data class CollaboratorApoloModel(
    val id360: Long,
    val name: String,
    val paternalLastName: String,
    val maternalLastName: String,
    val payrollNumber: Long,
    val positionCode: String,
    val physicalLocationId: String,
    val branchId: String
) {
    /**
     * Blank parts are dropped before joining, so "A", blank and "B" give "A B" with a single
     * space.
     */
    val fullName: String get() = listOf(name, paternalLastName, maternalLastName)
        .filter { it.isNotBlank() }
        .joinToString(" ")
}
