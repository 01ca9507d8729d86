/*
 * Declares the chat-room and user-directory HTTP endpoints as a Retrofit interface whose suspend
 * methods run inside coroutines and return a raw Response. HTTP error statuses therefore do not
 * throw, so callers must check isSuccessful and a possibly null body themselves. Path segments are
 * filled from the annotated arguments, and request objects are serialized by whatever converter
 * the Retrofit instance was built with.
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

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CommuteService {
    /**
     * Retrofit URL-encodes id360 into the {id360} segment, so "abc" requests
     * API/V1/directorio/abc.
     */
    @GET("API/V1/directorio/{id360}")
    suspend fun getDirectory(@Path("id360") id360: String): Response<List<UserDirectoryResponse>>

    @POST("API/V1/salas/salas_usuario")
    suspend fun postAllChatsUser(@Body getAllRoomsRequest: GetAllRoomsRequest): Response<List<RoomResponse>>

    /**
     * Both path values are required and are placed as the user id first, then the room id.
     */
    @GET("API/V1/salas/salas_usuario/{id360}/{idRoom}")
    suspend fun getRoomById(@Path("id360") id360:String, @Path("idRoom") roomId:String): Response<RoomResponse>

    @POST("API/V1/salas/usuarios/vaciar_chat")
    suspend fun emptyChat(@Body emptyChatRequest: EmptyChatRequest): Response<Generic360Response>

    @POST("API/V1/salas/usuarios/marcar_leida")
    suspend fun postMarkConversationRead(@Body markConversationReadRequest: MarkConversationReadRequest): Response<Generic360Response>

    @POST("API/V1/salas/sala_privada")
    suspend fun postCreateNewRoomPrivate(@Body createNewRoomPrivateRequest: CreateNewRoomPrivateRequest): Response<CreateRoomPrivateResponse>

    /**
     * Unlike the private-room call above, success here yields only a generic response and no room
     * data.
     */
    @POST("API/V1/salas/sala_grupal")
    suspend fun postCreateNewRoomGroup(@Body createNewRoomGroupRequest : CreateNewRoomGroupRequest): Response<Generic360Response>

    @POST("API/V1/salas/conversacion_sala")
    suspend fun postMessagesFromRoom(@Body loadMessagesRequest: LoadMessagesRequest): Response<List<MessageResponse>>

    /**
     * Uses the same request type as the previous call but a different endpoint, so the caller
     * picks the behavior by choosing the method.
     */
    @POST("API/V1/salas/conversacion_sala_despuesmensaje")
    suspend fun postMessagesFromRoomFromAndId(@Body loadMessagesRequest: LoadMessagesRequest): Response<List<MessageResponse>>
}
