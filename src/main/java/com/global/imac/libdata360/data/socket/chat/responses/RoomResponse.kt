/*
 * Gson decodes a chat room's JSON object into this class. The group, user, last message and
 * participant list are mapped through their own response types. Every property is nullable, so a
 * key missing from the payload leaves null rather than failing. Counts and flags such as unread
 * messages, favorite, archived, muted and blocked stay strings, so callers must parse them before
 * arithmetic or boolean tests.
 */
package com.global.imac.libdata360.data.socket.chat.responses

import com.google.gson.annotations.SerializedName

/**
 * Creation and update moments arrive split into separate date and time strings, so a full
 * timestamp needs both fields read together, and participants may come back null as well as empty.
 */
data class RoomResponse(@SerializedName("tipo")
                        val type: String?,
                        @SerializedName("date_updated")
                        val dateUpdated: String?,
                        @SerializedName("date_created")
                        val dateCreated: String?,
                        @SerializedName("favorito")
                        val favorite: String?,
                        @SerializedName("grupo")
                        val group: GroupDataResponse?,
                        @SerializedName("rol")
                        val role: String?,
                        @SerializedName("time_updated")
                        val timeUpdated: String?,
                        @SerializedName("mask_publica")
                        val publicMask: String?,
                        @SerializedName("cantidad_mensajes_no_leidos")
                        val unreadMessagesCount: String?,
                        @SerializedName("id_rol")
                        val roleId: String?,
                        @SerializedName("segmento")
                        val segment: String?,
                        @SerializedName("cantidad_mensajes")
                        val messagesCount: String?,
                        @SerializedName("time_created")
                        val timeCreated: String?,
                        @SerializedName("id_bot")
                        val botId: String?,
                        @SerializedName("archivado")
                        val archived: String?,
                        @SerializedName("silenciado")
                        val muted: String?,
                        @SerializedName("bloqueada")
                        val blocked: String?,
                        @SerializedName("usuario")
                        val user: UserDataResponse?,
                        @SerializedName("id")
                        val id: String?,
                        @SerializedName("ultimo_mensaje")
                        val lastMessage: LastMessageResponse?,
                        @SerializedName("participantes")
                        val participants: List<UserRoomResponse>?,)
