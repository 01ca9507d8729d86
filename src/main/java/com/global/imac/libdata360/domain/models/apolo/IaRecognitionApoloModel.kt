/*
 * Carries detected product and price data. Every field defaults to null or false, so an empty
 * result needs no arguments.
 */
package com.global.imac.libdata360.domain.models.apolo

data class IaRecognitionApoloModel(
    val detectedSku: Long? = null,
    val detectedName: String? = null,
    val productFound: Boolean = false,
    val productConfidence: Double? = null,
    val detectedPrice: Double? = null,
    val priceFound: Boolean = false,
    val priceConfidence: Double? = null
)
