/*
 * Gives Room access to the messages table for chat rooms. Inserts skip conflicting rows, and
 * status and soft-delete updates stamp update_at or deleted_at with epoch milliseconds. It looks
 * messages up by message_id, android_id or server_id, and gives a Flow and a list of a room's
 * messages, highest message_id first. It also gives a PagingSource of MessageWithFile results.
 * Deletion is soft: markAsMessageDeleted and emptyChat only set deleted_at. getAllChats and
 * getLastCreatedMessage skip such rows, but observerMessages and the id lookups still return them.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.IGNORE
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageWithFile
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao {
    @Insert(onConflict = IGNORE)
    suspend fun insert(messageEntity: MessageEntity) : Long

    /**
     * Returns one row id per element, with -1 where IGNORE skipped a conflict.
     */
    @Insert(onConflict = IGNORE)
    suspend fun insertAll(messageEntities: Array<MessageEntity>): List<Long>

    @Update
    suspend fun updateMessage(messageEntity: MessageEntity): Int

    @Query("""
        UPDATE messages
        SET status_message_id = :statusMessageId,
            update_at = :updatedAt
        WHERE message_id = :messageId
        """)
    /**
     * Changes a single message found by message_id and returns the matched count. updatedAt
     * defaults to the call time.
     */
    suspend fun updateStatusMessage(messageId: Long, statusMessageId: String, updatedAt: Long = System.currentTimeMillis()) : Int

    @Query("""
        UPDATE messages
        SET 
            status_message_id = :statusMessageId,
            update_at = :updatedAt
        WHERE room_id = :roomId
        AND status_message_id = 'message_unread'
    """)
    /**
     * Only rows now in 'message_unread' change, so messages in any other status keep their status
     * and timestamp. For example, a room with 5 unread and 3 read messages returns 5.
     */
    suspend fun updateStatusAllMessageUnRead(statusMessageId: String, roomId: String, updatedAt: Long = System.currentTimeMillis()) : Int

    @Query("""
        UPDATE messages
        SET deleted_at = :updatedAt
        WHERE message_id = :messageId
    """)
    /**
     * The row stays, and only deleted_at is set. That hides it from queries that filter on
     * deleted_at IS NULL.
     */
    suspend fun markAsMessageDeleted(messageId: Long, updatedAt: Long = System.currentTimeMillis()) : Int

    @Query("""
        UPDATE messages
        SET deleted_at = :updatedAt
        WHERE room_id = :roomId
    """)
    /**
     * Marks every message in the room as deleted, including ones already deleted, whose deleted_at
     * moves to updatedAt.
     */
    suspend fun emptyChat(roomId: String, updatedAt: Long = System.currentTimeMillis()) : Int

    /**
     * Returns null when no message has that android_id.
     */
    @Query("SELECT message_id FROM messages WHERE android_id = :androidId")
    suspend fun getMessageIdByAndroidId(androidId: String): Long?

    @Transaction
    @Query(
        """
            WITH RankedMessages AS (
                SELECT
                    id,
                    message_id,
                    room_id,
                    user_id,
                    text_plain,
                    text_formatted,
                    date_and_time,
                    status_message_id,
                    view_message_type,
                    expiration_enabled,
                    lifetime_seconds,
                    reply_to_message_id,
                    deleted_for_user_id,
                    deleted_at,
                    created_at,
                    update_at,
                    ROW_NUMBER() OVER (PARTITION BY date_and_time ORDER BY id ASC) AS rn
                FROM messages AS m
                WHERE room_id = :roomId
                    AND  id = (SELECT MIN(id) FROM messages WHERE date_and_time = m.date_and_time)
            )
            SELECT DISTINCT 
                id,
                message_id,
                room_id,
                user_id,
                text_plain,
                text_formatted,
                date_and_time,
                status_message_id,
                view_message_type,
                expiration_enabled,
                lifetime_seconds,
                reply_to_message_id,
                deleted_for_user_id,
                deleted_at,
                created_at,
                update_at
            FROM RankedMessages
            ORDER BY message_id DESC
    """
    )
    fun pagingMessages(roomId: String): PagingSource<Int, MessageWithFile>

    /**
     * Re-emits on any change to messages and includes soft-deleted rows.
     */
    @Query("""SELECT * FROM messages WHERE room_id = :roomId ORDER BY message_id DESC""")
    fun observerMessages(roomId: String): Flow<List<MessageEntity>>

    @Query("""SELECT * FROM messages WHERE room_id = :roomId AND deleted_at IS NULL ORDER BY message_id DESC""")
    suspend fun getAllChats(roomId: String): List<MessageEntity>

    /**
     * Returns messages from every room with that status, as MessageWithFile results read within
     * one transaction.
     */
    @Transaction
    @Query("SELECT * FROM messages WHERE status_message_id = :statusId")
    suspend fun getMessagesByStatusId(statusId: String): List<MessageWithFile>

    @Transaction
    @Query("""SELECT * FROM messages
        WHERE room_id = :roomId
        AND deleted_at IS NULL
        ORDER BY created_at DESC
        LIMIT 1""")
    /**
     * Orders by created_at, not by message_id. Returns null for a room that has no undeleted
     * messages.
     */
    suspend fun getLastCreatedMessage(roomId: String): MessageEntity?

    @Transaction
    @Query("""SELECT * FROM messages
        WHERE android_id = :androidId""")
    suspend fun getByAndroidId(androidId: String): MessageEntity?

    @Transaction
    @Query("""SELECT * FROM messages
        WHERE message_id = :messageId""")
    suspend fun getByMessageId(messageId: Long): MessageEntity?

    @Transaction
    @Query("""SELECT * FROM messages
        WHERE server_id = :serverId""")
    suspend fun getByServerId(serverId: String): MessageEntity?

    @Query("DELETE FROM messages")
    suspend fun truncateTable(): Int

    @Transaction
    @Query("""SELECT * FROM messages
        WHERE server_id = :serverId""")
    /**
     * Runs the same query as getByServerId.
     */
    suspend fun getMessageByServerId(serverId: String): MessageEntity?

    @Query("SELECT message_id FROM messages WHERE server_id = :serverId")
    suspend fun getMessageIdByServerId(serverId: String): Long?
}
