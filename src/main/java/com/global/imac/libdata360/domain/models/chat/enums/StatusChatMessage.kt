/*
 * Lists message delivery states, each with a string id, a display name and an icon resource id,
 * and finds a state by id.
 */
package com.global.imac.libdata360.domain.models.chat.enums

enum class StatusChatMessage(
    val statusId: String, val statusName: String,
    val resourceIconId:Int) {
    WAIT("0","En espera", 0),
    SENT("1","Enviado",0),
    DELIVERED("2","Entregado",0),
    READ("3","Leido",0),
    DELETED("4","Eliminado",0),
    UNKNOWN("-1", "Desconocido",0);

    companion object{
        /**
         * An id with no match, such as "7", returns UNKNOWN, never null.
         */
        fun getByStatusId(statusId:String): StatusChatMessage {
            return StatusChatMessage.values().firstOrNull{it.statusId == statusId} ?: UNKNOWN
        }
    }
}
