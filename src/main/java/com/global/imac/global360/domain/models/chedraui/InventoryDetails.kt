/*
 * Immutable inventory record whose every field is nullable, so callers must handle absent values.
 */
package com.global.imac.global360.domain.models.chedraui

/**
 * Prices, margin and discount are String, while stock, profit, supplyWeek and inTransit are
 * Double.
 */
data class InventoryDetails(
    val ean: String?,
    val material: String?,
    val plant: String?,
    val description: String?,
    val status: String?,
    val supplierCode: String?,
    val supplierName: String?,
    val stock: Double?,
    val stockUnit: String?,
    val stockUmp: Double?,
    val stockUmpUnit: String?,
    val avgDesp8: String?,
    val avgDesp1: String?,
    val salesMargin: String?,
    val salePrice: String?,
    val profit: Double?,
    val originPrice: String?,
    val supplyWeek: Double?,
    val inTransit: Double?,
    val discount: String?,
    val priceRule: String?,
)
