package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

/**
 * Suma unReadCount (puede ser negativo) a los mensajes no leídos de un chat local, sin bajar de
 * cero, y mueve su última actividad a ahora.
 */
class AddUnReadCountToRoomUseCase(
    private val roomLocalRepository: RoomLocalRepository
) {
    suspend operator fun invoke(
        serverRoomId: String,
        unReadCount: Int
    ): Result<Unit> {
        val room = runCatching {
            roomLocalRepository.getRoom(serverRoomId)
        }.getOrNull() ?: return Result.Error("Doesn't find the room with id $serverRoomId")

        return try {
            roomLocalRepository.updateRoom(
                room.copy(
                    unreadCount = (room.unreadCount + unReadCount).coerceAtLeast(0),
                    lastActivityAt = System.currentTimeMillis()
                )
            )
            Result.Success(Unit)
        } catch (exc: Exception) {
            Result.Error(exc.message.toString())
        }
    }
}
