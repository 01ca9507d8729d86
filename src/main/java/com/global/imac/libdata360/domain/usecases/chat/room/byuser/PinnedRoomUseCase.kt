package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

/**
 * Cambia el estado de la propiedad pinned en un chat
 *
 * @property roomLocalRepository instancia para consultar la base de datos local
 */
class PinnedRoomUseCase(
    private val roomLocalRepository: RoomLocalRepository
) {
    /**
     * Método que se encarga de cambiar el estado de pinned en un chat, colocarlo como fijado.
     *
     * @param serverRoomId Id del chat a consultar
     * @param pinned Nuevo estado de pinned
     *
     * @return Envolvente de acción
     */
    suspend operator fun invoke(
        serverRoomId : String,
        pinned : Boolean
    ): Result<Unit> {
        return try {
            // Pinning is local only; this use case sends no request to the backend.
            roomLocalRepository.pinnedRoom(
                roomId = serverRoomId,
                pinned = pinned
            )

            Result.Success(
                data = Unit
            )

        }catch (exc : Exception){
            // Repository exceptions become Error, and a null message becomes "null".
            Result.Error(
                message = exc.message.toString()
            )
        }
    }

}
