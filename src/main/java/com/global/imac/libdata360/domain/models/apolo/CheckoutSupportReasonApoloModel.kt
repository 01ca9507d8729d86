/*
 * Immutable domain model for a checkout support reason with an active flag.
 */
package com.global.imac.libdata360.domain.models.apolo

data class CheckoutSupportReasonApoloModel(
    val id: Long,
    val reason: String,
    val isActive: Boolean
)
