/*
 * Tests whether a collaborator's text or numeric fields contain the query, ignoring case.
 */
package com.global.imac.global360.core.extensions

import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel

fun CollaboratorApoloModel.predicateContains(query: String) : Boolean {
    // Both sides are lowercased. Numbers are matched as text, so "12" matches payroll 51234, and
    // an empty query matches every model.
    val lowerQuery = query.lowercase()
    return this.name.lowercase().contains(lowerQuery) ||
            this.fullName.lowercase().contains(lowerQuery) ||
            this.name.lowercase().contains(lowerQuery) ||
            this.id360.toString().lowercase().contains(lowerQuery) ||
            this.payrollNumber.toString().lowercase().contains(lowerQuery) ||
            this.branchId.lowercase().contains(lowerQuery) ||
            this.physicalLocationId.lowercase().contains(lowerQuery) ||
            this.positionCode.lowercase().contains(lowerQuery)
}
