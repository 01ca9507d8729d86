/*
 * Stores a participant in two steps: first it saves or refreshes the user's local record, then it
 * inserts the room membership. Each step has its own try block. A user failure returns
 * FailureSaveUser and no member is written. A member failure returns FailureSaveRoomMember after
 * the user is already saved.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import com.global.imac.libdata360.data.local.room.entitites.chat.room.toRoomMembersEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toUserChatEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.UserChatLocalRepository
import com.global.imac.libdata360.data.socket.chat.responses.UserRoomResponse

class AddParticipantToChatGroupBySocketUseCase(
    private val userChatLocalRepository: UserChatLocalRepository,
    private val roomMembersLocalRepository: RoomMembersLocalRepository,
) {

    sealed class Result {
        class Success : Result()
        data class FailureSaveUser(val message: String) : Result()
        data class FailureSaveRoomMember(val message: String) : Result()
    }

    suspend operator fun invoke(
        userRoomResponse: UserRoomResponse,
    ): Result {
        try {
            // Verificar si el usuario ya existe, si no existe lo inserta,
            // si ya existe lo actualiza.
            val id360 = userRoomResponse.id360
            // Without an id360 there is no key to look up, so the converted entity is upserted
            // directly.
            if (id360.isNullOrEmpty()) {
                userChatLocalRepository.upsertUser(userRoomResponse.toUserChatEntity())
            } else {
                val userToInsert = userChatLocalRepository.getUserById(id360)?.let {
                    val alias = userRoomResponse.alias
                    // When alias is null or empty, the name is built from name, lastName and
                    // lastMotherName joined by spaces. For example, Ana, Ruiz and Soto give "Ana
                    // Ruiz Soto".
                    val newAlias =
                        if (alias.isNullOrEmpty()) "${userRoomResponse.name} ${userRoomResponse.lastName} ${userRoomResponse.lastMotherName}"
                        else alias

                    // Only these fields are overwritten and every other stored column is kept.
                    // Null contact fields become empty text, and active is true only when the
                    // response value equals "1".
                    it.copy(
                        name = newAlias,
                        email = userRoomResponse.email ?: "",
                        phoneNumber = userRoomResponse.phone ?: "",
                        urlPhoto = userRoomResponse.urlImage ?: "",
                        active = userRoomResponse.active == "1",
                        updateAt = System.currentTimeMillis()
                    )
                }
                // If no stored user was found, this falls back to upserting the converted entity,
                // as in the no-id case.
                userToInsert?.let { userChatLocalRepository.updateUser(it) } ?: userChatLocalRepository.upsertUser(userRoomResponse.toUserChatEntity())
            }
        } catch (e: Throwable) {
            // Throwable is caught, so errors as well as exceptions land here. A null message
            // becomes the text "null".
            return Result.FailureSaveUser(e.message.toString())
        }

        // Guardar el miembro
        try {
            val roomMemberToInsert = userRoomResponse.toRoomMembersEntity()
            roomMembersLocalRepository.insert(roomMemberToInsert)
        } catch (e: Throwable) {
            return Result.FailureSaveRoomMember(e.message.toString())
        }

        return Result.Success()
    }
}
