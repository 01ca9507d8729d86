/*
 * Registers the communication section of the navigation graph as a nested graph with two
 * destinations: a tabbed list of recent chats and the directory, and a single chat room that can
 * also be reached by deep link. Each destination gets its own ChatViewModel from Hilt, while one
 * DownloadViewModel is passed in and shared by both. Each screen collects view-model state as
 * Compose state and turns one-shot events into navigation or file-opening side effects. Both
 * destinations show the shared download UI and handle its open-file events.
 */
package com.global.imac.global360.core.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import androidx.paging.compose.collectAsLazyPagingItems
import com.global.imac.global360.core.viewmodels.communication.ChatEvent
import com.global.imac.global360.core.viewmodels.communication.ChatViewModel
import com.global.imac.global360.core.viewmodels.download.DownloadEvent
import com.global.imac.global360.core.viewmodels.download.DownloadViewModel
import com.global.imac.global360.extras.manager.RequestFileManager
import com.global.imac.global360.extras.manager.Result
import com.global.imac.global360.framework.intent.openFileWithOtherApp
import com.global.imac.global360.framework.intent.sendEmailIntent
import com.global.imac.global360.ui.app.LocalFileRequester
import com.global.imac.global360.ui.screens.communication.ChatsRecentScreen
import com.global.imac.global360.ui.screens.communication.CommTab
import com.global.imac.global360.ui.screens.communication.CommunicationScaffold
import com.global.imac.global360.ui.screens.communication.ContactsScreen
import com.global.imac.global360.ui.screens.communication.chat.ChatScreen

/**
 * Takes the DownloadViewModel as a parameter instead of creating it per destination, so download
 * state and events stay the same when moving between the chat list and a room.
 */
