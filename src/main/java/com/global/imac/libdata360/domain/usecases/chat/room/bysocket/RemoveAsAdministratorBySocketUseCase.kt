/*
 * Demotes a room member by setting their stored role to USER, and reports the outcome as a Result.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

class RemoveAsAdministratorBySocketUseCase(
    private val roomMembersLocalRepository: RoomMembersLocalRepository,
) {
    suspend operator fun invoke(userId: String, roomId: String): Result<Unit> {
        return try{
            roomMembersLocalRepository.updateRole(
                roomServerId = roomId,
                userId = userId,
                role = "USER"
            )
            Result.Success(Unit)

        }catch (ex: Exception){
            // Only Exception is caught, so an Error from the update still propagates; a null
            // message becomes "null".
            Result.Error(ex.message.toString())
        }
    }

}
