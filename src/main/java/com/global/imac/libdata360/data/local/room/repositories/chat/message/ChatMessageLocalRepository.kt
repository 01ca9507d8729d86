/*
 * Wraps the chat MessageDao with paged reads per room, lookups and status updates by local row id,
 * server id or android id, and inserts and upserts that return the entity with its row id filled
 * in. The pager records every paging source the DAO creates in a shared set. reloadOpenMessages
 * invalidates every source in that set, so a caller can refresh open lists after writing. Several
 * methods find a message by trying the local id first, then the server id, then the android id.
 */
package com.global.imac.libdata360.data.local.room.repositories.chat.message

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.global.imac.libdata360.data.local.room.daos.chat.MessageDao
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageWithFile
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Its only state is the set of open paging sources; all reads and writes go through the one DAO.
 */
class ChatMessageLocalRepository(private val messageDao: MessageDao) {

    /** The message sources the pagers read now; each leaves the set once invalidated. */
    private val openMessageSources = CopyOnWriteArraySet<PagingSource<Int, MessageWithFile>>()

    /**
     * Each time the Pager needs a source, the factory gets a new one from the DAO for this room
     * and adds it to the set. Pages are 50 rows, the first load is 40, and the next page is
     * fetched within 10 items of an edge; without placeholders, the list size equals the loaded
     * rows.
     */
    fun messagesPager(roomId: String): Flow<PagingData<MessageWithFile>> = Pager(
        config = PagingConfig(
            pageSize = 50,
            prefetchDistance = 10,
            enablePlaceholders = false,
            initialLoadSize = 40
        ),
        initialKey = null,
        pagingSourceFactory = { messageDao.pagingMessages(roomId).also { source ->
            openMessageSources.add(source)
            // Removing invalidated sources keeps the set from growing with every refresh, so
            // reloadOpenMessages only touches sources still in use.
            source.registerInvalidatedCallback { openMessageSources.remove(source) }
        } }
    ).flow

    /**
     * Room's paging source starts watching its tables only after its first load, so rows written
     * meanwhile stay off the list; invalidating the open sources after a write reloads them.
     */
    fun reloadOpenMessages() = openMessageSources.forEach { it.invalidate() }

    suspend fun getLastCreatedMessage(roomId: String) = messageDao.getLastCreatedMessage(roomId)

    /**
     * True only when the DAO reports more than zero affected rows, so an unknown id gives false.
     */
    suspend fun markAsMessageDeleted(messageId: Long): Boolean =
        messageDao.markAsMessageDeleted(messageId).let { it > 0 }

    suspend fun getAllMessages(roomId: String): List<MessageEntity> =
        messageDao.getAllChats(roomId)

    suspend fun getMessagesByStatusId(statusChatMessage: StatusChatMessage) =
        messageDao.getMessagesByStatusId(statusChatMessage.statusId)

    /**
     * A non-null updateAt replaces the entity's own value on a copy, e.g. updateAt = 1000 writes a
     * copy with updateAt 1000; with null the entity is written as given.
     */
    suspend fun updateMessage(messageEntity: MessageEntity, updateAt: Long? = null) {
        val updatedEntity: MessageEntity = updateAt?.let {
            messageEntity.copy(updateAt = updateAt)
        } ?: messageEntity
        messageDao.updateMessage(updatedEntity)
    }

    /**
     * True only when the DAO reports more than zero affected rows.
     */
    suspend fun emptyChat(roomId: String): Boolean =
        messageDao.emptyChat(roomId).let { it > 0 }


    suspend fun insertMessage(messageEntity: MessageEntity): MessageEntity? {
        val insertId: Long = messageDao.insert(messageEntity)
        // The DAO gives -1 when no row was inserted; that becomes null, otherwise the copy carries
        // the new row id.
        if (insertId == -1L) return null
        return messageEntity.copy(messageId = insertId)
    }

    suspend fun insertAll(messageEntityList: List<MessageEntity>) {
        messageDao.insertAll(messageEntityList.toTypedArray())
    }

    /**
     * Unlike most methods here, this and the next one switch to Dispatchers.IO themselves.
     */
    suspend fun getMessageIdByMessageServerId(serverMessageId: String): Long? {
        return withContext(Dispatchers.IO) {
            messageDao.getMessageIdByServerId(serverId = serverMessageId)
        }
    }
    suspend fun getMessageByServerMessageId(serverMessageId: String): MessageEntity? {
        return withContext(Dispatchers.IO) {
            messageDao.getMessageByServerId(serverId = serverMessageId)
        }
    }