fun NavGraphBuilder.navCommunication(
    navController: NavHostController,
    downloadViewModel: DownloadViewModel,
) {
    // Navigating to Communication lands on Chats, because that is the start destination.
    navigation<Communication>(startDestination = Chats) {
        composable<Chats> {
            // hiltViewModel() with no arguments scopes the instance to this back stack entry, so
            // it is a different ChatViewModel from the one in the Chat destination.
            val chatViewModel: ChatViewModel = hiltViewModel()
            val commState by chatViewModel.state.collectAsStateWithLifecycle()
            val downloadState by downloadViewModel.state.collectAsStateWithLifecycle()
            val chatEvent by chatViewModel.event.observeAsState()
            val openFileContext = LocalContext.current
            val downloadEvent by downloadViewModel.event.observeAsState()

            // The download UI is shown here too, so open-file events are consumed on this screen.
            LaunchedEffect(downloadEvent) {
                // When no event has arrived yet, or the wrapper returns null, the effect returns
                // without doing anything. Otherwise the effect reruns whenever a new event object
                // is observed.
                val event =
                    downloadEvent?.getContentIfNotHandled() ?: return@LaunchedEffect
                when (event) {
                    is DownloadEvent.OpenFile -> {
                        openFileWithOtherApp(openFileContext, event.uri)
                    }
                }
            }

            // Directory selections call newChat rather than navigating directly. Navigation to a
            // room happens here, when the view model emits OpenChat.
            LaunchedEffect(chatEvent) {
                val event =
                    chatEvent?.getContentIfNotHandled() ?: return@LaunchedEffect
                when (event) {
                    is ChatEvent.OpenChat -> navController.navigate(Chat(event.roomId))
                }
            }

            // Keyed on the view model so recompositions reuse the same pager instead of calling
            // roomPager again and restarting paging.
            val chatRoomPager = remember(chatViewModel) {
                chatViewModel.roomPager()
            }
            val chatRooms = chatRoomPager.collectAsLazyPagingItems()
            // The Unit key makes the sync run once each time this destination enters composition,
            // not on every recomposition.
            LaunchedEffect(Unit) { chatViewModel.syncRoomsAndDirectory() }

            // The tab shown comes from commState.currentTab, and onChangeTab feeds tab changes
            // back to the view model, so the view model owns the selected tab.
            CommunicationScaffold(
                current = commState.currentTab,
                downloadStateUI = downloadState.downloadStateUI,
                onOpenFile = downloadViewModel::openDownloadedFile,
                onDismissDownloadUI = downloadViewModel::dismissDownloadUI,
                onTabSelected = chatViewModel::onChangeTab,
                content = {
                    when (commState.currentTab) {
                        CommTab.CHATS -> {
                            ChatsRecentScreen(
                                chatRooms = chatRooms,
                                onChatClick = {
                                    navController.navigate(Chat(it))
                                }
                            )
                        }

                        // The context is read inside this branch because it is needed only for the
                        // email intent.
                        CommTab.DIRECTORY -> {
                            val context = LocalContext.current
                            ContactsScreen(
                                directory = commState.directory,
                                navigateToChat = chatViewModel::newChat,
                                navigateToEmail = { email -> context.startActivity(sendEmailIntent(email)) }
                            )
                        }
                    }
                },
                onClose = {
                    navController.popBackStack()
                }
            )
        }

        // A URI matching the pattern fills the Chat route's roomId from the path segment after
        // "chat/". The same destination therefore opens from inside the app and from outside
        // links.
        composable<Chat>(
            deepLinks = listOf(navDeepLink { uriPattern = "app360://chat/{roomId}" })
        ) { navBackStackEntry ->
            val context = LocalContext.current
            // Decodes the typed route arguments, whether they came from navigate(Chat(...)) or
            // from the deep link.
            val chat = navBackStackEntry.toRoute<Chat>()
            val chatViewModel: ChatViewModel = hiltViewModel()
            val commState by chatViewModel.state.collectAsStateWithLifecycle()
            val downloadState by downloadViewModel.state.collectAsStateWithLifecycle()
            val downloadEvent by downloadViewModel.event.observeAsState()

            LaunchedEffect(downloadEvent) {
                val event =
                    downloadEvent?.getContentIfNotHandled() ?: return@LaunchedEffect
                when (event) {
                    is DownloadEvent.OpenFile -> {
                        openFileWithOtherApp(context, event.uri)
                    }
                }
            }

            // Calls initRoom and then markMessagesAsRead for the room, and runs both again if the
            // roomId changes while this entry stays composed.
            LaunchedEffect(chat.roomId) {
                chatViewModel.initRoom(chat.roomId)
                chatViewModel.markMessagesAsRead(chat.roomId)
            }

            // Keyed on roomId so the message pager is rebuilt only when the room changes.
            val messagesPager = remember(chat.roomId) {
                chatViewModel.messagesPager(chat.roomId)
            }
            val messages = messagesPager.collectAsLazyPagingItems()

            // The file request flow is composed only while the state holds a fileType. A success
            // sends the chosen file, and every other result calls clearFileSelection.
            commState.fileType?.let { fType ->
                RequestFileManager(
                    fileType = fType,
                    fileRequester = LocalFileRequester.current
                ) { result ->
                    when (result) {
                        is Result.Success -> chatViewModel.onSendFile(result.fileDetail)
                        is Result.Error -> chatViewModel.clearFileSelection()
                        is Result.NoPermission -> chatViewModel.clearFileSelection()
                        is Result.NoSelectFile -> chatViewModel.clearFileSelection()
                    }
                }
            }

            // While currentRoom is null, the title falls back to "Chat" and the photo to a fixed
            // image URL. The download callbacks go to the shared DownloadViewModel.
            ChatScreen(
                messages = messages,
                onBackTopBar = { navController.popBackStack() },
                title = commState.currentRoom?.title ?: "Chat",
                messageText = commState.messageText,
                onTextMessageChanged = chatViewModel::onMessageTextChange,
                onSendMessage = chatViewModel::sendMessage,
                photoUrl = commState.currentRoom?.photoUrl
                    ?: "https://storage.example/public/MobileCard/perfil.png",
                roomActions = commState.roomActions,
                onSelectFile = chatViewModel::onSelectedFile,
                downloadUI = downloadState.downloadStateUI,
                onDismissDownload = downloadViewModel::dismissDownloadUI,
                onDownload = downloadViewModel::openDownloadedFile,
                onDownloadFileItem = downloadViewModel::onDownloadFileItemFromChat
            )
        }
    }
}
