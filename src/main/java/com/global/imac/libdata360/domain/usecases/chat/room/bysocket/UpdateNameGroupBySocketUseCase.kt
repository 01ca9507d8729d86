/*
 * Renames a locally stored group room: the room is loaded by id, a copy with the new title is
 * written back through the repository, and success, a missing room or any exception each come back
 * as a Result.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

class UpdateNameGroupBySocketUseCase(
    private val roomLocalRepository: RoomLocalRepository
) {

    suspend operator fun invoke(
        roomId: String,
        newName: String
    ): Result<Unit> {
        val roomEntity = try {
            roomLocalRepository.getRoom(roomId)
        }catch (t: Throwable){
            // Read failures become null here, so callers see them as the not-found error below,
            // not as a separate read error.
            null
        }

        if (roomEntity != null) {

            return try {
                // Only title changes; every other stored field is carried over by copy.
                val updatedRoomEntity =
                    roomEntity.copy(
                        title = newName
                    )

                roomLocalRepository.updateRoom(updatedRoomEntity)
                Result.Success(Unit)
            } catch (t: Throwable) {
                Result.Error("An error occurred while updating group name")
            }

        } else {
            return Result.Error("Doesn't find the room with id $roomId")
        }
    }
}
