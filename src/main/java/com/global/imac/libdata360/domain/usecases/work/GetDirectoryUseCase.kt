/*
 * Converts user records from the local chat repository into UserModel objects, as one-shot suspend
 * reads or as flows that convert each emission; the one-shot reads catch every Throwable, while
 * the flows pass repository errors on to collectors.
 */
package com.global.imac.libdata360.domain.usecases.work

import com.global.imac.libdata360.data.local.room.repositories.chat.room.UserChatLocalRepository
import com.global.imac.libdata360.domain.models.work.UserModel
import com.global.imac.libdata360.domain.models.work.toUserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class GetDirectoryUseCase(
    private val userChatLocalRepository: UserChatLocalRepository,
) {

    // Any failure yields an empty list.
    suspend fun getAll(): List<UserModel> {
        return try {
            userChatLocalRepository.getAllUsers().map { it.toUserModel() }
        }catch (e: Throwable) {
            emptyList()
        }
    }

    fun observerAll(): Flow<List<UserModel>> {
          // Each emitted list is converted element by element, so an empty list emits an empty
          // list.
          return userChatLocalRepository.observerAll().map { users ->
            users.map { it.toUserModel() }
        }
    }

    fun observerUser(userId: String): Flow<UserModel> {
        // mapNotNull skips null emissions, so a missing user emits nothing rather than null.
        return userChatLocalRepository.observerUser(userId).mapNotNull { entity ->
            entity?.toUserModel()
        }
    }

    // Any failure yields null.
    suspend fun getUserById(userId: String): UserModel? {
        return try {
            userChatLocalRepository.getUserById(userId)?.toUserModel()
        }catch (e: Throwable){
            null
        }
    }
}
