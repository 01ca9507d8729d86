package com.global.imac.global360.domain.models.apolo.activity

import com.global.imac.global360.domain.models.apolo.activity.enums.FilterActivityStatus

/**
 * One filter option with its activity count and isActive flag.
 */
data class ActivityFilterStatus(
    val filterEnum: FilterActivityStatus,
    val activityCount: Int,
    val isActive: Boolean
)
