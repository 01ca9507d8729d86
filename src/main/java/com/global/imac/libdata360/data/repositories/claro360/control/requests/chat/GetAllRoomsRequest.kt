package com.global.imac.libdata360.data.repositories.claro360.control.requests.chat

import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * {
 *    id360: ID360,
 *    timezone: STRING
 * }
 */

data class GetAllRoomsRequest (
        @SerializedName("id360") val id360: String,
        @SerializedName("timezone") val timezone: String = TimeZone.getDefault().id
)
