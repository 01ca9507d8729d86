package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomGroupRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomPrivateRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeUserRoomsUseCase

/**
 * Crea un chat en el backend y trae las salas del usuario para tenerlo en la base local.
 *
 * @property commuteRepository instancia para consultar al backend
 * @property synchronizeUserRoomsUseCase sincroniza las salas del usuario
 * @property roomLocalRepository instancia para consultar la base de datos local
 */
class CreateNewRoomUseCase(
    private val commuteRepository: CommuteRepository,
    private val synchronizeUserRoomsUseCase: SynchronizeUserRoomsUseCase,
    private val roomLocalRepository: RoomLocalRepository
) {
    /**
     * Crea (o recupera) el chat privado con otro usuario.
     *
     * @return el id de la sala, ya guardada en local
     */
    suspend fun privateRoom(createNewRoomPrivateRequest: CreateNewRoomPrivateRequest): Result<String> {
        val roomId = try {
            commuteRepository.createNewRoomPrivate(createNewRoomPrivateRequest).roomId
        } catch (exc: Exception) {
            return Result.Error(exc.message.toString())
        }
        if (roomId.isNullOrEmpty()) return Result.Error("The server didn't return the id of the room")

        val sync = synchronizeUserRoomsUseCase()
        if (sync is SynchronizeUserRoomsUseCase.Result.Error) return Result.Error(sync.message)

        // The caller opens the room by its id, so it must be stored locally by now.
        runCatching { roomLocalRepository.getRoom(roomId) }.getOrNull()
            ?: return Result.Error("Doesn't find the room with id $roomId")

        return Result.Success(roomId)
    }

    /**
     * Crea un chat grupal con los participantes de la petición.
     */
    suspend fun groupRoom(createNewRoomGroupRequest: CreateNewRoomGroupRequest): Result<Unit> {
        try {
            commuteRepository.createNewRoomGroup(createNewRoomGroupRequest)
        } catch (exc: Exception) {
            return Result.Error(exc.message.toString())
        }

        return when (val sync = synchronizeUserRoomsUseCase()) {
            is SynchronizeUserRoomsUseCase.Result.Error -> Result.Error(sync.message)
            else -> Result.Success(Unit)
        }
    }
}
