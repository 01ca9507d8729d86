/*
 * Pairs a nullable warehouse position with its shelf load, both kept as String.
 */
package com.global.imac.global360.domain.models.chedraui

data class PosLoadDomain(
    val warehousePosition: String?,
    val shelfLoad: String?,
)
