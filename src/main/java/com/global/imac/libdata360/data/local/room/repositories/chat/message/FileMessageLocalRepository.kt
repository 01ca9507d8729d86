/*
 * Saves and updates file-message rows through the DAO. Every method except truncateTable moves its
 * work onto Dispatchers.IO, so callers may invoke them from the main thread. Inserts return copies
 * of the entities carrying their generated row ids. Update methods turn the DAO's affected-row
 * count into a Boolean, so true means at least one row changed.
 */
package com.global.imac.libdata360.data.local.room.repositories.chat.message

import com.global.imac.libdata360.data.local.room.daos.chat.FileMessageDao
import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileMessageLocalRepository(private val fileMessageDao: FileMessageDao) {
    suspend fun insert(fileMessageEntity: FileMessageEntity): FileMessageEntity? {
        return withContext(Dispatchers.IO) {
            val affectedId = fileMessageDao.insert(fileMessageEntity)
            // The DAO's -1 result is treated as a failed insert and reported as null instead of an
            // entity.
            if (affectedId == -1L)
                null
            else
                // Copy with the generated row id as first property
                fileMessageEntity.copy(affectedId)
        }
    }

    /**
     * Only the server-supplied columns are written, keyed by messageId. Local transfer state such
     * as the file uri and progress is left untouched.
     */
    suspend fun updateServerFields(fileMessageEntity: FileMessageEntity): Boolean {
        return withContext(Dispatchers.IO) {
            fileMessageDao.updateServerFields(
                fileMessageEntity.messageId,
                fileMessageEntity.url,
                fileMessageEntity.typeFile,
                fileMessageEntity.name,
                fileMessageEntity.size,
                fileMessageEntity.duration,
                fileMessageEntity.extension
            ) > 0
        }
    }

    /**
     * Records transfer progress for row id. It returns false when no row has that id.
     */
    suspend fun updateStatusDownloadOrUpload(
        id: Long,
        uriFileLocal: String?,
        totalBytes: Long?,
        currentBytes: Long?,
        indeterminate: Boolean?,
        percentage: Int,
        status: String
    ): Boolean {
        return withContext(Dispatchers.IO) {
            fileMessageDao.updateStatusDownloadOrUpload(
                id,
                uriFileLocal,
                totalBytes,
                currentBytes,
                indeterminate,
                percentage,
                status
            ) > 0
        }
    }

    suspend fun insertAll(vararg fileMessageEntities: FileMessageEntity): List<FileMessageEntity> {
        return withContext(Dispatchers.IO) {
            val affectedIds = fileMessageDao.insertAll(*fileMessageEntities)
            val insertedEntities = mutableListOf<FileMessageEntity>()
            // Each returned id is paired with the entity at the same index. This assumes the DAO
            // returns one id per input, in input order. For example, inputs [a, b] with ids [7, 8]
            // yield [a with id 7, b with id 8].
            affectedIds.forEachIndexed { index, affectedId ->
                insertedEntities.add(fileMessageEntities[index].copy(affectedId))
            }
            insertedEntities
        }
    }

    /**
     * The DAO's result is discarded and the same instance passed in is returned, whether or not a
     * row matched.
     */
    suspend fun update(fileMessageEntity: FileMessageEntity): FileMessageEntity {
        return withContext(Dispatchers.IO) {
            fileMessageDao.update(fileMessageEntity)
            fileMessageEntity
        }
    }

    suspend fun updateAll(vararg fileMessageEntities: FileMessageEntity): Boolean {
        return withContext(Dispatchers.IO) {
            fileMessageDao.updateAll(*fileMessageEntities) > 0
        }
    }

    /**
     * Unlike the other methods, this is not wrapped in withContext. It runs on the caller's
     * dispatcher.
     */
    suspend fun truncateTable() {
        fileMessageDao.truncateTable()
    }

}
