/*
 * Holds the state of the chat screens: the tab, the typed text, the chosen file type, the
 * directory, the open room and short-lived typing or recording indicators. It exposes these as one
 * StateFlow, and one-shot navigation events go out through LiveData. Creating the object connects
 * the chat socket and loads the directory. initRoom must run first, because currentRoomId is only
 * filled once its room observer emits, and sendMessage and onSendFile depend on it. Chat, socket
 * and upload work goes through managers taken from LibData360Provider, and each result is written
 * back as a copy of the state.
 */
package com.global.imac.global360.core.viewmodels.communication

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.ui.screens.communication.CommTab
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.CreateNewRoomPrivateRequest
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.chat.ChatManager
import com.global.imac.libdata360.domain.managers.chat.RoomAction
import com.global.imac.libdata360.domain.managers.chat.SocketChatManager
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.FileChatMessageModel
import com.global.imac.libdata360.domain.models.chat.RoomModel
import com.global.imac.libdata360.domain.models.chat.enums.TypeFileOfMessageModel
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.common.enums.StatusFile
import com.global.imac.libdata360.domain.usecases.work.GetDirectoryUseCase
import com.global.imac.libdata360.utils.FileDetail
import com.global.imac.libdata360.utils.FileType

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ChatViewModel @Inject constructor(
    @ApplicationContext private val context: Context
): ViewModel() {
    /**
     * chatManager and socketManager are public, so code outside this class can call them directly
     * as well as through the methods below.
     */
    val chatManager: ChatManager = LibData360Provider.provideChatManager()
    val socketManager: SocketChatManager = LibData360Provider.provideSocketChatManager()
    private val s3Manager = LibData360Provider.provideS3Manager()
    private val getDirectoryUseCase: GetDirectoryUseCase = LibData360Provider.provideGetDirectoryUseCase()

    /**
     * Only newChat posts here, wrapping ChatEvent.OpenChat with the room it created.
     */
    private val _event = MutableLiveData<Event<ChatEvent>>()
    val event: LiveData<Event<ChatEvent>> = _event

    /**
     * Every change goes through update with copy, which compares and sets atomically, so writers
     * on IO and Main coroutines do not overwrite each other's fields.
     */
    private val _state = MutableStateFlow(ChatUiState())
    val state: StateFlow<ChatUiState> = _state.asStateFlow()

    /**
     * Keeps the collector for the open room so the next observeRoom call can cancel it; without
     * that, two rooms would keep overwriting currentRoomId in turn.
     */
    private var observeRoomJob: Job? = null


    /**
     * The socket connects when the ViewModel is created, and the directory is loaded only once
     * here, not refreshed later.
     */
    init {
        socketManager.connectSocket()
        viewModelScope.launch() {
            _state.update { it.copy(directory = getDirectoryUseCase.getAll()) }
        }
    }

     /**
      * Suspends until the manager finishes, so the caller supplies the coroutine and decides what
      * runs after it.
      */
     suspend fun syncRoomsAndDirectory() {
         chatManager.syncRoomsAndDirectory()
     }

     /**
      * currentRoomId is not set at once but only when observeRoom's first emission arrives, so a
      * NewMessage for this room that comes before then is not marked read.
      */
     fun initRoom(roomId: String) {
         observeRoom(roomId)
         syncMessages(roomId)
         viewModelScope.launch() {
             // collect handles one action at a time, so while a 4-second delay below is running,
             // the next action waits. NewMessage is still marked read, but only after that delay
             // ends. Each call to initRoom starts another collector and sync that last until the
             // ViewModel is cleared; the previous room observer is cancelled.
             socketManager.roomActions.collect() { rooms ->
                 if (rooms is RoomAction.NewMessage){
                     // For example, a NewMessage for room "b" while room "a" is open is ignored
                     // here, and "b" stays unread.
                     if (rooms.roomId == _state.value.currentRoomId) {
                         chatManager.markRoomRead(rooms.roomId)
                     }
                 }else if (_state.value.roomActions == null){
                     // Typing/recording indicators are shown for a few seconds, then cleared
                     when (rooms) {
                         is RoomAction.UserRecording -> { setRoomActions(rooms); delay(4000); clearRoomActions() }
                         is RoomAction.UserTyping -> { setRoomActions(rooms); delay(4000); clearRoomActions() }
                         else -> {}
                     }
                 }
             }
         }
    }

    /**
     * Used only by the collector in initRoom, which clears the indicator again after its delay.
     */
    private fun setRoomActions(message: RoomAction) {
        _state.update { it.copy(roomActions = message) }
    }

    private fun clearRoomActions() {
        _state.update{ it.copy(roomActions = null) }
    }

    /**
     * Opens a private room between the stored Id360 of this user and toId360, working on the IO
     * dispatcher.
     */
    fun newChat(toId360: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = chatManager.createPrivateRoom(
                createNewRoomPrivateRequest = CreateNewRoomPrivateRequest(
                    Datastore360.getId360(),
                    toId360
                )
            )
            // A failed call and a success without data show the same toast, and neither posts an
            // event.
            when (result) {
                is Result.Error -> {
                    // Toast has to be shown on the main thread, so the coroutine switches there
                    // from IO.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, "Error creating chat room", Toast.LENGTH_LONG).show()
                    }
                }
                is Result.Success -> {
                    val data = result.data
                    if (data != null) {
                        // postValue is used because this code runs on an IO thread, where setValue
                        // is not allowed.
                        _event.postValue(Event(ChatEvent.OpenChat(data)))
                    } else {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(context, "Error creating chat room", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

     fun onChangeTab(tab: CommTab) {
        _state.update { it.copy(currentTab = tab) }
     }

    fun markMessagesAsRead(roomId: String) {
        // Fire and forget: nothing is reported back if marking the room read fails.
        viewModelScope.launch(Dispatchers.IO) { chatManager.markRoomRead(roomId) }
    }

    fun onMessageTextChange(newText: String) {
        _state.update { it.copy(messageText = newText) }
    }

    fun sendMessage() {
        // isBlank stops messages made only of whitespace, such as "   ", but text that passes is
        // sent untrimmed.
        if (_state.value.messageText.isBlank()) return
        viewModelScope.launch{
            // If no room has been observed yet, nothing is sent and the typed text stays in place.
            val roomId = _state.value.currentRoomId ?: return@launch
            val text = _state.value.messageText
            // The input is cleared only after sendMessageText succeeds; a failed send keeps the text.
            runCatching { chatManager.sendMessageText(roomId, text) }
                .onSuccess { _state.update { it.copy(messageText = "") } }
        }
    }

    /**
     * Each call builds and caches a new pager flow, so calling it again gives a separate stream
     * rather than the earlier one.
     */
    fun roomPager(): Flow<PagingData<RoomModel>> =
        chatManager.roomsPager().cachedIn(viewModelScope)

    fun messagesPager(roomId: String): Flow<PagingData<ChatMessageModel>> =
        chatManager.messagesPager(roomId).cachedIn(viewModelScope)

    fun onSelectedFile(fileType: FileType) {
        _state.update { it.copy(fileType = fileType) }
    }

    fun onSendFile(fileDetail: FileDetail) {
        viewModelScope.launch {
            // The folder path uses currentRoomId at call time, so room "abc" uploads under
            // "public/mobil/android/chat/abc". collectLatest cancels the handling of one event
            // when the next event arrives.
            s3Manager.upload(uri = fileDetail.uri, folderUrl = "public/mobil/android/chat/${state.value.currentRoomId}").collectLatest() {
                when (it) {
                    is S3Manager.UploadEvent.Success -> {
                        // checkNotNull throws IllegalStateException if the current room id is null
                        // when the upload succeeds; that and a failed send are caught here, and the
                        // caption is still cleared below.
                        runCatching { chatManager.sendMessageFiles(
                            roomId = checkNotNull(_state.value.currentRoomId),
                            pairFiles = Pair(
                                _state.value.messageText,
                                listOf(
                                    FileChatMessageModel.empty().copy(
                                        0L,
                                        nameFile = fileDetail.originalName,
                                        size = fileDetail.size,
                                        extension = fileDetail.extension,
                                        urlFile = it.key,
                                        null,
                                        0L,
                                        type = TypeFileOfMessageModel.getByExtension(fileDetail.extension),
                                        statusFile = StatusFile.NOT_DOWNLOADED
                                    )
                                )
                            )
                        ) }
                        // Clears the caption and the file selection as soon as the send attempt
                        // ends, whether or not it succeeded.
                        _state.update { state -> state.copy(messageText = "", fileType = null) }
                    }
                    is S3Manager.UploadEvent.Progress -> {

                    }
                    is S3Manager.UploadEvent.Error -> {
                        // viewModelScope runs on the main dispatcher, so this toast needs no
                        // thread switch.
                        Toast.makeText(context, it.cause.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
            // Runs once the upload flow completes, including after an Error, so a failed upload
            // also drops the caption and the selected file type.
            _state.update { it.copy(messageText = "", fileType = null) }
        }
    }

    fun clearFileSelection() {
        _state.update { it.copy(fileType = null) }
    }

    private fun observeRoom(roomId: String) {
        // Cancels the previous room's collector first, so only one room writes currentRoomId and
        // currentRoom at a time.
        observeRoomJob?.cancel()
        observeRoomJob = viewModelScope.launch { chatManager.observeRoom(roomId).collectLatest { room ->
            _state.update { it.copy(currentRoomId = roomId, currentRoom = room) }
        } }
    }

    private fun syncMessages(roomId: String) {
        // Starts without waiting for observeRoom, so message syncing and room observation run at
        // the same time.
        viewModelScope.launch(Dispatchers.IO){
            chatManager.syncMessagesUntilId(roomId, null, false)
        }
    }


}
