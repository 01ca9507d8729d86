/*
 * Domain model of a cash register request carrying its traceability entries.
 */
package com.global.imac.libdata360.domain.models.apolo

data class CashRegisterRequestApoloModel(
    val id: Long,
    val createdAtMillis: Long,
    val id360: Long,
    val branchId: String,
    val activeStatusId: Long,
    val traceability: List<CashRegisterTraceabilityApoloModel>
) {
    /**
     * Returns the first entry flagged active, or null when none is.
     */
    fun getActiveTraceability(): CashRegisterTraceabilityApoloModel? =
        traceability.firstOrNull { it.isActive }
}
