/*
 * Gson request body asking for unassigned activities on one date, which is sent under the key
 * fecha.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

import java.util.TimeZone

/**
 * If timezone is omitted, it takes the device's java.util zone ID.
 */
data class GetActivitiesWithoutAssigningRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("fecha")
    val dateYearMonthDay: String,
    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id
)
