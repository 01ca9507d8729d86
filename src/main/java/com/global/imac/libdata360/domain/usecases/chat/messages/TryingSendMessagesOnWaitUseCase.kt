/*
 * Checks for chat messages still waiting to be sent and reports the outcome as a Result. Offline
 * gives WithoutInternet; otherwise messages with status WAIT are read locally, and a read failure
 * gives Error, a non-empty list EnvoysAll and an empty list NotExistMessages.
 */
package com.global.imac.libdata360.domain.usecases.chat.messages

import android.content.Context
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import com.global.imac.libdata360.utils.PhoneUtils

class TryingSendMessagesOnWaitUseCase(
    private val context: Context,
    private val chatMessageLocalRepository: ChatMessageLocalRepository
) {

    suspend fun invoke(): Result {
        return if (PhoneUtils.hasInternet(context)) {
            val resultMessageWaitOnDatabase =  kotlin.runCatching  {
                chatMessageLocalRepository.getMessagesByStatusId(
                    StatusChatMessage.WAIT
                )
            }
            resultMessageWaitOnDatabase.exceptionOrNull()?.let {
                // This return exits invoke itself, skipping the list checks; a null exception
                // message becomes the text "null".
                return Result.Error(it.message.toString())
            }
            val ListWithMessagesOnWait =resultMessageWaitOnDatabase.getOrDefault(emptyList())
            if (ListWithMessagesOnWait.isNotEmpty()){
                Result.EnvoysAll()
            }else{
                Result.NotExistMessages()
            }

        } else Result.WithoutInternet()
    }


    sealed class Result {
        class EnvoysAll() : Result()
        data class SentSome(val messageNotSend: List<ChatMessageModel>) : Result()
        data class Error(val message: String) : Result()
        class WithoutInternet() : Result()

        class NotExistMessages() : Result()
    }
}
