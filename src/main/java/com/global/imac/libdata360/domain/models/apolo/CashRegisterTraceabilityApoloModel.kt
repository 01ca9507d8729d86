/*
 * Immutable record of one traceability entry; its creation time is a millisecond Long that is used
 * for ordering.
 */
package com.global.imac.libdata360.domain.models.apolo

data class CashRegisterTraceabilityApoloModel(
    val id: Long,
    val requestId: Long,
    val id360: Long,
    val statusId: Long,
    val isActive: Boolean,
    val createdAtMillis: Long
)
