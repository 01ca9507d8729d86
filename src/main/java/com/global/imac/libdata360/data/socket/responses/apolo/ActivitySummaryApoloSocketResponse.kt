/*
 * Holds one activity summary that Gson decodes from a socket payload. Each property binds to the
 * JSON key named in its SerializedName annotation, so renaming a property leaves the wire format
 * unchanged.
 */
package com.global.imac.libdata360.data.socket.responses.apolo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor that Gson can call,
 * and any key missing from the payload leaves its property null. The date, statusAt and createAt
 * values stay raw strings and are not parsed here.
 */
data class ActivitySummaryApoloSocketResponse(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("id360") val id360: Long? = null,
        @SerializedName("date") val date: String? = null,
        @SerializedName("activityTypeId") val activityTypeId: Long? = null,
        @SerializedName("activityType") val activityType: String? = null,
        @SerializedName("activityTypeOriginal") val activityTypeOriginal: String? = null,
        @SerializedName("statusId") val statusId: Long? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("priority") val priority: Int? = null,
        @SerializedName("statusAt") val statusAt: String? = null,
        @SerializedName("createAt") val createAt: String? = null,
        @SerializedName("subactivitiesCount") val subactivitiesCount: Int? = null,
        @SerializedName("description") val description: String? = null
)
