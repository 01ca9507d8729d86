/*
 * Turns raw text frames from a chat WebSocket into local chat updates. The class opens its own
 * socket and registers itself as that socket's listener. In socketMessageReceived it picks an
 * event type from whichever flag key in the JSON is true, parses the same text again into the
 * matching response class, and hands the work to ServerChatManager or to sync functions as
 * coroutines. Short-lived UI events such as new messages, typing and recording are pushed to
 * roomActions instead of being stored. Every handler shares the job and coroutineScope pair:
 * socketDisconnect cancels it and socketConnect builds a new one, and connectSocket has to run
 * before getStatusSocket or sendMessage, which throw while no socket exists.
 */
package com.global.imac.libdata360.domain.managers.chat

import android.util.Log
import com.global.imac.libdata360.data.repositories.claro360.chat.requests.MessageRequest
import com.global.imac.libdata360.data.repositories.claro360.chat.responses.MessageResponse
import com.global.imac.libdata360.data.socket.chat.responses.AddOrRemoveAsAdministratorResponse
import com.global.imac.libdata360.data.socket.chat.responses.AddParticipantResponse
import com.global.imac.libdata360.data.socket.chat.responses.RemoveParticipantResponse
import com.global.imac.libdata360.data.socket.chat.responses.RoomResponse
import com.global.imac.libdata360.data.socket.chat.responses.SocketChatInitializationResponse
import com.global.imac.libdata360.data.socket.chat.responses.SocketGenericResponse
import com.global.imac.libdata360.data.socket.chat.responses.SocketRoomResponse
import com.global.imac.libdata360.data.socket.websocket.WebSocket
import com.global.imac.libdata360.data.socket.websocket.WebSocketListener
import com.global.imac.libdata360.data.socket.websocket.WebSocketStatus
import com.global.imac.libdata360.domain.models.chat.enums.StatusChatMessage
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Implements WebSocketListener so the socket made in connectSocket calls back into it;
 * serverChatManager does the storage and server work for every event except those sent only to
 * roomActions.
 */
class SocketChatManager(internal val serverChatManager: ServerChatManager):WebSocketListener {

    /**
     * With no replay, an event emitted while nobody collects is dropped. With collectors, up to 64
     * events can wait for the slowest one; once that buffer is full, tryEmit returns false and the
     * event is lost, since no caller checks the result.
     */
    private val _roomActions = MutableSharedFlow<RoomAction>(
        replay = 0,           // no reenviar eventos antiguos
        extraBufferCapacity = 64
    )
    val roomActions: SharedFlow<RoomAction> = _roomActions  // Flow público (sólo lectura)

    private var job = SupervisorJob()  // permite que si una corrutina falla, no cancele las otras
    /**
     * Every handler launches here on Dispatchers.IO; this and job are vars because socketConnect
     * swaps in a new pair after a cancel.
     */
    private var coroutineScope = CoroutineScope(job + Dispatchers.IO)
    /**
     * Stays null until connectSocket runs and is never set back to null.
     */
    internal var webSocket: WebSocket?=null

    fun connectSocket(){
        webSocket?.apply {
            // return@apply only leaves this block, so an already disconnected socket skips
            // offSocket and the method still goes on to build a new one.
            if(hasDisconnected()) return@apply
            offSocket()
        }
        // A new socket is made on every call, with this manager passed as its listener.
        webSocket = WebSocket("wss://chat-socket.example/SocketNotifications",this)
        webSocket?.apply {
            initialConnection()
        }
    }


    /**
     * Closes the current socket unless it already reports itself disconnected; unlike
     * connectSocket it opens nothing afterwards, and the closed socket stays in webSocket.
     */
    fun disconnectSocket() {
        webSocket?.apply {
            if(hasDisconnected()) return@apply
            offSocket()
        }
    }

    @Throws(Exception::class)
    fun getStatusSocket(): StateFlow<WebSocketStatus> {
        // Throws only when connectSocket has never run; after disconnectSocket the old socket's
        // status flow is still returned.
        val webSocket = webSocket ?: throw Exception(
            "First to successfully connect the socket"
        )
        return webSocket.statusSocket
    }

