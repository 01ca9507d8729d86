/*
 * Groups per-status activity counts under one activity type.
 */
package com.global.imac.libdata360.domain.models.work.poc

data class ActivityKpiModel(val activityTypeId : Int, val activityType : String, val activities : List<ActivityStatusKpi>)
