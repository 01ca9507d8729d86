package com.global.imac.global360.domain.models.apolo.activity

import com.global.imac.global360.domain.models.apolo.activity.enums.FilterActivityStatus

/**
 * One filter option with its activity count and isSelected flag.
 */
data class ActivityFilterStatus(
    val filterOption: FilterActivityStatus,
    val count: Int,
    val isSelected: Boolean
)
