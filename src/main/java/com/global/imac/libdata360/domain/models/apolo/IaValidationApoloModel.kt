/*
 * Holds three flags that all default to false: product, priceChange and result.
 */
package com.global.imac.libdata360.domain.models.apolo

data class IaValidationApoloModel(
    val product: Boolean = false,
    val priceChange: Boolean = false,
    val result: Boolean = false
)
