/*
 * Replaces a room's description in the local store by reading the room, then writing back a copy
 * with only the description changed, so its other fields keep their values.
 */
package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

class UpdateDescriptionGroupBySocketUseCase(
    private val roomLocalRepository: RoomLocalRepository,
) {
    suspend operator fun invoke(roomId: String, newDescription: String): Result<Unit> {

        // A failed lookup is treated the same as a missing room
        val room = runCatching {
            roomLocalRepository.getRoom(roomId)
        }.getOrNull() ?: return Result.Error("Doesn't find the room with id $roomId")

        // Throwable is caught, so any failure from the write gives a fixed message rather than the
        // exception's text.
        return try {
            roomLocalRepository.updateRoom(room.copy(description = newDescription))
            Result.Success(Unit)
        } catch (ex: Throwable) {
            Result.Error("An error occurred while updating group name")
        }

    }

}
