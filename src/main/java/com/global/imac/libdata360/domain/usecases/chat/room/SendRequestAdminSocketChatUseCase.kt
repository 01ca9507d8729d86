/*
 * Saves a chat request locally, then waits a fixed time for the local repository to report it
 * done, and maps the outcome to a ChatRequestResult. Each invoke resets the shared deferred,
 * inserts the entity, and lets awaitResponse complete the deferred before reading it.
 */
package com.global.imac.libdata360.domain.usecases.chat.room

import com.global.imac.libdata360.data.local.room.entitites.chat.room.toChatRequestEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.room.ChatRequestedLocalRepository
import com.global.imac.libdata360.data.socket.chat.requests.room.DataChatForSocketCommonRequest
import com.global.imac.libdata360.domain.models.chat.enums.StatusRequestChatSocketEnum

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Wait limit for awaitRequestDone: 1500 ms, so one and a half seconds.
 */
private const val TIME_OUT_MILLIS = 1500L

class SendRequestAdminSocketChatUseCase(val chatRequestedLocalRepository: ChatRequestedLocalRepository) {

    /**
     * Replaced at the start of every invoke, so an earlier call's result is never returned.
     */
    private var deferred = CompletableDeferred<ChatRequestResult>()

    suspend operator fun invoke(request: DataChatForSocketCommonRequest) : ChatRequestResult {
        deferred = CompletableDeferred()
        // The wait uses the id of the stored entity.
        val entity = chatRequestedLocalRepository.insert(request.toChatRequestEntity())
        sendBySocket(request)
        awaitResponse(entity.id)

        // Once awaitResponse returns normally the deferred is already complete, so this await does
        // not suspend further.
        return deferred.await()
    }

    private fun sendBySocket(request: DataChatForSocketCommonRequest) {
    }

    private suspend fun awaitResponse (requestId: String) {
        // The timeout catch must come first, because TimeoutCancellationException is itself an
        // Exception and would otherwise be reported as Error.
        try {

            val result = chatRequestedLocalRepository.awaitRequestDone(requestId, TIME_OUT_MILLIS)
            deferred.complete(ChatRequestResult.Success(StatusRequestChatSocketEnum.getByName(result.status)))

        } catch (ex: TimeoutCancellationException) {
            // A failure while marking the request as timed out is ignored.
            runCatching {
                chatRequestedLocalRepository.updateStatusRequest(requestId, StatusRequestChatSocketEnum.TIME_OUT)
            }
            deferred.complete(ChatRequestResult.TimeOut("Time out."))
        } catch (ex: Exception) {
            // A null message becomes the text "null" here.
            deferred.complete(ChatRequestResult.Error(ex.message.toString()))
        }
    }

    sealed class ChatRequestResult {
        data class Success(val statusRequest : StatusRequestChatSocketEnum) : ChatRequestResult()
        data class TimeOut(val message : String) : ChatRequestResult()
        data class Error(val error : String) : ChatRequestResult()

        /**
         * True for TimeOut and Error; errorFailure gives their text, and null for Success.
         */
        val isFailure : Boolean
            get() = when (this) {
                is Error -> true
                is TimeOut -> true
                is Success -> false
            }

        val errorFailure : String?
            get() = when (this) {
                is Error -> error
                is TimeOut -> message
                is Success -> null
            }
    }
}
