/*
 * Holds one help request raised for an activity and builds it from the stored entity by copying
 * every column unchanged. The response, its author id, its time and the generated activity id are
 * all nullable; a null response means unanswered, and the two derived flags read it that way.
 */
package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityHelpRequestApoloEntity

data class ActivityHelpRequestApoloModel(
    val id: Long,
    val activityId: Long,
    val reason: String,
    val createdAtMillis: Long,
    val responseId360: Long?,
    val responseAtMillis: Long?,
    val response: Boolean?,
    val generatedActivityId: Long?
) {
    /**
     * Any non-null response, true or false, counts as answered.
     */
    val isAnswered: Boolean
        get() = response != null

    /**
     * Null and false both give false.
     */
    val wasAccepted: Boolean
        get() = response == true
}

// =========================================================================================
// MAPPER (Extension Functions)
// =========================================================================================

fun ActivityHelpRequestApoloEntity.toActivityHelpRequestApoloModel(): ActivityHelpRequestApoloModel {
    return ActivityHelpRequestApoloModel(
        id = this.id,
        activityId = this.activityId,
        reason = this.reason,
        createdAtMillis = this.createdAtMillis,
        responseId360 = this.responseId360,
        responseAtMillis = this.responseAtMillis,
        response = this.response,
        generatedActivityId = this.generatedActivityId
    )
}
