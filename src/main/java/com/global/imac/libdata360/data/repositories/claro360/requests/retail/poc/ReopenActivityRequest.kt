/*
 * Request body to reopen an activity by activityId, with a required reason sent under the key
 * motivo.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

import java.util.TimeZone

/**
 * timezone defaults to the device zone ID when not passed.
 */
data class ReopenActivityRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id,
    @SerializedName("id_actividad")
    val activityId: Long,
    @SerializedName("motivo")
    val reason: String
)
