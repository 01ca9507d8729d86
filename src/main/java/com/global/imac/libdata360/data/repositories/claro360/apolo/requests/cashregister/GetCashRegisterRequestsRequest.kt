/*
 * Request model holding an id360 and a time zone; the time zone defaults to TimeZoneUtils.current,
 * which is read again on each construction.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.cashregister

import com.global.imac.libdata360.utils.TimeZoneUtils
import com.google.gson.annotations.SerializedName

data class GetCashRegisterRequestsRequest(
    val id360: String,
    @SerializedName("timezone")
    val timeZone: String = TimeZoneUtils.current
)
