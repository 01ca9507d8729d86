/*
 * Metadata that each room socket request carries: sender id360, session, socket and room ids, send
 * date and time, and petitionId. The last three properties are JVM-transient, so Gson leaves them
 * out of the JSON by default.
 */
package com.global.imac.libdata360.data.socket.chat.requests.room

import com.global.imac.libdata360.domain.models.chat.enums.StatusRequestChatSocketEnum
import com.global.imac.libdata360.domain.models.chat.enums.TypeRequestSocketChat
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * requestId is a new random UUID on each construction, but copy() keeps the existing one.
 */
data class SocketCommon (
    val id360: String,
    @SerializedName("id_sesion")
    val sessionId: String,
    @SerializedName("fecha_envio")
    val sendDate: String,
    @SerializedName("hora_envio")
    val sendHour: String,
    @SerializedName("id_socket")
    val socketId: String,
    @SerializedName("id_sala")
    val roomId: String,
    @SerializedName("id_movil_android")
    val requestId: String = UUID.randomUUID().toString(),
    @SerializedName("plataforma")
    val platform: String = "Android",
    @SerializedName("peticion__conmutador")
    val petitionId: Int,
    @Transient
    val canRetry: Boolean = false,
    @Transient
    val typeRequestSocketChat: TypeRequestSocketChat,
    @Transient
    val statusRequest: StatusRequestChatSocketEnum,
)
