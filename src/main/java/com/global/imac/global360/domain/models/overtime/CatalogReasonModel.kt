/*
 * Holds one reason entry, pairing a numeric id with the reason text.
 */
package com.global.imac.global360.domain.models.overtime

data class CatalogReasonModel(
    val id : Int,
    val reason: String
)
