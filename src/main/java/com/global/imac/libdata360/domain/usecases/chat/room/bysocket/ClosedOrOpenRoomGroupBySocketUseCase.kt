package com.global.imac.libdata360.domain.usecases.chat.room.bysocket

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

class ClosedOrOpenRoomGroupBySocketUseCase(
    private val roomLocalRepository: RoomLocalRepository,
) {
    /**
     * Only a room already stored locally can be closed or reopened; this never creates a room.
     */
    suspend operator fun invoke(roomId: String, closed: Boolean): Result<Unit> {

        // A failed lookup is treated the same as a missing room
        val room = runCatching {
            roomLocalRepository.getRoom(roomId)
        }.getOrNull() ?: return Result.Error("Doesn't find the room with id $roomId")

        return try {
            // The whole room read above is written back with only closed changed, so its other
            // fields keep those values.
            roomLocalRepository.updateRoom(room.copy(closed = closed))
            Result.Success(Unit)
        } catch (ex: Throwable) {
            Result.Error("An error occurred while ${if (closed) "closing" else "opening"} the room")
        }

    }

}
