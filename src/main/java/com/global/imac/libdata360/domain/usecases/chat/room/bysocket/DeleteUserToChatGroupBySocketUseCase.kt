/*
 * Removes a user's membership of a room from the local member store and reports the outcome as a
 * Result instead of throwing.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

class DeleteUserToChatGroupBySocketUseCase(
    private val roomMembersLocalRepository: RoomMembersLocalRepository,
) {
    suspend operator fun invoke(userId: String, roomId: String): Result<Unit> {
        // runCatching turns any Throwable from the removal into Result.Error with its message; a
        // null message becomes the text "null".
        return runCatching {
            roomMembersLocalRepository.remove(
                roomServerId = roomId,
                userId = userId)

            Result.Success(Unit)
        }.getOrElse { Result.Error(it.message.toString()) }
    }

}
