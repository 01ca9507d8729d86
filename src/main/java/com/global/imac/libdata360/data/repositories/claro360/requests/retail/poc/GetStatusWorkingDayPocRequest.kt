/*
 * Gson request body carrying a numeric id360 and a time zone ID.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

import java.util.TimeZone

/**
 * timezone defaults to the device's default zone ID, which is read each time an instance is
 * created.
 */
data class GetStatusWorkingDayPocRequest(
    @SerializedName("id360")
    val id360: Long,
    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id
)
