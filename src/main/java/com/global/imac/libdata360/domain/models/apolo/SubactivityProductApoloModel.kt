/*
 * Holds a product's id, SKU, name, price and optional promotion price.
 */
package com.global.imac.libdata360.domain.models.apolo

data class SubactivityProductApoloModel(
    val id: Long,
    val sku: String,
    val name: String,
    val price: Double,
    val promotionPrice: Double?
)
