/*
 * Pending transfer record; the quantity is a nullable Double, and deliveryDate stays a String.
 */
package com.global.imac.global360.domain.models.chedraui

data class PendingTransferDomain(
    val transferOrder: String?,
    val pendingQuantity: Double?,
    val orderUnit: String?,
    val deliveryDate: String?,
)
