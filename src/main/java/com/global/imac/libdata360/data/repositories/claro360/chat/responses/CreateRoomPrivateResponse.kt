/*
 * Holds the reply to a private-room creation, mapping the JSON key id_sala to a nullable roomId on
 * top of Base360Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.chat.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class CreateRoomPrivateResponse (
    @SerializedName("id_sala")
    val roomId: String?
): Base360Response()
