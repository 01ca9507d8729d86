/*
 * Pairs a nullable warehouse with a nullable Double quantity; either may be null.
 */
package com.global.imac.global360.domain.models.chedraui

data class StockItemDomain(
    val warehouse: String?,
    val quantity: Double?
)
