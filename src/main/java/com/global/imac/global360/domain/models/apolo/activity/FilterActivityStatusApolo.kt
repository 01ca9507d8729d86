package com.global.imac.global360.domain.models.apolo.activity

/**
 * Same shape as ActivityFilterStatus, but keyed by FilterActivityStatusApoloEnum.
 */
data class FilterActivityStatusApolo(
    val filterEnum: FilterActivityStatusApoloEnum,
    val activityCount: Int,
    val isActive: Boolean
)
