package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.MarkConversationReadRequest
import com.global.imac.libdata360.domain.models.common.Result

/**
 * La clase se encarga de marcar un chat como leido
 *
 * @property commuteRepository instancia para consultar al backend
 * @property roomLocalRepository instancia para consultar la base de datos local
 */
class MarkReadRoomUseCase(
    private val commuteRepository: CommuteRepository,
    private val roomLocalRepository: RoomLocalRepository

) {
    /**
     * Método encarga de ejecutar el caso de uso
     *
     * @param id360 Id del usuario autenticado escuchando la consulta
     * @param roomId Id del chat
     *
     * @return Envolvente de acción
     */
    suspend operator fun invoke(
        id360              : String,
        roomId             : String,

    ) : Result<String> {
        return try {
            val request = MarkConversationReadRequest(
                id360  = id360,
                roomId = roomId,
            )
            val response = commuteRepository.markConversationRead(
                markConversationReadRequest = request
            )

            // Same fallback as elsewhere: message, then messageEnglish, then ""; a read failure
            // also gives "".
            val message = runCatching {
                when{
                    response.message.isNullOrEmpty() -> response.messageEnglish ?: ""
                    else -> response.message
                }
            }.getOrDefault("")

            // The local room is marked read only after the backend accepts; on failure its local
            // unread state is kept.
            if (!response.success) return Result.Error(
                message = message
            )

            // An exception here still returns Error, although the backend has already marked the
            // conversation read.
            roomLocalRepository.markReadRoom(
                roomId = roomId
            )

            Result.Success(
                data = message
            )

        }catch (exc : Exception){
            // A null exception message becomes the literal text "null".
            Result.Error(
                message = exc.message.toString()
            )
        }
    }

    /**
     * Método cuya función es manejar el caso de marcar leido en la base de datos local solamente. Se usa
     * generalmente cuando en la apertura del chat se necesita enviar los leidos a la vista, marcar leido
     * en la BD local solamente y más adelante cuando se necesite, se llama a [invoke]
     *
     * @param roomId Id del chat actual seleccionado
     *
     * @return Envolvente de acción
     */
    suspend fun justLocal(
        roomId : String
    ): Result<Unit> {
        return try {
            // No backend request is made here; the server learns of the read only when invoke runs
            // later.
            roomLocalRepository.markReadRoom(
                roomId = roomId
            )

            Result.Success(
                data = Unit
            )
        }catch (exc : Exception){
            // Local failures are returned as Error instead of propagating.
            Result.Error(
                message = exc.message.toString()
            )
        }
    }
}
