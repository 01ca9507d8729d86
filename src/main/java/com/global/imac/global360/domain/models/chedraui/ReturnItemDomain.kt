/*
 * Pairs a nullable String number with a nullable Int row.
 */
package com.global.imac.global360.domain.models.chedraui

data class ReturnItemDomain(
    val number: String?,
    val row: Int?,
)
