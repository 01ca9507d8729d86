/*
 * Replaces the icon of a locally stored group room: invoke reads the room by id, saves a copy
 * whose photoUrl is the new URL, and turns every outcome, including thrown exceptions, into a
 * Result rather than letting it escape.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

class UpdateIconGroupBySocketUseCase(
    private val roomLocalRepository: RoomLocalRepository
) {

    suspend operator fun invoke(
        roomId: String,
        newIconUrl: String
    ): Result<Unit> {
        val roomEntity = try {
            roomLocalRepository.getRoom(roomId)
        }catch (t: Throwable){
            // A throwing read is folded into null, so it reaches the same not-found error as an
            // absent room.
            null
        }

        if (roomEntity != null) {

            return try {
                // copy keeps every other stored field of the room; only photoUrl changes.
                val updatedRoomEntity =
                    roomEntity.copy(
                        photoUrl = newIconUrl
                    )

                roomLocalRepository.updateRoom(updatedRoomEntity)
                Result.Success(Unit)
            } catch (t: Throwable) {
                Result.Error("An error occurred while updating  room icon")
            }

        } else {
            return Result.Error("Doesn't find the room with id $roomId")
        }
    }
}
