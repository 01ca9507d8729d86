/*
 * Holds one activity's summary; every field is nullable with a null default, so partial data still
 * builds an instance, and dates stay strings.
 */
package com.global.imac.global360.domain.models.apolo.activity

data class ActivitySummaryModel(
    val id: Int? = null,
    val id360: Long? = null,

    val date: String? = null,
    val activityTypeId: Int? = null,
    val activityType: String? = null,
    val statusId: Int? = null,
    val status: String? = null,
    val priority: Int? = null,
    val statusAt: String? = null,
    val createAt: String? = null,
    val subActivitiesCount: Int? = null,
)
