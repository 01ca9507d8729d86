/*
 * Exposes chat and directory operations as suspend functions. Each one forwards its arguments
 * unchanged to a single CommuteService call and wraps that call in safeApiCall, inherited from
 * CallApiImp. The repository keeps no state beyond the injected service, so its calls are
 * independent and need no particular order. Return types are inferred from safeApiCall, so
 * changing a service signature changes what callers receive.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.managers

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.chat.responses.CreateRoomPrivateResponse
import com.global.imac.libdata360.data.repositories.claro360.chat.responses.MessageResponse
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomGroupRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomPrivateRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.EmptyChatRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.GetAllRoomsRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.LoadMessagesRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.MarkConversationReadRequest
import com.global.imac.libdata360.data.repositories.claro360.control.responses.directory.UserDirectoryResponse
import com.global.imac.libdata360.data.socket.chat.responses.RoomResponse
import com.global.imac.libdata360.domain.network.CallApiImp

class CommuteRepository(private val commuteService: CommuteService): CallApiImp() {

    /**
     * Passes id360 first and roomId second. Because both are strings, swapping them would still
     * compile.
     */
    suspend fun getRoomById(id360: String, roomId: String) =
        safeApiCall { commuteService.getRoomById(id360,roomId) }

    suspend fun getAllRooms(getAllRoomsRequest: GetAllRoomsRequest) =
        safeApiCall { commuteService.postAllChatsUser(getAllRoomsRequest) }

    suspend fun emptyChat(emptyChatRequest: EmptyChatRequest) =
        safeApiCall { commuteService.emptyChat(emptyChatRequest) }

    /**
     * Takes the same LoadMessagesRequest as getMessagesFromRoom but calls a different service
     * endpoint, so the caller picks which to use; the request contents do not decide it.
     */
    suspend fun getMessagesFromRoomForId(loadMessagesRequest: LoadMessagesRequest) =
            safeApiCall { commuteService.postMessagesFromRoomFromAndId(loadMessagesRequest) }

    suspend fun getMessagesFromRoom(loadMessagesRequest: LoadMessagesRequest) =
            safeApiCall { commuteService.postMessagesFromRoom(loadMessagesRequest) }

    suspend fun markConversationRead(markConversationReadRequest: MarkConversationReadRequest) =
        safeApiCall { commuteService.postMarkConversationRead(markConversationReadRequest) }

    suspend fun createNewRoomGroup(createNewRoomGroupRequest: CreateNewRoomGroupRequest) =
        safeApiCall { commuteService.postCreateNewRoomGroup(createNewRoomGroupRequest) }

    suspend fun createNewRoomPrivate(createNewRoomPrivateRequest: CreateNewRoomPrivateRequest) =
        safeApiCall { commuteService.postCreateNewRoomPrivate(createNewRoomPrivateRequest) }

    /**
     * Takes only the id360 string, unlike most methods here, which send a request object.
     */
    suspend fun getDirectory(id360: String) = safeApiCall { commuteService.getDirectory(id360) }

}
