/*
 * Gson maps one help request and the id of its activity; a missing JSON key leaves that property
 * null.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activitieshelp

import com.google.gson.annotations.SerializedName

data class ActivityHelpApoloResponse(
    @SerializedName("request")
    val request: ActivityHelpRequestApoloResponse? = null,
    @SerializedName("activityId")
    val activityId: Long? = null,
)
