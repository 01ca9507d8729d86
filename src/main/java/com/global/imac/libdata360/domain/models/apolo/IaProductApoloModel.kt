/*
 * Holds a product's SKU, name and price as a plain value.
 */
package com.global.imac.libdata360.domain.models.apolo

data class IaProductApoloModel(
    val sku : String,
    val name : String,
    val price: Double,
)
