/*
 * Gson request body that declines one sub-activity, sending a reason under the key motivo.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

import java.util.TimeZone

/**
 * If timezone is omitted, it takes the device zone ID from java.util.TimeZone each time an
 * instance is built.
 */
data class DeclineSubActivityRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id,
    @SerializedName("id_subactividad")
    val subActivityId: Long,
    @SerializedName("motivo")
    val reason: String
)
