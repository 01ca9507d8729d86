/*
 * Request body naming an activity by activityId, the sender's id360 and a destination id360, plus
 * the time zone ID.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

import java.util.TimeZone

/**
 * id360 is a String, but destinationId360 is a Long. timezone defaults to the device zone ID.
 */
data class ReassignActivityRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id,
    @SerializedName("id_actividad")
    val activityId: Long,
    @SerializedName("id360_destino")
    val destinationId360: Long
)