    // region SocketListener
    override fun socketConnect(webSocket: okhttp3.WebSocket) {
        // A job that is still active is kept, so syncs launched before this connect keep running;
        // only a job cancelled by socketDisconnect is replaced, and later launches go to the fresh
        // scope.
        if(!job.isActive){
            job = SupervisorJob()
            coroutineScope = CoroutineScope(job + Dispatchers.IO)
        }
    }

    /**
     * Every frame is parsed at least twice: once in getPetition to pick the type, then again by
     * its branch into its own class. Each branch logs and returns on a parse failure or a missing
     * id, so nothing is launched for a frame it cannot use.
     */
    override fun socketMessageReceived(message: String) {
        val petition = getPetition(message)

        if(petition == null) {
            Log.w("socketMessageReceived","no se tiene mapeada la peticion o no fue posible parsear los datos")
            return
        }

        Log.i("socketMessageReceived","peticion tipo ${petition.typePetition}  -   $petition")

        when(petition.typePetition){
            TypePetition.InitializationSocket -> {
                val socketInitialization = jsonToClassOrNull(message, SocketChatInitializationResponse::class.java)

                if(socketInitialization == null) {
                    Log.e("socketMessageReceived","no fue posible conectar o mapear el json de inicializacion")
                    return
                }

                // A missing socket id skips only syncSocketInitialization; syncSocketUsers below
                // is launched either way.
                if(socketInitialization.socketId.isNullOrEmpty()) {
                    Log.e("socketMessageReceived","no se encontro el socket id en la inicializacion " +
                            "$socketInitialization \n json : $message")
                }else{
                    coroutineScope.launch { syncSocketInitialization(socketInitialization) }
                }

                // Both syncs run as separate coroutines in the supervisor scope with no order
                // between them, and a failure in one does not cancel the other.
                coroutineScope.launch { syncSocketUsers(socketInitialization,this@SocketChatManager) }
            }

            TypePetition.NewMessage -> {
                val messageResponse = jsonToClassOrNull(message, MessageResponse::class.java)

                if(messageResponse == null) {
                    Log.e("socketMessageReceived","no fue posible mapear el json de messageResponse")
                    return
                }

                if(messageResponse.idRoom.isNullOrEmpty()) {
                    Log.e("socketMessageReceived","no se tiene un id sala para NewMessage")
                    return
                }

                // Saving the message and adding one to the room's unread count run as two
                // unordered coroutines; the event below is emitted at once, so a collector may get
                // it before either coroutine has finished.
                coroutineScope.launch { serverChatManager.saveNewMessage(messageResponse, System.currentTimeMillis()) }
                coroutineScope.launch { serverChatManager.setUnReadCount(messageResponse.idRoom,+1) }
                _roomActions.tryEmit(RoomAction.NewMessage(messageResponse.idRoom))
            }

            TypePetition.SystemMessage -> {
                val socketGenericResponse = jsonToClassOrNull(message,SocketGenericResponse::class.java)

                if(socketGenericResponse == null) {
                    Log.e("socketMessageReceived","no fue posible mapear el json de socketGenericResponse")
                    return
                }

                // Only null is rejected here, so an empty room id still reaches
                // syncMessageByLastMessageId.
                if(socketGenericResponse.roomId == null) {
                    Log.e("socketMessageReceived","el mensaje de sistema no tiene un id de sala")
                    return
                }

                coroutineScope.launch { syncMessageByLastMessageId(socketGenericResponse.roomId) }
            }

            TypePetition.NewGroup -> {
                val roomResponse = jsonToClassOrNull(message,RoomResponse::class.java)

                if(roomResponse == null) {
                    Log.e("socketMessageReceived","no fue posible mapear el json de RoomResponse")
                    return
                }

                // Unlike the other room events, no id check is made before the room is created.
                coroutineScope.launch { serverChatManager.createNewRoom(roomResponse) }
            }

            TypePetition.WritingNotifications -> {
                val socketGenericResponse = jsonToClassOrNull(message,SocketGenericResponse::class.java)

                if(socketGenericResponse == null) {
                    Log.e("socketMessageReceived","no fue posible mapear el json de socketGenericResponse en WritingNotifications")
                    return
                }

                // Missing fields become empty strings rather than stopping the event, so
                // collectors can receive a UserTyping with an empty room or user id.
                _roomActions.tryEmit(
                    RoomAction.UserTyping(socketGenericResponse.roomId ?: "",
                        socketGenericResponse.message ?: "",
                        socketGenericResponse.id360 ?: "")
                )
            }

            TypePetition.RecordingNotifications -> {
                val socketGenericResponse = jsonToClassOrNull(message,SocketGenericResponse::class.java)

                if(socketGenericResponse == null) {
                    Log.e("socketMessageReceived","no fue posible mapear el json de socketGenericResponse en RecordingNotifications")
                    return
                }

                // Handled like typing: a missing field is sent as an empty string.
                _roomActions.tryEmit(
                    RoomAction.UserRecording(socketGenericResponse.roomId ?: "",
                        socketGenericResponse.message ?: "",
                        socketGenericResponse.id360 ?: "")
                )
            }

            TypePetition.ResponseRequestCommute -> {

                // The request id must be a JSON string; a number under that key, or no key at all,
                // gives null and the frame is dropped with a warning.
                val socketRequestId = getValueStringFromJson(message,"id_movil_android")
                if (socketRequestId == null){
                    Log.w("socketMessageReceived","actualizacion de solicitud socket, pero no se encontro requestId \n$message")
                    return
                }
                // Success counts only as a real JSON boolean: "success":"true" as a string, or no
                // key, is taken as false, so the request is updated as failed and no message
                // status is changed.
                val success = getValueBooleanFromJson(message,"success") ?: false
                coroutineScope.launch { serverChatManager.updateSocketRequest(socketRequestId,success) }
                // A message's request id is its android id: a message the server took shows as sent.
                if (success) coroutineScope.launch { serverChatManager.updateStatusMessage(StatusChatMessage.SENT, androidId = socketRequestId) }
            }

            TypePetition.MemberAddedToGroup -> {
                val addParticipantResponse = jsonToClassOrNull(message, AddParticipantResponse::class.java)

                if(addParticipantResponse == null) {
                    Log.e("socketMessageReceived","no fue posible mapear el json de addParticipantResponse")
                    return
                }

                // Keeps the room's participants whose id360 appears in membersAdded; for example
                // participants A, B, C with B added give [B]. The result is null only when the
                // room has no participant list, and an empty match still goes on.
                val usersToAdd = addParticipantResponse.roomResponse.participants?.filter { user ->
                    addParticipantResponse.membersAdded.any { it.id360 == user.id360 }
                }

                if(usersToAdd == null) {
                    Log.e("socketMessageReceived","no se encontraron miembros para agregar a la sala \n$addParticipantResponse")
                    return
                }

                coroutineScope.launch { syncMembersAdded(usersToAdd,this@SocketChatManager) }

                // Called directly but launches its own coroutine, so the socket callback does not
                // wait; it does nothing when the room id is null.
                syncMessageByLastMessageId(addParticipantResponse.roomResponse.id)
            }

            TypePetition.MemberRemovedToGroup -> {
                val removeParticipantResponse = jsonToClassOrNull(message, RemoveParticipantResponse::class.java)

                if(removeParticipantResponse == null) {
                    Log.e("socketMessageReceived","no fue posible mapear el json de removeParticipantResponse")
                    return
                }
                if(removeParticipantResponse.id360Removed == null){
                    Log.e("socketMessageReceived","el response no trae un id360 del miembro a eliminar de la sala")
                    return
                }
                if(removeParticipantResponse.roomResponse.id.isNullOrEmpty()){
                    Log.e("socketMessageReceived","el response no contiene el id de la sala para eliminar el miembro de la misma")
                    return
                }

                // Deleting the member and resyncing the room's messages run as separate coroutines
                // with no order between them.
                coroutineScope.launch { serverChatManager.deleteUserFromRoom(removeParticipantResponse.id360Removed, removeParticipantResponse.roomResponse.id) }
                syncMessageByLastMessageId(removeParticipantResponse.roomResponse.id)
            }

            TypePetition.AppointAsAdministrator -> {
                val addOrRemoveAsAdministratorResponse = jsonToClassOrNull(message, AddOrRemoveAsAdministratorResponse::class.java)

                if(addOrRemoveAsAdministratorResponse == null) {
                    Log.e("socketMessageReceived","no fue posible mapear el json de addOrRemoveAsAdministratorResponse")
                    return
                }
                if(addOrRemoveAsAdministratorResponse.id360UserAffected == null){
                    Log.e("socketMessageReceived","el response no trae un id360 del usuario que sera administrador")
                    return
                }
                if(addOrRemoveAsAdministratorResponse.roomResponse.id.isNullOrEmpty()){
                    Log.e("socketMessageReceived","el response no contiene el id de la sala para hacer administrador al usuario")
                    return
                }

                // Same shape as member removal: after both ids are checked, the role change and
                // the message resync are launched separately.
                coroutineScope.launch { serverChatManager.appointAsAdministrator(addOrRemoveAsAdministratorResponse.id360UserAffected, addOrRemoveAsAdministratorResponse.roomResponse.id) }
                syncMessageByLastMessageId(addOrRemoveAsAdministratorResponse.roomResponse.id)
            }

            // Mirrors AppointAsAdministrator but calls removeAsAdministrator; both events share
            // the same response class.
            TypePetition.RemoveAsAdministrator -> {
                val addOrRemoveAsAdministratorResponse = jsonToClassOrNull(message, AddOrRemoveAsAdministratorResponse::class.java)

                if(addOrRemoveAsAdministratorResponse == null) {
                    Log.e("socketMessageReceived","no fue posible mapear el json de addOrRemoveAsAdministratorResponse")
                    return
                }
                if(addOrRemoveAsAdministratorResponse.id360UserAffected == null){
                    Log.e("socketMessageReceived","el response no trae un id360 del usuario que se removera rol administrador")
                    return
                }
                if(addOrRemoveAsAdministratorResponse.roomResponse.id.isNullOrEmpty()){
                    Log.e("socketMessageReceived","el response no contiene el id de la sala para eliminar rol administrador")
                    return
                }

                coroutineScope.launch { serverChatManager.removeAsAdministrator(addOrRemoveAsAdministratorResponse.id360UserAffected, addOrRemoveAsAdministratorResponse.roomResponse.id) }
                syncMessageByLastMessageId(addOrRemoveAsAdministratorResponse.roomResponse.id)
            }

            TypePetition.UpdateRoomIcon -> {
                val socketRoomResponse = jsonToClassOrNull(message, SocketRoomResponse::class.java)

                if(socketRoomResponse == null) {
                    Log.e("socketMessageReceived","no fue posible mapear el json de socketRoomResponse en UpdateRoomIcon")
                    return
                }
                // A SocketRoomResponse can arrive with no room object, so that is checked before
                // its id.
                if(socketRoomResponse.roomResponse == null) {
                    Log.e("socketMessageReceived","el response no tiene informacion de sala")
                    return
                }
                if(socketRoomResponse.roomResponse.id.isNullOrEmpty()){
                    Log.e("socketMessageReceived","el response no contiene el id de la sala para actualizar icono")
                    return
                }

                // The icon update and the message resync are independent coroutines.
                coroutineScope.launch { updateRoomIconSocket(socketRoomResponse,this@SocketChatManager) }
                syncMessageByLastMessageId(socketRoomResponse.roomResponse.id)
            }

            // Name and description updates follow the icon branch: the same three checks, then
            // their own update function plus a message resync.
            TypePetition.UpdateRoomName -> {
                val roomResponse = jsonToClassOrNull(message, SocketRoomResponse::class.java)

                if(roomResponse == null) {
                    Log.e("socketMessageReceived","no fue posible mapear el json de roomResponse en UpdateRoomName")
                    return
                }
                if(roomResponse.roomResponse == null) {
                    Log.e("socketMessageReceived","el response no tiene informacion de sala")
                    return
                }
                if(roomResponse.roomResponse.id.isNullOrEmpty()){
                    Log.e("socketMessageReceived","el response no contiene el id de la sala para actualizar nombre")
                    return
                }

                coroutineScope.launch { updateRoomNameSocket(roomResponse,this@SocketChatManager) }
                syncMessageByLastMessageId(roomResponse.roomResponse.id)
            }

            TypePetition.UpdateRoomDescription -> {
                val roomResponse = jsonToClassOrNull(message, SocketRoomResponse::class.java)

                if(roomResponse == null) {
                    Log.e("socketMessageReceived","no fue posible mapear el json de roomResponse en UpdateRoomDescription")
                    return
                }
                if(roomResponse.roomResponse == null) {
                    Log.e("socketMessageReceived","el response no tiene informacion de sala")
                    return
                }
                if(roomResponse.roomResponse.id.isNullOrEmpty()){
                    Log.e("socketMessageReceived","el response no contiene el id de la sala para actualizar descripcion \n $roomResponse")
                    return
                }

                coroutineScope.launch { updateRoomDescriptionSocket(roomResponse,this@SocketChatManager) }
                syncMessageByLastMessageId(roomResponse.roomResponse.id)
            }

            TypePetition.ConversationReceived -> {
                val roomResponse = jsonToClassOrNull(message, SocketGenericResponse::class.java)

                if(roomResponse == null) {
                    Log.e("socketMessageReceived","no fue posible mapear el json de roomResponse en ConversationReceived")
                    return
                }
                if(roomResponse.roomId.isNullOrEmpty()){
                    Log.e("socketMessageReceived","el response no contiene el id de la sala para actualizar la sala \n $roomResponse")
                    return
                }

                // The room id is checked as non-empty but not passed on: a received conversation
                // triggers a full room and user resync.
                coroutineScope.launch { serverChatManager.syncRoomsAndUsers() }
            }

            TypePetition.ConversationRead -> {
                val roomResponse = jsonToClassOrNull(message, SocketGenericResponse::class.java)

                if(roomResponse == null) {
                    Log.e("socketMessageReceived","no fue posible mapear el json de roomResponse en ConversationRead")
                    return
                }
                // Only a null id is rejected here, while ConversationReceived also rejects an
                // empty one.
                if(roomResponse.roomId == null){
                    Log.e("socketMessageReceived","el response no contiene el id de la sala para actualizar la sala \n $roomResponse")
                    return
                }

                // The full resync and marking the room's unread messages as READ run concurrently,
                // in no set order.
                coroutineScope.launch { serverChatManager.syncRoomsAndUsers() }
                coroutineScope.launch { serverChatManager.updateStatusAllMessageUnRead(StatusChatMessage.READ,roomResponse.roomId) }
            }

            TypePetition.ClosedRoom -> {
                val roomResponse = jsonToClassOrNull(message, SocketRoomResponse::class.java)

                if(roomResponse == null) {
                    Log.e("socketMessageReceived","no fue posible mapear el json de roomResponse en ClosedRoom")
                    return
                }
                if(roomResponse.roomResponse == null) {
                    Log.e("socketMessageReceived","el response no tiene informacion de sala")
                    return
                }
                if(roomResponse.roomResponse.id.isNullOrEmpty()){
                    Log.e("socketMessageReceived","el response no contiene el id de la sala para actualizar la sala \n $roomResponse")
                    return
                }

                // A closed room is handled by resyncing all rooms and users rather than by
                // changing this room directly.
                coroutineScope.launch { serverChatManager.syncRoomsAndUsers() }
            }

            TypePetition.PetitionCommute -> {

                // Both values are read straight from the raw JSON: the code must be a JSON number
                // and the room id a JSON string, otherwise the helpers return null and the frame
                // is dropped.
                val petitionCommuteCode = getValueIntFromJson(message,"peticion__conmutador")
                val petitionCommuteRoomId = getValueStringFromJson(message,"id_sala")

                if(petitionCommuteCode == null){
                    Log.e("socketMessageReceived","no se encontro el id de la peticion para PetitionCommute")
                    return
                }
                if(petitionCommuteRoomId == null ){
                    Log.e("socketMessageReceived","no se encontro el id de la sala para PetitionCommute")
                    return
                }
                // The numeric code is matched against StatusChatRoom codes; a code with no entry
                // ends the handling with no log.
                val statusChatRoom = StatusChatRoom.entries.find { it.code == petitionCommuteCode } ?: return

                coroutineScope.launch { handlePetitionCommute(statusChatRoom,this@SocketChatManager,petitionCommuteRoomId) }
            }

            // getPetition still recognises these types, so they avoid the warning for unmapped
            // frames, but they start no work.
            TypePetition.ChangeRoomStatus, TypePetition.PeruClosedRoom -> {
                // no requieren acción
            }
        }
    }

