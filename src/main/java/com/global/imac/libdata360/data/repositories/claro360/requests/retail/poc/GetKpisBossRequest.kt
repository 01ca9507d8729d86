/*
 * Gson request body asking for a boss's KPIs on one date; the timezone defaults to the device's
 * java.util zone ID.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

import java.util.TimeZone

data class GetKpisBossRequest(
    @SerializedName("date")
    val dateYearMonthDay: String,
    @SerializedName("id360")
    val id360: String,
    @SerializedName("timezone")
    val timeZone: String = TimeZone.getDefault().id
)
