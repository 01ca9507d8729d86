/*
 * Wraps the chat-request DAO. Reads pass straight through as Flows, while each write runs on the
 * IO dispatcher and returns either the entity it was given or whether the DAO reported any
 * affected rows. awaitRequestDone watches one request row until its status leaves PENDING, within
 * a time limit.
 */
package com.global.imac.libdata360.data.local.room.repositories.chat.room

import com.global.imac.libdata360.data.local.room.daos.chat.ChatRequestedDao
import com.global.imac.libdata360.data.local.room.entitites.chat.room.ChatRequestEntity
import com.global.imac.libdata360.domain.models.chat.enums.StatusRequestChatSocketEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ChatRequestedLocalRepository(
    private val chatRequestedDao: ChatRequestedDao) {

    fun getAllRequested(): Flow<List<ChatRequestEntity?>> = chatRequestedDao.getAllRequested()

    /**
     * Throws TimeoutCancellationException if no non-PENDING status arrives within timeOutMillis,
     * which is 1500 ms by default. Null emissions from an absent row are dropped, and identical
     * repeated rows are skipped.
     */
    suspend fun awaitRequestDone(requestId: String, timeOutMillis: Long = 1500L): ChatRequestEntity {
        return withTimeout(timeOutMillis) {
            chatRequestedDao.observeRequest(requestId)
                .filterNotNull()
                .distinctUntilChanged()
                .first { it.status != "PENDING" }
        }
    }

    suspend fun insert(chatRequestEntity: ChatRequestEntity): ChatRequestEntity {
        return withContext(Dispatchers.IO) {
            chatRequestedDao.insert(chatRequestEntity)
            // The returned object is the argument itself, not a row read back from the database.
            chatRequestEntity
        }
    }

    suspend fun update(chatRequestEntity: ChatRequestEntity): Boolean {
        return withContext(Dispatchers.IO) {
            // The affected-row count becomes true when at least one row matched, and false for
            // zero.
            chatRequestedDao.update(chatRequestEntity) > 0
        }
    }

    suspend fun updateStatusRequest(requestId: String, statusRequest: StatusRequestChatSocketEnum): Boolean {
        return withContext(Dispatchers.IO) {
            // The status is stored as the enum constant's name, the same string form that
            // awaitRequestDone compares against "PENDING".
            chatRequestedDao.updateStatusRequest(requestId, statusRequest.name) > 0
        }
    }

    suspend fun insertAll(chatRequestEntities: Array<ChatRequestEntity>): List<ChatRequestEntity> {
        return withContext(Dispatchers.IO) {
            chatRequestedDao.insertAll(*chatRequestEntities)
            chatRequestEntities.toList()
        }
    }

    suspend fun delete(chatRequestEntity: ChatRequestEntity): Boolean {
        return withContext(Dispatchers.IO) {
            chatRequestedDao.delete(chatRequestEntity) > 0
        }
    }
}