    /**
     * Errors do nothing here; running syncs are cancelled only through socketDisconnect.
     */
    override fun socketError(throwable: Throwable) {

    }

    override fun socketDisconnect() {
        // Cancels every sync still running or queued from earlier events. Events that arrive
        // before the next socketConnect launch nothing. A replaced socket's late close leaves the
        // connected one that replaced it alone.
        if (webSocket?.hasDisconnected() == false && webSocket?.statusSocket?.value is WebSocketStatus.Connected) return
        // Cancelling the SupervisorJob cancels every child coroutine; the scope keeps this
        // cancelled job, which is why socketConnect checks isActive before building a new pair.
        job.cancel()
    }

    /**
     * Reconnect callbacks do nothing; the scope is renewed only in socketConnect.
     */
    override fun socketReconnectSuccess(webSocket: okhttp3.WebSocket) {

    }

    override fun trySocketReconnect() {
    }

    // endregion

    // region socket methods

    fun sendMessage(messageRequest: MessageRequest) {
        // Throws when connectSocket never ran; otherwise the request goes to the current socket,
        // and no status check is made here, even for a socket kept after disconnectSocket.
        val webSocket = webSocket
            ?: throw UninitializedPropertyAccessException("lateinit property webSocket has not been initialized")
        webSocket.sendJson(messageRequest)
    }

