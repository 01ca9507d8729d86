/*
 * Gives callers one entry point for chat rooms, members, messages and sync by delegating each call
 * to an injected use case. Group admin changes (name, description, icon, members, roles) first get
 * a socket value from Datastore360 for the room and a TypeRequestSocketChat, then hand a request
 * object to a use case. The use case's ChatRequestResult is mapped to the common Result: Success
 * becomes Success(Unit), and both Error and TimeOut become Error with their text. Outgoing
 * messages are built by one private helper that stamps id, sender, time and zone, then sent
 * through the send use case.
 */
package com.global.imac.libdata360.domain.managers.chat

import android.content.Context
import android.util.Log

import androidx.paging.PagingData

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomGroupRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomPrivateRequest
import com.global.imac.libdata360.data.socket.chat.requests.room.AddParticipantInGroupRequestChat
import com.global.imac.libdata360.data.socket.chat.requests.room.AppointAsAdministratorChatRequest
import com.global.imac.libdata360.data.socket.chat.requests.room.RemoveParticipantInGroupRequest
import com.global.imac.libdata360.data.socket.chat.requests.room.UpdateRoomDescriptionRequest
import com.global.imac.libdata360.data.socket.chat.requests.room.UpdateRoomIconRequest
import com.global.imac.libdata360.data.socket.chat.requests.room.UpdateRoomNameRequest
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.FileChatMessageModel
import com.global.imac.libdata360.domain.models.chat.RoomModel
import com.global.imac.libdata360.domain.models.chat.enums.ChatMessageType
import com.global.imac.libdata360.domain.models.chat.enums.GroupRoleEnum
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import com.global.imac.libdata360.domain.models.chat.enums.TypeRequestSocketChat
import com.global.imac.libdata360.domain.models.common.Id360Model
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.chat.messages.GetChatMessagesUseCase
import com.global.imac.libdata360.domain.usecases.chat.messages.SendMessageChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.GetRoomsUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SendRequestAdminSocketChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeDirectoryUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeMessagesRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeUserRoomsUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.AddParticipantToChatGroupUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.AppointAsAdministratorChatGroupUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.ArchivedRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.CreateNewRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.EmptyChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.MarkReadRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.MutedRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.PinnedRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.RemoveParticipantToChatGroupUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.UpdateRoomDescriptionUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.UpdateRoomIconUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.UpdateRoomNameUseCase
import com.global.imac.libdata360.utils.UniqueIdGenerator

import java.util.TimeZone

import kotlin.Pair

import kotlinx.coroutines.flow.Flow

/**
 * Implements ChatListener over the injected use cases. appointAsAdministratorChatGroupUseCase and
 * removeAsAdministratorChatGroupUseCase share one type, and updateMemberRole picks between them by
 * role.
 */
