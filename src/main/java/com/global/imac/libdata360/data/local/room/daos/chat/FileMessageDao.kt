/*
 * Declares the Room operations on file_message rows. Inserts skip conflicts, and entity updates
 * match by primary key. One custom update copies file metadata onto the row picked by message and
 * url. Another records transfer progress by id. A last query deletes every row.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity

@Dao
interface FileMessageDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(fileMessageEntity: FileMessageEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(vararg fileMessageEntity: FileMessageEntity): List<Long>

    @Update
    suspend fun update(fileMessageEntity: FileMessageEntity): Int

    @Update
    suspend fun updateAll(vararg fileMessageEntity: FileMessageEntity): Int

    @Query(
        """
    UPDATE file_message SET
      typeFile = :typeFile,
      name = :name,
      size = :size,
      duration = :duration,
      extension = :extension,
      url = :url
    WHERE message_id = :messageId AND url = :url
    """
    )
    /**
     * Matches on both message_id and url, so when a message has several files only the one with
     * the given url changes. url is written back with the same value. Returns the number of
     * matched rows.
     */
    suspend fun updateServerFields(
        messageId: Long,
        url: String,
        typeFile: String,
        name: String?,
        size: Long?,
        duration: Long?,
        extension: String?,
    ): Int

    @Query(
        """
    UPDATE file_message SET
    uriFileLocal = :uriFileLocal,
    total_bytes = :totalBytes,
    current_bytes = :currentBytes,
    indeterminate = :indeterminate,
    percentage = :percentage,
    status = :status,
    size = :totalBytes
    WHERE id = :id
    """
    )
    /**
     * size is also set to totalBytes, so passing a null totalBytes clears size as well.
     */
    suspend fun updateStatusDownloadOrUpload(
        id: Long,
        uriFileLocal: String?,
        totalBytes: Long?,
        currentBytes: Long?,
        indeterminate: Boolean?,
        percentage: Int,
        status: String,
    ): Int

    @Query("DELETE FROM file_message")
    suspend fun truncateTable(): Int

}