    // endregion

    // region Methods

    private fun <T> jsonToClassOrNull(json:String,classOfT: Class<T>): T? {
        return try{
            Gson().fromJson(json,classOfT)
        }catch (e:Throwable){
            null
        }
    }

    private fun getValueStringFromJson(json:String,key:String):String?{
        return try{
            // A missing key gives a null element, and the call on it throws inside the try, so the
            // result is null, as it is for JSON that is not an object.
            val jsonElement = JsonParser.parseString(json).asJsonObject[key]
            // Only a JSON string counts; {"k":5} gives null rather than "5".
            if(jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isString) {
                jsonElement.asString
            }else{
                null
            }
        }catch (e:Throwable){
            null
        }
    }

    private fun getValueIntFromJson(json:String,key:String):Int?{
        return try{
            val jsonElement = JsonParser.parseString(json).asJsonObject[key]
            if(jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isNumber) {
                // A number sent as a string, such as {"k":"3"}, gives null.
                jsonElement.asInt
            }else{
                null
            }
        }catch (e:Throwable){
            null
        }
    }

    private fun getValueBooleanFromJson(json:String,key:String):Boolean?{
        return try{
            val jsonElement = JsonParser.parseString(json).asJsonObject[key]
            // Only the literals true and false count; the string "true" gives null.
            if(jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isBoolean) {
                jsonElement.asBoolean
            }else{
                null
            }
        }catch (e:Throwable){
            null
        }
    }