    /**
     * A given messageId is used directly, without checking that the row exists. Otherwise a
     * serverId that resolves wins, then an androidId that resolves. If nothing resolves, nothing
     * is updated. Example: messageId null, serverId unknown and androidId known gives an update by
     * the android id.
     */
    suspend fun updateStatusMessage(
        statusMessageId: String,
        messageId: Long? = null,
        serverId: String? = null,
        androidId: String? = null
    ) {
        if (messageId != null) {
            messageDao.updateStatusMessage(messageId = messageId, statusMessageId = statusMessageId)
            return
        }
        val messageIdByServerId = serverId?.let {
            messageDao.getMessageIdByServerId(it)
        }
        messageIdByServerId?.let { messageIdServer ->
            messageDao.updateStatusMessage(
                messageId = messageIdServer,
                statusMessageId = statusMessageId
            )
            return
        }
        val messageIdByAndroidId = androidId?.let {
            messageDao.getMessageIdByAndroidId(it)
        } ?: return
        messageDao.updateStatusMessage(
            messageId = messageIdByAndroidId,
            statusMessageId = statusMessageId
        )
    }

    suspend fun updateStatusAllMessageUnRead(statusMessageId: String, roomId: String) {
        messageDao.updateStatusAllMessageUnRead(statusMessageId, roomId)
    }

    /**
     * A non-null messageId ends the search with that lookup's result, even if null. Empty strings
     * are skipped, and a serverId miss falls through to the androidId.
     */
    suspend fun getMessageEntityByDifferentIds(
        messageId: Long? = null,
        serverId: String? = null,
        androidId: String? = null
    ): MessageEntity? {
        if (messageId != null) return messageDao.getByMessageId(messageId)
        if (!serverId.isNullOrEmpty()) messageDao.getByServerId(serverId)?.let { return it }
        if (!androidId.isNullOrEmpty()) return messageDao.getByAndroidId(androidId)
        return null
    }


    suspend fun upsertByMessageIdOrAndroidIdOrIdServer(
        messageEntity: MessageEntity,
        updateAt: Long? = null
    ): MessageEntity {
        val serverId: String? = messageEntity.serverId
        val androidId: String? = messageEntity.androidId
        val messageId: Long? = messageEntity.messageId

        // A set messageId means an update is made and never an insert.
        if (messageId != null) {
            updateMessage(messageEntity, updateAt)
            return messageEntity
        }

        val serverMessageId: Long?
        if (serverId != null) {
            serverMessageId = messageDao.getMessageIdByServerId(serverId)
        } else {
            serverMessageId = null
        }
        if (serverMessageId != null) {
            val messageWithId =
                messageEntity.copy(messageId = serverMessageId)
            updateMessage(messageWithId, updateAt)
            return messageWithId
        }

        val androidMessageId: Long?
        if (androidId != null) {
            androidMessageId = messageDao.getMessageIdByAndroidId(androidId)
        } else {
            androidMessageId = null
        }
        if (androidMessageId != null) {
            val messageWithId =
                messageEntity.copy(messageId = androidMessageId)
            updateMessage(messageWithId, updateAt)
            return messageWithId
        }

        // No existing row matched either id, so an insert is tried.
        val id: Long = messageDao.insert(messageEntity)
        if (id != -1L) {
            return messageEntity.copy(messageId = id)
        }

        // The insert gave -1, so the server id and android id lookups are repeated, and a row
        // found that way is updated instead.
        var existingId: Long? = null
        if (serverId != null) {
            existingId = messageDao.getMessageIdByServerId(serverId)
        }
        if (existingId == null && androidId != null) {
            existingId = messageDao.getMessageIdByAndroidId(androidId)
        }

        if (existingId != null) {
            val messageWithId = messageEntity.copy(messageId = existingId)
            updateMessage(messageWithId, updateAt)
            return messageWithId
        }

        // The second insert's id is used as returned, so if it is -1 too, the returned copy has
        // messageId -1.
        val id2: Long = messageDao.insert(messageEntity)
        return messageEntity.copy(messageId = id2)
    }

    /**
     * Delegates to the DAO and leaves the set of open paging sources untouched.
     */
    suspend fun truncateTable(){
        messageDao.truncateTable()
    }

}
