/*
 * Stores a group room received over the socket in local storage: the room row, a user record for
 * each participant, membership rows for everyone except the current user, and the room's last
 * message. The steps run in a fixed order inside one try block. A failure while converting or
 * saving a single participant is logged and skipped. A failure in any other step stops the rest
 * and comes back as `Result.Error`. The current user's id360 and socket id are read from
 * `Datastore360`.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import android.util.Log
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.chat.message.toMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toRoomEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toRoomMembersEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toUserChatEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.UserChatLocalRepository
import com.global.imac.libdata360.data.socket.chat.responses.RoomResponse
import com.global.imac.libdata360.domain.models.common.Result
import kotlinx.coroutines.flow.first

class CreateNewGroupBySocketUseCase(
    private val roomLocalRepository: RoomLocalRepository,
    private val userChatLocalRepository: UserChatLocalRepository,
    private val roomMembersLocalRepository: RoomMembersLocalRepository,
    private val chatMessageLocalRepository: ChatMessageLocalRepository
) {

    /**
     * Returns `Result.Success(Unit)` only when every step outside the per-participant
     * `runCatching` blocks finishes; a null exception message becomes the text "null".
     */
    suspend operator fun invoke(roomResponse: RoomResponse): Result<Unit> {
        return try {
            roomLocalRepository.insertRoom(
                room = roomResponse.toRoomEntity()
            )

            // A null participant list skips this step; each participant runs in its own
            // `runCatching`, so one bad entry does not stop the others.
            roomResponse.participants?.forEach { participant ->
                runCatching {
                    // A participant without an id360 skips the lookup and takes the upsert path.
                    val userEntity = participant.id360?.run {
                        userChatLocalRepository.getUserById(this)
                    }

                    if (userEntity != null) {
                        // A known user is refreshed in place: an empty alias gives name, lastName
                        // and lastMotherName joined by spaces, such as "Ana Ruiz Gil". Null email,
                        // phone and photo become empty strings, and `active` is true only for the
                        // string "1".
                        userChatLocalRepository.updateUser(
                            userChatEntity = userEntity.copy(
                                name = if (participant.alias.isNullOrEmpty()) "${participant.name} ${participant.lastName} ${participant.lastMotherName}" else participant.alias,
                                email = participant.email ?: "",
                                phoneNumber = participant.phone ?: "",
                                urlPhoto = participant.urlImage ?: "",
                                active = participant.active == "1",
                                updateAt = System.currentTimeMillis()
                            )
                        )
                    } else {
                        userChatLocalRepository.upsertUser(
                            userChatEntity = participant.toUserChatEntity()
                        )
                    }
                }.onFailure { error -> Log.e("CreateNewGroupByChat", error.message.toString()) }
            }

            // The current user's id is used below to leave them out of the membership rows.
            val id360 = Datastore360.getId360()

            // Participants whose conversion throws are dropped from the list, and `insertAll`
            // still runs when the list ends up empty.
            roomResponse.participants
                ?.filter { participant ->
                    participant.id360 != id360
                }
                ?.mapNotNull { participant ->
                    runCatching {
                        participant.toRoomMembersEntity()
                    }.onFailure { error ->
                        Log.e("CreateNewGroupByChat", error.message.toString())
                    }.getOrNull()
                }
                ?.run {
                    roomMembersLocalRepository.insertAll(
                        roomMembersEntity = this
                    )
                }

            // Checking both values for null lets them be used below as non-null.
            if (roomResponse.id != null && roomResponse.lastMessage != null) {
                // `first()` suspends until the datastore emits its current user data.
                val dataUser = Datastore360.dataUser.first()
                chatMessageLocalRepository.insertMessage(
                    messageEntity = roomResponse.lastMessage.toMessageEntity(
                        roomId = roomResponse.id,
                        socketId = dataUser.socketId
                    )
                )
            }
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(message = e.message.toString())
        }
    }
}
