/*
 * Holds the payload for a chat socket connection, which Gson writes with each property under its
 * SerializedName key; platform defaults to "Android", and every other field is nullable and
 * defaults to null.
 */
package com.global.imac.libdata360.data.socket.chat.requests

import com.google.gson.annotations.SerializedName

data class ConnectionSocketRequest(
	@SerializedName(value = "plataforma")
	private val platform: String = "Android",
	@SerializedName(value = "id360")
    val id360: String? = null,
	@SerializedName(value = "id_sesion")
    val idSession: String? = null,
	@SerializedName(value = "fecha_envio")
    val dateToSend: String? = null,
	@SerializedName(value = "hora_envio")
    val hourToSend: String? = null,
	@SerializedName(value = "id_socket")
    val socketId: String? = null
)
