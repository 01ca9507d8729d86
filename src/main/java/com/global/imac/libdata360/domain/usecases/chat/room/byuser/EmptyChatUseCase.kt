package com.global.imac.libdata360.domain.usecases.chat.room.byuser

import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.EmptyChatRequest
import com.global.imac.libdata360.domain.models.common.Result

/**
 * Borra todos los mensajes de un chat tanto de manera local, como enviando la consulta al backend
 *
 * @property commuteRepository instancia para consultar al backend
 * @property chatLocalRepository instancia para consultar la base de datos local
 */
class EmptyChatUseCase(
    private val commuteRepository: CommuteRepository,
    private val chatLocalRepository: ChatMessageLocalRepository,
){
    /**
     * Método encarga de ejecutar el caso de uso
     *
     * @param roomId Id del chat a borrar sus mensajes
     * @param id360 Id del usuario autenticado escuchando la consulta
     *
     * @return Envolvente de acción
     */
    suspend operator fun invoke(
        roomId: String,
        id360 : String,
    ): Result<String> {
        return try {
            val request = EmptyChatRequest(
                id360 = id360,
                roomId = roomId
            )
            val response = commuteRepository.emptyChat(
                emptyChatRequest = request
            )

            // Prefer the backend's message, then messageEnglish, then an empty string; any
            // exception while reading them also yields "".
            val message = runCatching {
                when{
                    response.message.isNullOrEmpty() -> response.messageEnglish ?: ""
                    else -> response.message
                }
            }.getOrDefault("")

            // Local messages are deleted only after the backend confirms, so a rejected request
            // leaves the local chat untouched.
            if (!response.success) return Result.Error(
                message = message
            )

            // If this throws after the backend succeeded, the caller gets an Error even though the
            // remote chat is already empty.
            chatLocalRepository.emptyChat(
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
}
