/*
 * Declares chat events; opening a chat carries only the target room's id.
 */
package com.global.imac.global360.core.viewmodels.communication

sealed class ChatEvent {
    data class OpenChat(
        val roomId: String,
    ) : ChatEvent()
}
