/*
 * Turns chat events from the server (group membership, admin roles, group details, new messages,
 * message status, unread counts and syncs) into calls on injected use cases, one use case per kind
 * of event. The class keeps no state besides its constructor dependencies. Each method is a
 * suspend pass-through that awaits a single use case and forwards its arguments unchanged. Only
 * the two message-status methods return the use case's Result. The others return Unit, so any
 * outcome is handled inside the use case. Calls need no set order, apart from what the use cases
 * themselves require.
 */
package com.global.imac.libdata360.domain.managers.chat

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.chat.responses.MessageResponse
import com.global.imac.libdata360.data.socket.chat.responses.RoomResponse
import com.global.imac.libdata360.data.socket.chat.responses.UserRoomResponse
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.chat.messages.UpdateStatusMessageUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeMessagesRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeUserRoomsUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.UpdateStatusRequestAdminSocketChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.AddParticipantToChatGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.AppointAsAdministratorBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.ClosedOrOpenRoomGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.CreateNewGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.DeleteUserToChatGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.RemoveAsAdministratorBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.SaveNewChatMessageUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.UpdateDescriptionGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.UpdateIconGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.UpdateNameGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.AddUnReadCountToRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.MarkReadRoomUseCase

/**
 * Gestiona las operaciones de chat recibidas desde el servidor.
 * Esta clase es el punto central para sincronizar, actualizar y administrar chats y mensajes.
 */
