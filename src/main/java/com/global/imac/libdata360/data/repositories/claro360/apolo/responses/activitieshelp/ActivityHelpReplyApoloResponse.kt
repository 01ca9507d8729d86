/*
 * Holds the decoded reply to a help request: the request itself, a traceability id and the
 * affected activity ids, all nullable.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activitieshelp

import com.google.gson.annotations.SerializedName

data class ActivityHelpReplyApoloResponse(
    @SerializedName("request")
    val request: ActivityHelpRequestApoloResponse? = null,
    @SerializedName("traceabilityId")
    val traceabilityId: Long? = null,
    @SerializedName("activityIds")
    val activityIds: List<Long>? = null,
)
