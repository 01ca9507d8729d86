/*
 * Holds a collaborator's identity, position and location data, with a joined full name and a
 * case-insensitive text match over every field.
 */
package com.global.imac.global360.domain.models.apolo.collaborator

data class ApoloCollaboratorModel(
    val id360: Long,
    val name: String,
    val paternalLastName: String,
    val maternalLastName: String,
    val payrollNumber: Long,
    val positionId: Int,
    val physicalLocationId: String,
    val branchId: String
) {
    /**
     * Joins the three name parts with single spaces, so an empty part leaves a doubled or trailing
     * space.
     */
    val fullName: String
        get() = "$name $paternalLastName $maternalLastName"

    fun predicateSearch(query: String): Boolean {
        // Lowercases the query once so text fields compare case-insensitively, while numbers match
        // as decimal strings; for example, query "12" matches payrollNumber 51234, and an empty
        // query matches any collaborator.
        val lowerQuery = query.lowercase()
        return this.name.lowercase().contains(lowerQuery) ||
                this.paternalLastName.lowercase().contains(lowerQuery) ||
                this.maternalLastName.lowercase().contains(lowerQuery) ||
                this.payrollNumber.toString().contains(lowerQuery) ||
                this.id360.toString().contains(lowerQuery) ||
                this.positionId.toString().contains(lowerQuery) ||
                this.physicalLocationId.lowercase().contains(lowerQuery) ||
                this.branchId.lowercase().contains(lowerQuery)
    }
}