class ServerChatManager(
    private val addParticipantToChatGroupBySocketUseCase: AddParticipantToChatGroupBySocketUseCase,
    private val appointAsAdministratorBySocketUseCase: AppointAsAdministratorBySocketUseCase,
    private val closedOrOpenRoomGroupBySocketUseCase: ClosedOrOpenRoomGroupBySocketUseCase,
    private val createNewGroupBySocketUseCase: CreateNewGroupBySocketUseCase,
    private val removeAsAdministratorBySocketUseCase: RemoveAsAdministratorBySocketUseCase,
    private val deleteUserToChatGroupBySocketUseCase: DeleteUserToChatGroupBySocketUseCase,
    private val updateDescriptionGroupBySocketUseCase: UpdateDescriptionGroupBySocketUseCase,
    private val updateIconGroupBySocketUseCase: UpdateIconGroupBySocketUseCase,
    private val updateNameGroupBySocketUseCase: UpdateNameGroupBySocketUseCase,
    private val saveNewChatMessageUseCase: SaveNewChatMessageUseCase,
    private val updateStatusRequestAdminSocketChatUseCase: UpdateStatusRequestAdminSocketChatUseCase,
    private val updateStatusMessageUseCase: UpdateStatusMessageUseCase,
    private val synchronizeMessagesRoomUseCase: SynchronizeMessagesRoomUseCase,
    private val synchronizeUserRoomsUseCase: SynchronizeUserRoomsUseCase,
    private val addUnReadCountToRoomUseCase: AddUnReadCountToRoomUseCase,
    private val markReadRoomUseCase: MarkReadRoomUseCase
) {

    /**
     * Agrega un participante a un grupo específico mediante el caso de uso correspondiente.
     */
    suspend fun addParticipantToRoom(userRoomResponse: UserRoomResponse) {
        // The whole socket payload goes through as one object, so this method never inspects or
        // checks its fields.
        addParticipantToChatGroupBySocketUseCase(userRoomResponse)
    }

    /**
     * Asigna un usuario como administrador a un grupo específico.
     */
    suspend fun appointAsAdministrator(userId: String, roomId: String) {
        // The argument order is userId then roomId, matching this method's own signature, and the
        // same order is used for the other per-user group operations below.
        appointAsAdministratorBySocketUseCase(userId, roomId)
    }

    /**
     * Cierra un grupo usando su identificador.
     */
    suspend fun closedRoom(roomId: String) {
        // Closing and opening share one use case, and the boolean chooses the direction: this
        // method always passes true.
        closedOrOpenRoomGroupBySocketUseCase(roomId, true)
    }

    /**
     * Abre un grupo usando su identificador.
     */
    suspend fun openRoom(roomId: String) {
        // The counterpart of closedRoom always passes false to the same use case, so flipping
        // either literal would swap the two operations.
        closedOrOpenRoomGroupBySocketUseCase(roomId, false)
    }

    /**
     * Crea un nuevo grupo de chat en el servidor.
     */
    suspend fun createNewRoom(roomResponse: RoomResponse) {
        // The room payload is forwarded as received, and no copy or validation is made at this
        // level.
        createNewGroupBySocketUseCase(roomResponse)
    }

    /**
     * Remueve a un usuario como administrador de un grupo específico.
     */
    suspend fun removeAsAdministrator(userId: String, roomId: String) {
        // Removing admin rights uses its own use case rather than a flag on the appoint call, so
        // the two operations can't be confused by one wrong argument.
        removeAsAdministratorBySocketUseCase(userId, roomId)
    }

    /**
     * Elimina un usuario de un grupo específico.
     */
    suspend fun deleteUserFromRoom(userId: String, roomId: String) {
        // The userId and roomId are passed through in the same order as the other per-user group
        // methods.
        deleteUserToChatGroupBySocketUseCase(userId, roomId)
    }

    /**
     * Actualiza la descripción de un grupo específico.
     */
    suspend fun updateRoomDescription(roomId: String, newDescription: String) {
        // The description string goes through unchanged, so an empty or blank value reaches the
        // use case as is.
        updateDescriptionGroupBySocketUseCase(roomId, newDescription)
    }

    /**
     * Actualiza el icono de un grupo específico.
     */
    suspend fun updateRoomIcon(roomId: String, newIconUrl: String) {
        // The icon value is forwarded exactly as given, and this method does no URL check.
        updateIconGroupBySocketUseCase(roomId, newIconUrl)
    }

    /**
     * Actualiza el nombre de un grupo específico.
     */
    suspend fun updateRoomName(roomId: String, newName: String) {
        // The new name is passed through untouched, just like the description and icon updates.
        updateNameGroupBySocketUseCase(roomId, newName)
    }

    /**
     * Actualiza el número de mensajes no leídos de un grupo específico.
     */
    suspend fun setUnReadCount(roomId: String, unReadCount: Int) {
        // The count is forwarded unchanged, with no range check here, so a zero or negative value
        // reaches the use case. Whether it is added to the stored count or replaces it is decided
        // by that use case.
        addUnReadCountToRoomUseCase(roomId, unReadCount)
    }

    /**
     * Guarda un nuevo mensaje en un grupo específico.
     */
    suspend fun saveNewMessage(messageResponse: MessageResponse, lastActivityAt: Long?) {
        // lastActivityAt is nullable and is forwarded as is. This method does not check the
        // timestamp, so it is left to the use case to treat null as "no activity time".
        saveNewChatMessageUseCase(messageResponse, lastActivityAt)
    }

    /**
     * Actualiza el estado de una solicitud de administrador en el chat mediante el socket.
     */
    suspend fun updateSocketRequest(requestId: String, success: Boolean) {
        // The success flag reports how the admin request identified by requestId turned out, and
        // it is forwarded without change.
        updateStatusRequestAdminSocketChatUseCase(requestId, success)
    }

    /**
     * Marca un grupo como leído en local (sin sincronizar con el servidor).
     */
    suspend fun markReadRoom(roomId: String) {
        // This calls the use case's justLocal entry point rather than invoking it directly.
        markReadRoomUseCase.justLocal(roomId)
    }

    /**
     * Sincroniza todos los grupos y usuarios asociados.
     */
    suspend fun syncRoomsAndUsers() {
        // No arguments are passed, so which rooms and users are synced is decided entirely by the
        // use case.
        synchronizeUserRoomsUseCase()
    }

    /**
     * Actualiza el estado de un mensaje específico.
     *
     * @param statusChatMessage El nuevo estado del mensaje.
     * @param localId ID local del mensaje (opcional).
     * @param serverId ID en el servidor del mensaje (opcional).
     * @param androidId ID de Android del mensaje (opcional).
     */
    suspend fun updateStatusMessage(
        statusChatMessage: StatusChatMessage,
        localId: Long? = null,
        serverId: String? = null,
        androidId: String? = null,
    ): Result<Unit> {
        // All three ids default to null and go through as given, so a call that passes none leaves
        // it to the use case to find the message. The use case's Result comes back unchanged.
        return updateStatusMessageUseCase.oneMessage(statusChatMessage, localId, serverId, androidId)
    }

    /**
     * Actualiza el estado de todos los mensajes no leídos en un grupo.
     */
    suspend fun updateStatusAllMessageUnRead(
        statusChatMessage: StatusChatMessage,
        roomId: String
    ): Result<Unit> {
        // The Result from allMessagesUnRead is returned directly, so a failure reaches the caller
        // instead of being swallowed here.
        return updateStatusMessageUseCase.allMessagesUnRead(statusChatMessage, roomId)
    }

    /**
     * Sincroniza los mensajes de un grupo.
     *
     * @param updateRoomLastActivityAt Indica si la actividad reciente del grupo debe actualizarse.
     */
    suspend fun syncMessagesByLastMessageId(roomId: String, updateRoomLastActivityAt: Boolean) {
        // The current user's id is read from Datastore360 each time this runs, so the sync uses
        // whatever id is stored at that moment. The third argument to untilId is always null from
        // this method.
        synchronizeMessagesRoomUseCase.untilId(Datastore360.getId360(), roomId, null, updateRoomLastActivityAt)
    }
}
