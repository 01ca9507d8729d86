package com.global.imac.libdata360.data.repositories.claro360.control.requests.chat

import com.google.gson.annotations.SerializedName

/**
 *
 * {
 *  "id360": ID360,
 *  "to_id360": ID360
 * }
 *
 */

data class CreateNewRoomPrivateRequest (
        @SerializedName("id360") val myId360: String,
        @SerializedName("to_id360") val forId360: String
)
