/*
 * Pairs a status filter option with its count and selection state.
 */
package com.global.imac.global360.domain.models.apolo.activity

data class FilterActivityStatusApolo(
    val statusFilterOption: FilterActivityStatusApoloEnum,
    val statusCount: Int,
    val isSelected: Boolean
)
