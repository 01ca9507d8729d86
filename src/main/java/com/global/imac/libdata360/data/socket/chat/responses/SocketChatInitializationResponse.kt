/*
 * Gson decodes the chat socket's initialization reply into its socket id, version, and connection
 * date and time strings.
 */
package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor that Gson can use.
 */
data class SocketChatInitializationResponse(
    @SerializedName("id_socket")
    val socketId: String? = null,
    @SerializedName("hora_conexion")
    val timeConnectionHoursMinutesSeconds: String? = null,
    @SerializedName("fecha_conexion")
    val dateConnectionYearMonthDay: String? = null,
    @SerializedName("version")
    val version: String? = null
)
