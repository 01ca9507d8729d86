/*
 * Models chat room events as a sealed hierarchy, so a when over RoomAction can cover every case
 * without an else branch; every event names its room.
 */
package com.global.imac.libdata360.domain.managers.chat

sealed class RoomAction {
    data class NewMessage(val roomId: String): RoomAction()
    data class UserTyping(val roomId: String,val message: String,val userId: String): RoomAction()
    data class UserRecording(val roomId: String,val message: String,val userId: String): RoomAction()
    /**
     * Presence events carry a user name, while typing and recording events carry a message.
     */
    data class UserOnline(val roomId: String, val userName: String, val userId: String): RoomAction()
    data class UserOffline(val roomId: String, val userName: String, val userId: String): RoomAction()
}
