package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

/**
 * Archiva o desarchiva un chat en la base local (el backend no guarda este estado).
 *
 * @property roomLocalRepository instancia para consultar la base de datos local
 */
class ArchivedRoomUseCase(
    private val roomLocalRepository: RoomLocalRepository
) {
    suspend operator fun invoke(
        serverRoomId: String,
        archived: Boolean
    ): Result<Unit> {
        val room = runCatching {
            roomLocalRepository.getRoom(serverRoomId)
        }.getOrNull() ?: return Result.Error("Doesn't find the room with id $serverRoomId")

        return try {
            roomLocalRepository.updateRoom(room.copy(archived = archived))
            Result.Success(Unit)
        } catch (exc: Exception) {
            Result.Error(exc.message.toString())
        }
    }
}
