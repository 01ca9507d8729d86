/*
 * Describes one help request as Gson decodes it; timestamps stay as raw strings, and no parsing
 * happens here.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activitieshelp

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so absent
 * JSON keys end up null.
 */
data class ActivityHelpRequestApoloResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("activityId")
    val activityId: Long? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("id360Response")
    val responseId360: Long? = null,
    @SerializedName("responseAt")
    val responseAt: String? = null,
    @SerializedName("response")
    val response: Boolean? = null,
)
