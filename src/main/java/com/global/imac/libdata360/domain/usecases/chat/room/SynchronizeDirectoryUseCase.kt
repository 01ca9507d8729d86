/*
 * Fetches the directory for the id from Datastore360.getId360() through the commute repository and
 * writes its entries into the local chat-user store, reporting the outcome as a sealed Result. A
 * failed fetch returns before any local write, and an empty directory skips the write.
 */
package com.global.imac.libdata360.domain.usecases.chat.room

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toUserChatEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.room.UserChatLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteRepository

class SynchronizeDirectoryUseCase(
    private val commuteRepository: CommuteRepository,
    private val userChatLocalRepository: UserChatLocalRepository
){
    sealed class Result {
        class EmptyDirectory: Result()
        data class Error(val message: String): Result()
        class Success: Result()
    }


    suspend operator fun invoke(): Result {

        val directory = try {
            commuteRepository.getDirectory(Datastore360.getId360())
        }catch (e: Throwable){
            // When e.message is null, toString() gives the text "null" rather than an empty
            // message.
            return Result.Error(e.message.toString())
        }

        if (directory.isEmpty()){
            return Result.EmptyDirectory()
        }

        try {
            // Converted to an array and spread as varargs so the whole directory goes to
            // insertAllReplace in one call.
            val usersEntity = directory.map {it.toUserChatEntity()}.toTypedArray()
            userChatLocalRepository.insertAllReplace(*usersEntity)
        }catch (e: Throwable) {
            return Result.Error(e.message.toString())
        }

        return Result.Success()
    }
}