    /**
     * Tests the TypePetition entries in declaration order and returns the first whose code is a
     * key set to boolean true or to the string "true" in any letter case, so "TRUE" matches while
     * false, "false" or 1 do not. If a frame sets two such keys, the entry declared first wins.
     * Frames that are not JSON objects give null.
     */
    private fun getPetition(json: String):Petition?{
        val typePetition = try{
            val jsonElement = JsonParser.parseString(json).asJsonObject
            TypePetition.entries.find {
                jsonElement.has(it.code) && !jsonElement[it.code].isJsonNull && when{
                    jsonElement[it.code].isJsonPrimitive && jsonElement[it.code].asJsonPrimitive.isBoolean -> {
                        jsonElement[it.code].asBoolean
                    }
                    jsonElement[it.code].isJsonPrimitive && jsonElement[it.code].asJsonPrimitive.isString -> {
                        jsonElement[it.code].asString.equals("true",true)
                    }
                    else -> false
                }
            }
        }catch (e:Throwable){
            null
        }
        // Parsed only to fill the room and user ids; a failure here still returns a Petition with
        // both ids null, and in this class those ids appear only in the log line of
        // socketMessageReceived.
        val socketGenericResponse = if(typePetition == null) null else try {
            Gson().fromJson(json, SocketGenericResponse::class.java)
        } catch (e:Throwable){
            null
        }

        return if(typePetition == null) null else
            Petition(
                typePetition,
                socketGenericResponse?.roomId,
                socketGenericResponse?.id360
            )
    }

    /**
     * A null id does nothing; otherwise the sync is launched on the current scope, so callers
     * return at once.
     */
    private fun syncMessageByLastMessageId(roomId:String?){
        roomId?.also { roomId ->
            coroutineScope.launch { serverChatManager.syncMessagesByLastMessageId(roomId, false) }
        }
    }

    // endregion
}
