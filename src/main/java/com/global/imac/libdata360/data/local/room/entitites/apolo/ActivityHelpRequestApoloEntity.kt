/*
 * Local record of a help request raised for an activity; the response fields are optional and
 * default to null.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo

data class ActivityHelpRequestApoloEntity(
    val id: Long,
    val activityId: Long,
    val reason: String,
    val createdAtMillis: Long,
    val responseId360: Long? = null,
    val responseAtMillis: Long? = null,
    val response: Boolean? = null,
    val generatedActivityId: Long? = null
)
