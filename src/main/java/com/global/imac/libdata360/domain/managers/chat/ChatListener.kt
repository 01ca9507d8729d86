/*
 * Defines the chat contract that callers use without knowing its implementation. Paging and
 * observable flows expose rooms and messages, and suspend sync methods refresh them. The remaining
 * methods change rooms, members and messages. Room-setting and membership calls return Result;
 * sending, editing, deleting, leaving and file calls return nothing, so their failures can't reach
 * the caller through a return value.
 */
package com.global.imac.libdata360.domain.managers.chat

import androidx.paging.PagingData
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomGroupRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomPrivateRequest
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.FileChatMessageModel
import com.global.imac.libdata360.domain.models.chat.RoomModel
import com.global.imac.libdata360.domain.models.chat.enums.GroupRoleEnum
import com.global.imac.libdata360.domain.models.common.Result
import kotlinx.coroutines.flow.Flow

interface ChatListener {
    /**
     * Paged flows load lists in pages; observeRooms and observeRoom emit whole snapshots instead.
     */
    fun roomsPager(): Flow<PagingData<RoomModel>>
    fun messagesPager(roomId: String): Flow<PagingData<ChatMessageModel>>

    fun observeRooms(): Flow<List<RoomModel>>
    /**
     * The element type is nullable, so collectors must handle a null room.
     */
    fun observeRoom(roomId: String): Flow<RoomModel?>

    suspend fun syncRooms()
    suspend fun syncRoomsAndDirectory()

    /**
     * Callers may omit upsert (defaults to true) and updateRoomLastActivityAt (defaults to false);
     * lastMessageId is nullable.
     */
    suspend fun syncAllMessages(roomId: String, upsert: Boolean = true)
    suspend fun syncMessagesUntilId(roomId: String, lastMessageId: String?, updateRoomLastActivityAt: Boolean = false)

    suspend fun setRoomArchived(roomId: String, archived: Boolean): Result<Unit>
    suspend fun setRoomPinned(roomId: String, pinned: Boolean): Result<Unit>
    suspend fun setRoomMuted(roomId: String, muted: Boolean): Result<Unit>
    suspend fun setRoomMutedUntil(roomId: String, mutedUntil: Long): Result<Unit>
    suspend fun markRoomRead(roomId: String): Result<Unit>
    suspend fun emptyRoom(roomId: String): Result<Unit>


    /**
     * Unlike createGroupRoom, this result carries a nullable String payload.
     */
    suspend fun createPrivateRoom(createNewRoomPrivateRequest: CreateNewRoomPrivateRequest): Result<String?>
    suspend fun createGroupRoom(createNewRoomGroupRequest: CreateNewRoomGroupRequest): Result<Unit>

    suspend fun sendMessage(chatMessageModel: ChatMessageModel)
    suspend fun sendMessageText(
        roomId: String,
        text: String,
    )

    /**
     * pairFiles bundles a String with the file list into one argument.
     */
    suspend fun sendMessageFiles(
        roomId: String,
        pairFiles: Pair<String, List<FileChatMessageModel>>,
    )

    /**
     * limit defaults to 0; what 0 means is up to the implementation.
     */
    suspend fun searchMessages(roomId: String, query: String, limit: Int = 0): List<ChatMessageModel>

    suspend fun downloadFile(fileId: Long)
    suspend fun cancelDownload(fileId: Long)
    suspend fun deleteLocalFile(fileId: Long)

    suspend fun editTextMessage(
        textMessage: String,
        messageId: String,
    )

    suspend fun deleteMessage(
        messageServerId: String,
        forEveryone: Boolean,
    )

    suspend fun leaveRoom(roomId: String)
    suspend fun addMembers(roomId: String, userIds: List<String>): Result<Unit>
    suspend fun removeMember(roomId: String, userId: String): Result<Unit>
    suspend fun updateMemberRole(
        roomId: String,
        userId: String,
        groupRoleEnum: GroupRoleEnum,
    ): Result<Unit>

    suspend fun updateRoomName(roomId: String, newName: String): Result<Unit>
    suspend fun updateRoomDescription(roomId: String, newDescription: String): Result<Unit>
    suspend fun updateRoomIcon(roomId: String, newIconUrl: String): Result<Unit>

}