class ChatManager(
    private val applicationContext: Context,
    private val getRoomsUseCase: GetRoomsUseCase,
    private val createNewRoomUseCase: CreateNewRoomUseCase,
    private val updateRoomDescriptionUseCase: UpdateRoomDescriptionUseCase,
    private val updateRoomNameUseCase: UpdateRoomNameUseCase,
    private val updateRoomIconUseCase: UpdateRoomIconUseCase,
    private val pinnedRoomUseCase: PinnedRoomUseCase,
    private val archivedRoomUseCase: ArchivedRoomUseCase,
    private val mutedRoomUseCase: MutedRoomUseCase,
    private val markReadRoomUseCase: MarkReadRoomUseCase,
    private val emptyChatUseCase: EmptyChatUseCase,
    private val addParticipantToChatGroupUseCase: AddParticipantToChatGroupUseCase,
    private val removeParticipantToChatGroupUseCase: RemoveParticipantToChatGroupUseCase,
    private val appointAsAdministratorChatGroupUseCase: AppointAsAdministratorChatGroupUseCase,
    private val removeAsAdministratorChatGroupUseCase: AppointAsAdministratorChatGroupUseCase,
    private val getChatMessagesUseCase: GetChatMessagesUseCase,
    private val sendMessageChatUseCase: SendMessageChatUseCase,
    private val synchronizeDirectoryUseCase: SynchronizeDirectoryUseCase,
    private val synchronizeUserRoomsUseCase: SynchronizeUserRoomsUseCase,
    private val synchronizeMessagesRoomUseCase: SynchronizeMessagesRoomUseCase
) : ChatListener {

    override fun observeRooms() = throw Exception("Not yet work")

    /**
     * The paging flow comes straight from getRoomsUseCase. Nothing is cached or transformed here,
     * so each call returns whatever flow the use case builds.
     */
    override fun roomsPager(): Flow<PagingData<RoomModel>> =
        getRoomsUseCase.getAllRoomsPaging()

    /**
     * The element type is nullable, so collectors must handle a null room.
     */
    override fun observeRoom(roomId: String): Flow<RoomModel?> =
        getRoomsUseCase.getRoomWithMembers(roomId)

    /**
     * Only the private-room call returns a String payload; the group-room call returns Unit. Both
     * results are passed through unchanged.
     */
    override suspend fun createPrivateRoom(createNewRoomPrivateRequest: CreateNewRoomPrivateRequest): Result<String> =
        createNewRoomUseCase.privateRoom(createNewRoomPrivateRequest)

    override suspend fun createGroupRoom(createNewRoomGroupRequest: CreateNewRoomGroupRequest): Result<Unit> =
        createNewRoomUseCase.groupRoom(createNewRoomGroupRequest)

    /**
     * Same three-way mapping as updateRoomIcon and updateRoomName. Only the request class and the
     * TypeRequestSocketChat differ.
     */
    override suspend fun updateRoomDescription(roomId: String, newDescription: String): Result<Unit> {
        // The request type given here must match the operation, because it is the only thing
        // telling the socket value which admin action this is.
        val socketCommon = Datastore360.getSocketCommon(roomId, TypeRequestSocketChat.UPDATE_DESCRIPTION_GROUP)
        // The when covers all three ChatRequestResult cases. TimeOut is folded into Result.Error,
        // so callers cannot tell a timeout from a refused request.
        return when (val result = updateRoomDescriptionUseCase.invoke(UpdateRoomDescriptionRequest(newDescription, socketCommon))) {
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Success -> Result.Success(Unit)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Error -> Result.Error(result.error)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.TimeOut -> Result.Error(result.message)
        }
    }

    override suspend fun updateRoomIcon(roomId: String, newIconUrl: String): Result<Unit> {
        // Uses UPDATE_ICON_GROUP; the new icon URL goes into the request without any checks here.
        val socketCommon = Datastore360.getSocketCommon(roomId, TypeRequestSocketChat.UPDATE_ICON_GROUP)
        return when (val result = updateRoomIconUseCase.invoke(UpdateRoomIconRequest(newIconUrl, socketCommon))) {
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Success -> Result.Success(Unit)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Error -> Result.Error(result.error)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.TimeOut -> Result.Error(result.message)
        }
    }

    override suspend fun updateRoomName(roomId: String, newName: String): Result<Unit> {
        // Uses UPDATE_NAME_GROUP; the name is passed as given, even if empty.
        val socketCommon = Datastore360.getSocketCommon(roomId, TypeRequestSocketChat.UPDATE_NAME_GROUP)
        return when (val result = updateRoomNameUseCase.invoke(UpdateRoomNameRequest(newName, socketCommon))) {
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Success -> Result.Success(Unit)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Error -> Result.Error(result.error)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.TimeOut -> Result.Error(result.message)
        }
    }

    /**
     * Pinned, archived and muted flags go straight to their use cases, whose Result is returned
     * unchanged.
     */
    override suspend fun setRoomPinned(roomId: String, pinned: Boolean): Result<Unit> =
        pinnedRoomUseCase.invoke(roomId, pinned)

    override suspend fun setRoomArchived(roomId: String, archived: Boolean): Result<Unit> =
        archivedRoomUseCase.invoke(roomId, archived)

    override suspend fun setRoomMuted(roomId: String, muted: Boolean): Result<Unit> =
        mutedRoomUseCase.muted(roomId, muted)

    /**
     * mutedUntil is passed as the raw Long, with no unit conversion or range check in this method.
     */
    override suspend fun setRoomMutedUntil(roomId: String, mutedUntil: Long): Result<Unit> =
        mutedRoomUseCase.mutedUntil(roomId, mutedUntil)

    /**
     * The id360 of the logged-in user is read from Datastore360 at call time. Any Success payload
     * is dropped for Unit, and an Error keeps only its message.
     */
    override suspend fun markRoomRead(roomId: String): Result<Unit> =
        markReadRoomUseCase.invoke(id360 = Datastore360.getId360(), roomId =roomId).let {
            when (it) {
                is com.global.imac.libdata360.domain.models.common.Result.Success -> Result.Success(Unit)
                is com.global.imac.libdata360.domain.models.common.Result.Error -> Result.Error(it.message)
            }
        }

    override suspend fun leaveRoom(roomId: String) {

    }

    /**
     * Arguments are positional here, roomId then id360, in the opposite order from the named call
     * in markRoomRead.
     */
    override suspend fun emptyRoom(roomId: String): Result<Unit> =
        emptyChatUseCase.invoke(roomId, Datastore360.getId360()).let {
            when (it) {
                is com.global.imac.libdata360.domain.models.common.Result.Success -> Result.Success(Unit)
                is com.global.imac.libdata360.domain.models.common.Result.Error -> Result.Error(it.message)
            }
        }

    /**
     * Each raw user id is wrapped in an Id360Model, so ["a", "b"] becomes two models in the same
     * order. An empty list still sends a request with no ids.
     */
    override suspend fun addMembers(roomId: String, userIds: List<String>): Result<Unit> {
        val listIds360 = userIds.map {
            Id360Model(it)
        }
        val socketCommon = Datastore360.getSocketCommon(
            roomId,
            TypeRequestSocketChat.ADD_MEMBER_TO_GROUP
        )
        return when (val result = addParticipantToChatGroupUseCase.invoke(
            AddParticipantInGroupRequestChat(
                listIds360,
                socketCommon
            )
        )) {
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Success -> Result.Success(Unit)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Error -> Result.Error(result.error)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.TimeOut -> Result.Error(result.message)
        }
    }

    /**
     * Unlike addMembers, the single user id goes into the request as a plain String, not an
     * Id360Model.
     */
    override suspend fun removeMember(roomId: String, userId: String): Result<Unit> {
        val socketCommon = Datastore360.getSocketCommon(
            roomId,
            TypeRequestSocketChat.REMOVE_MEMBER_TO_GROUP
        )
        return when (val result = removeParticipantToChatGroupUseCase.invoke(
            RemoveParticipantInGroupRequest(
                userId,
                socketCommon
            )
        )) {
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Success -> Result.Success(Unit)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Error -> Result.Error(result.error)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.TimeOut -> Result.Error(result.message)
        }
    }

    /**
     * Chooses the socket request by target role and then maps the result once at the end.
     */
    override suspend fun updateMemberRole(
        roomId: String,
        userId: String,
        groupRoleEnum: GroupRoleEnum
    ): Result<Unit> {
        val resultAdmin: SendRequestAdminSocketChatUseCase.ChatRequestResult = when(groupRoleEnum){
            // ADMIN sends APPOINT_AS_ADMINISTRATOR_GROUP through the appoint use case.
            GroupRoleEnum.ADMIN -> {
                val socketCommon = Datastore360.getSocketCommon(
                    roomId,
                    TypeRequestSocketChat.APPOINT_AS_ADMINISTRATOR_GROUP
                )
                appointAsAdministratorChatGroupUseCase.invoke(
                    AppointAsAdministratorChatRequest(
                        userId,
                        socketCommon
                    )
                )
            }
            // USER sends REMOVE_AS_ADMINISTRATOR_GROUP with the same request class, through the
            // second use case field.
            GroupRoleEnum.USER ->  {
                val socketCommon = Datastore360.getSocketCommon(
                    roomId,
                    TypeRequestSocketChat.REMOVE_AS_ADMINISTRATOR_GROUP
                )
                removeAsAdministratorChatGroupUseCase.invoke(
                    AppointAsAdministratorChatRequest(
                        userId,
                        socketCommon
                    )
                )
            }
            // OWNER makes no socket call and no use case call. It returns an Error at once, which
            // reaches the caller as Result.Error with this fixed message.
            GroupRoleEnum.OWNER -> {
                SendRequestAdminSocketChatUseCase.ChatRequestResult.Error("Esto no deberia pasar, no es posible actualizar el rol a propietario")
            }
        }
        // One mapping serves all three branches, so the OWNER error comes out the same way as a
        // server error.
        return when (resultAdmin) {
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Success -> Result.Success(Unit)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.Error -> Result.Error(resultAdmin.error)
            is SendRequestAdminSocketChatUseCase.ChatRequestResult.TimeOut -> Result.Error(resultAdmin.message)
        }
    }

    /**
     * The message paging flow for one room, taken as is from getChatMessagesUseCase.
     */
    override fun messagesPager(roomId: String): Flow<PagingData<ChatMessageModel>> =
        getChatMessagesUseCase.invoke(roomId)

    /**
     * Builds the local outgoing message that text and file sends start from. It has a fresh client
     * unique id, the logged-in user's id360 and full name, the current epoch milliseconds, and the
     * device's default time zone id. The status is WAIT, deliveredToMe and sentByMe are both true,
     * and the file list is empty. The text is left for the caller to set through copy.
     */
    private suspend fun buildChatMessageModelGeneric(
        roomId: String,
        chatMessageType: ChatMessageType
    ): ChatMessageModel {
        // A new id is made on every call, so sending the same text twice gives two distinct
        // messages.
        val uniqueId = UniqueIdGenerator.buildUniqueId()
        val loginId360 =
            Datastore360.getId360()
        val loginNameChat = Datastore360.getNameComplete()
        val dateTimeCreatedAt =
            System.currentTimeMillis()
        // The zone is read when the message is built, so a later change of the device zone does
        // not affect messages already built.
        val zoneId=TimeZone.getDefault().id
        val status = StatusChatMessage.WAIT
        val filesChatMessageModel = mutableListOf<FileChatMessageModel>()
        return ChatMessageModel(
            roomId = roomId,
            uniqueIdByClient = uniqueId,
            senderId360 = loginId360,
            senderName = loginNameChat,
            createdAt = dateTimeCreatedAt,
            statusOfMessage = status,
            filesChatMessageModel = filesChatMessageModel,
            deliveredToMe = true,
            sentByMe = true,
            zoneId = zoneId,
            chatMessageType = chatMessageType
        )
    }

    /**
     * Builds a TEXT message and sends it with the given text set through copy.
     */
    override suspend fun sendMessageText(roomId: String, text: String) {
        text.isEmpty()
        val model: ChatMessageModel = buildChatMessageModelGeneric(
            roomId = roomId,
            chatMessageType = ChatMessageType.TEXT
        )
        // A failure while sending is logged and rethrown, so the caller learns that the
        // message was not sent.
        try {
            sendMessageChatUseCase.invoke(
                model.copy(
                    textOfMessage = text
                )
            )
        } catch (ex: Exception) {
            // The log line includes the room id, the text and the file count, which is always 0
            // for a text message built here.
            Log.w(
                "send_chat_message_socket",
                "Error al enviar mensaje ${model.roomId} -> $text con ${model.filesChatMessageModel.size} archivos \n ${ex.message}"
            )
            throw ex
        }
    }

    /**
     * The pair's first value becomes the message text and its second the attached files.
     */
    override suspend fun sendMessageFiles(
        roomId: String,
        pairFiles: Pair<String, List<FileChatMessageModel>>
    ) {
        pairFiles.second.isEmpty()
        // copy keeps the generated id, sender, time and WAIT status, and replaces only the text
        // and the file list.
        val model = buildChatMessageModelGeneric(
            roomId = roomId,
            chatMessageType = ChatMessageType.FILE
        ).copy(textOfMessage = pairFiles.first, filesChatMessageModel = pairFiles.second)
        // runCatching catches any Throwable from the send, not only Exception. It is logged
        // and then rethrown.
        runCatching {
            // Any failure is logged in onFailure and then rethrown by getOrThrow, so callers still
            // see it.
            sendMessageChatUseCase.invoke(model)
        }.onFailure { ex ->
            Log.w(
                "send_chat_message_socket",
                "Error al enviar mensaje ${model.roomId} -> ${model.textOfMessage} con ${model.filesChatMessageModel.size} archivos \n ${ex.message}"
            )
        }.getOrThrow()
    }

    /**
     * Sends a caller-built model as is; no id, sender, time or status is filled in here.
     */
    override suspend fun sendMessage(chatMessageModel: ChatMessageModel) {
        try {
            if (chatMessageModel.textOfMessage.isNullOrEmpty()) {
                chatMessageModel.filesChatMessageModel.isEmpty()
            }
            sendMessageChatUseCase.invoke(chatMessageModel)
        } catch (ex: Exception) {
            // Same log format as the other send methods, using the caller's model fields.
            Log.w(
                "send_chat_message_socket",
                "Error al enviar mensaje ${chatMessageModel.roomId} -> ${chatMessageModel.textOfMessage} con ${chatMessageModel.filesChatMessageModel.size} archivos \n ${ex.message}"
            )
            // Rethrown after logging, so callers still see the failure.
            throw ex
        }
    }


    override suspend fun editTextMessage(
        textMessage: String,
        messageId: String
    ) = throw Exception("Not yet work")

    override suspend fun deleteMessage(messageServerId: String, forEveryone: Boolean): Unit =
        throw Exception("Not yet work")

    override suspend fun downloadFile(fileId: Long) = throw Exception("Not yet work")

    override suspend fun cancelDownload(fileId: Long) = throw Exception("Not yet work")

    override suspend fun deleteLocalFile(fileId: Long) = throw Exception("Not yet work")

    override suspend fun searchMessages(
        roomId: String,
        query: String,
        limit: Int
    ): List<ChatMessageModel> =
        mutableListOf()

    /**
     * The two syncs run one after the other. The user-room sync starts only after the directory
     * sync returns, and an exception from the directory sync skips the room sync.
     */
    override suspend fun syncRoomsAndDirectory() {
        synchronizeDirectoryUseCase.invoke()
        synchronizeUserRoomsUseCase.invoke()
    }

    /**
     * Syncs only the user's rooms, without the directory.
     */
    override suspend fun syncRooms() { synchronizeUserRoomsUseCase.invoke() }

    /**
     * The logged-in id360 is read from Datastore360 on each call. upsert is passed through
     * unchanged.
     */
    override suspend fun syncAllMessages(roomId: String, upsert: Boolean) {
        synchronizeMessagesRoomUseCase.allMessages(Datastore360.getId360(),roomId,upsert) }

    /**
     * lastMessageId may be null and is passed through as is, along with the last-activity flag,
     * with the current user's id360.
     */
    override suspend fun syncMessagesUntilId(
        roomId: String,
        lastMessageId: String?,
        updateRoomLastActivityAt: Boolean
    ) { synchronizeMessagesRoomUseCase.untilId(Datastore360.getId360(),roomId,lastMessageId,updateRoomLastActivityAt) }

}
