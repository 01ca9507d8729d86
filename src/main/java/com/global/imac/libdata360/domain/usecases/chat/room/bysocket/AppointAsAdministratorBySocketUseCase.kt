/*
 * Sets a user's role in one room to "ADMIN" in the local room-members store and wraps the outcome
 * in a Result.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

class AppointAsAdministratorBySocketUseCase(
    private val roomMembersLocalRepository: RoomMembersLocalRepository
) {

    suspend operator fun invoke( userId: String,
                                 roomId: String): Result<Unit> {
        try {
            roomMembersLocalRepository.updateRole(
                roomServerId = roomId,
                userId = userId,
                role = "ADMIN",
            )
            return Result.Success(Unit)
        } catch (ex: Exception){
            // Only Exception is caught here. A null message becomes the text "null".
            return Result.Error(ex.message.toString())
        }

    }
}
