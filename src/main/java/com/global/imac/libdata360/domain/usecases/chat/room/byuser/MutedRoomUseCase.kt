package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.domain.models.common.Result

/**
 * Cambia el estado de los silenciados de un chat
 *
 * @property roomLocalRepository instancia para consultar la base de datos local
 */
class MutedRoomUseCase(
    private val roomLocalRepository: RoomLocalRepository
) {
    /**
     * Método encargado de cambiar el estado de los silenciados de un chat
     *
     * @param serverRoomId Id del chat a consultar
     * @param muted Nuevo estado de los silenciados
     *
     * @return Envolvente de acción
     */
    suspend fun muted(
        serverRoomId : String,
        muted : Boolean
    ): Result<Unit> {
        return try {
            // Only the local database changes; nothing is sent to the backend.
            roomLocalRepository.mutedRoom(
                roomId = serverRoomId,
                muted = muted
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

    /**
     * Método encargado de guardar hasta cuándo está silenciado un chat
     *
     * @param serverRoomId Id del chat a consultar
     * @param mutedUntil Momento hasta el cual el chat queda silenciado
     *
     * @return Envolvente de acción
     */
    suspend fun mutedUntil(
        serverRoomId : String,
        mutedUntil : Long
    ): Result<Unit> {
        return try {
            // The value is stored as given, with no check for past or negative values.
            roomLocalRepository.mutedUntil(
                roomId = serverRoomId,
                mutedUntil = mutedUntil
            )

            Result.Success(
                data = Unit
            )

        }catch (exc : Exception){
            // Failures are returned as Error rather than thrown.
            Result.Error(
                message = exc.message.toString()
            )
        }
    }
}
