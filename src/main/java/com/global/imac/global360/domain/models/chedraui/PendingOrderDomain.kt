/*
 * Wraps one nullable purchase order; equality compares that single value.
 */
package com.global.imac.global360.domain.models.chedraui

data class PendingOrderDomain(
    val purchaseOrder: String?
)
