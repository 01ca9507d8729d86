/*
 * Gives Room access to the chat_requested table. Inserts skip conflicting rows, and delete and
 * update work by entity. One update changes the status of a single request found by request_id.
 * Two Flow queries re-emit whenever the table changes: one lists every request by create_at, the
 * other watches one request.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.chat.room.ChatRequestEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatRequestedDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(chatRequestEntity: ChatRequestEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(vararg chatRequestEntity: ChatRequestEntity)

    @Delete
    suspend fun delete(chatRequestEntity: ChatRequestEntity): Int

    @Update
    suspend fun update(chatRequestEntity: ChatRequestEntity): Int

    @Query("""
        UPDATE chat_requested
            SET 
                status_request = :statusName,
                update_at = :updateAt
        WHERE request_id = :requestId
        """)
    /**
     * Returns how many rows had that request_id, so 0 means the request was not found. If updateAt
     * is left out, it takes the call time in epoch milliseconds.
     */
    suspend fun updateStatusRequest(requestId: String, statusName: String, updateAt: Long = System.currentTimeMillis()): Int

    @Query("SELECT * FROM chat_requested ORDER BY create_at")
    fun getAllRequested(): Flow<List<ChatRequestEntity>>

    @Query("SELECT * FROM chat_requested WHERE request_id = :requestId")
    fun observeRequest(requestId: String): Flow<ChatRequestEntity?>
}
