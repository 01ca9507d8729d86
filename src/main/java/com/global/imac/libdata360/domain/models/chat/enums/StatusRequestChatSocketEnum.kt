/*
 * Outcome states of a chat socket request, found by constant name.
 */
package com.global.imac.libdata360.domain.models.chat.enums

enum class StatusRequestChatSocketEnum {
    SUCCESS,
    FAILURE,
    TIME_OUT,
    PENDING;

    companion object{
        fun getByName(name:String): StatusRequestChatSocketEnum {
            // The name match is case-sensitive, and unknown names return FAILURE.
            return StatusRequestChatSocketEnum.values().firstOrNull{it.name == name} ?: FAILURE
        }
    }
}
