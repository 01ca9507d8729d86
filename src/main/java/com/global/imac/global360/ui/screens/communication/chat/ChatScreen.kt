/*
 * Renders a paged chat room and passes each user action to the caller through callbacks; it holds
 * no message or draft text of its own. ChatScreen lays out a Scaffold. Its top bar shows the
 * avatar, the title, a typing or recording notice and, while a download is active, the download
 * banner. Its bottom bar is ChatInput, and its body is a reversed LazyColumn of ChatMessageItem
 * bubbles, which draw their attachments with ChatFileItem. The only local state is the attachment
 * menu's open flag and the key used to keep the list pinned to the newest message.
 */
package com.global.imac.global360.ui.screens.communication.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.InsertDriveFile
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.global.imac.global360.R
import com.global.imac.global360.core.viewmodels.download.DownloadStateUI
import com.global.imac.global360.core.viewmodels.download.DownloadStatusUI
import com.global.imac.global360.ui.components.multimedia.photos.Avatar
import com.global.imac.libdata360.domain.managers.chat.RoomAction
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.FileChatMessageModel
import com.global.imac.libdata360.domain.models.common.enums.StatusFile
import com.global.imac.libdata360.utils.FileType
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Conversation of one room: messages newest at the bottom, the typing or recording notice of the
 * other members under the title, the download banner, and the input row with attachments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreen(
    messages: LazyPagingItems<ChatMessageModel>,
    onBackTopBar: () -> Unit,
    title: String,
    messageText: String,
    onTextMessageChanged: (String) -> Unit,
    onSendMessage: () -> Unit,
    photoUrl: String,
    roomActions: RoomAction?,
    onSelectFile: (FileType) -> Unit,
    downloadUI: DownloadStateUI,
    onDismissDownload: () -> Unit,
    onDownload: () -> Unit,
    onDownloadFileItem: (FileChatMessageModel) -> Unit
) {
    // The top bar is a Column so the download banner can sit under the app bar and share its
    // primary background.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primary)
            ) {
                TopAppBar(
                    title = {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The title doubles as the avatar's content description.
                            Avatar(url = photoUrl, size = 40.dp, contentDescription = title)
                            Column {
                                Text(
                                    text = title,
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    style = MaterialTheme.typography.titleMedium
                                )
                                // Typing and recording notices carry their own text; the others
                                // are not shown here.
                                val notice = when (roomActions) {
                                    is RoomAction.UserTyping -> roomActions.message
                                    is RoomAction.UserRecording -> roomActions.message
                                    else -> null
                                }
                                // With no notice the subtitle line is left out rather than drawn
                                // empty, so the title stands alone in the bar.
                                if (notice != null) {
                                    Text(
                                        text = notice,
                                        color = MaterialTheme.colorScheme.onPrimary,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            }
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = onBackTopBar) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Back",
                                tint = MaterialTheme.colorScheme.onPrimary
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                )
                // The banner shows for every status except IDLE and animates in and out. Its
                // visibility follows downloadUI.status alone, so it hides only once the caller's
                // status is IDLE again.
                AnimatedVisibility(
                    visible = downloadUI.status != DownloadStatusUI.IDLE,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The banner's open action receives onDownload; onDownloadFileItem is used
                    // only for taps on single attachments.
                    DownloadUiState(
                        downloadStateUI = downloadUI,
                        onOpenFile = onDownload,
                        onDismissDownloadUI = onDismissDownload
                    )
                }
            }
        },
        bottomBar = {
            ChatInput(
                messageText = messageText,
                onTextMessageChanged = onTextMessageChanged,
                onSendMessage = onSendMessage,
                onSelectFile = onSelectFile
            )
        }
    ) { paddingValues ->
        // The pager gives the newest message first, so the list is drawn from the bottom up.
        // While the newest message shown is in view, the list follows a newer one. The list keeps its
        // first visible item by key, so rows added below it would otherwise stay out of view.
        val listState = rememberLazyListState()
        // peek reads the newest loaded item without telling the pager it was accessed, unlike
        // messages[index], so working out this key loads nothing. The key falls back to
        // uniqueIdByClient when messageId is null, the same rule as the item key below. It is null
        // while the list is empty or the first slot is still a placeholder.
        val newestKey = if (messages.itemCount > 0) messages.peek(0)?.let { it.messageId ?: it.uniqueIdByClient } else null
        // Key of the newest message as of the last run of the effect; it is null until a first
        // message has been seen.
        var shownNewestKey by remember { mutableStateOf<Any?>(null) }
        // The effect runs again whenever the newest key changes, including when the first page
        // loads.
        LaunchedEffect(newestKey) {
            // An empty list leaves shownNewestKey as it was, so the pinning decision carries over
            // once messages come back.
            if (newestKey == null) return@LaunchedEffect
            // Trace: on the first load shownNewestKey is null, so the list jumps to the bottom.
            // Later, A is the newest message and is on screen when B arrives. A is among the
            // visible keys, so the list scrolls to B. If the user had scrolled up and A is off
            // screen, atNewest is false and the position is kept.
            val atNewest = shownNewestKey == null || listState.layoutInfo.visibleItemsInfo.any { it.key == shownNewestKey }
            if (atNewest) listState.scrollToItem(0)
            // The key is stored after the decision, so the next change is compared with the
            // message that was newest before it.
            shownNewestKey = newestKey
        }
        // reverseLayout puts index 0, the newest message, at the bottom, and the list starts
        // there.
        LazyColumn(
            state = listState,
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(horizontal = 8.dp),
            reverseLayout = true
        ) {
            items(
                count = messages.itemCount,
                // Messages from other clients carry no client id, so the local id is the key.
                key = messages.itemKey { it.messageId ?: it.uniqueIdByClient }
            ) { index ->
                val message = messages[index] ?: return@items
                // Reaching this call means the item was loaded. The index access above also tells
                // the pager which position is in view, which drives loading of further pages,
                // while placeholders return early and draw nothing.
                ChatMessageItem(message = message, onDownloadFileItem = onDownloadFileItem)
            }
        }
    }
}

/**
 * Input row with the attachment menu, a multi-line text field and the send button. The text is
 * hoisted to the caller; only the menu's open flag lives here.
 */
@Composable
private fun ChatInput(
    messageText: String,
    onTextMessageChanged: (String) -> Unit,
    onSendMessage: () -> Unit,
    onSelectFile: (FileType) -> Unit
) {
    // Remembered in this composition, so the menu starts closed again if ChatInput leaves and
    // re-enters composition.
    var showAttachMenu by remember { mutableStateOf(false) }

    // navigationBarsPadding and imePadding lift the row above the system navigation bar and the
    // keyboard. The background comes first, so it also fills those insets.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .navigationBarsPadding()
            .imePadding()
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box anchors the DropdownMenu to the position of the attach button.
        Box {
            IconButton(onClick = { showAttachMenu = true }) {
                Icon(imageVector = Icons.Filled.AttachFile, contentDescription = null)
            }
            // Each item closes the menu before it calls onSelectFile, so the menu is already gone
            // when a picker opens.
            DropdownMenu(
                expanded = showAttachMenu,
                onDismissRequest = { showAttachMenu = false }
            ) {
                // The picker kinds a chat can send: photos or videos, the camera, or any document.
                listOf(
                    FileType.IMAGES_AND_VIDEOS to "Foto o video",
                    FileType.PICTURE_CAMERA to "Cámara",
                    FileType.ANY to "Documento"
                ).forEach { (type, label) ->
                    DropdownMenuItem(
                        text = { Text(label) },
                        onClick = {
                            showAttachMenu = false
                            onSelectFile(type)
                        }
                    )
                }
            }
        }
        // weight(1f) gives the field all the width the two buttons leave. It grows up to four
        // lines and then scrolls.
        OutlinedTextField(
            value = messageText,
            onValueChange = onTextMessageChanged,
            modifier = Modifier.weight(1f),
            placeholder = { Text(stringResource(R.string.chat_message_hint)) },
            maxLines = 4,
            shape = RoundedCornerShape(24.dp)
        )
        // Sending is disabled while the text is empty or only whitespace, so onSendMessage is
        // called only when there is visible text.
        IconButton(
            onClick = onSendMessage,
            enabled = messageText.isNotBlank()
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Send,
                contentDescription = stringResource(R.string.send),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * One message bubble. Own messages align right on primaryContainer and others align left on
 * surfaceVariant. The content stacks the sender name, the attachments, the text and a time line.
 */
@Composable
private fun ChatMessageItem(
    message: ChatMessageModel,
    onDownloadFileItem: (FileChatMessageModel) -> Unit
) {
    val bubbleColor = if (message.sentByMe) MaterialTheme.colorScheme.primaryContainer
    else MaterialTheme.colorScheme.surfaceVariant

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = if (message.sentByMe) Arrangement.End else Arrangement.Start
    ) {
        // Bubbles are capped at 300dp wide, and short messages shrink to fit their content.
        Column(
            modifier = Modifier
                .widthIn(max = 300.dp)
                .background(bubbleColor, RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            // Messages of others name their sender.
            if (!message.sentByMe && !message.senderName.isNullOrEmpty()) {
                Text(
                    text = message.senderName,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // All attachments are drawn before the text, so a message with files and a caption
            // shows the files first.
            message.filesChatMessageModel.forEach { file ->
                ChatFileItem(file = file, onDownloadFileItem = onDownloadFileItem)
            }
            // Null or empty text draws nothing, so a message with only files has no blank text
            // line.
            if (!message.textOfMessage.isNullOrEmpty()) {
                Text(
                    text = message.textOfMessage,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The time is createdAt in 24-hour HH:mm using the device locale. Own messages add
            // their status name after a middle dot, as in 14:05 · followed by the status name.
            Text(
                text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(message.createdAt) +
                        if (message.sentByMe) " · ${message.statusOfMessage.statusName}" else "",
                modifier = Modifier.align(Alignment.End),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * One attached file: name and size; a tap downloads it, and a running download shows its
 * progress.
 */
@Composable
private fun ChatFileItem(
    file: FileChatMessageModel,
    onDownloadFileItem: (FileChatMessageModel) -> Unit
) {
    // The whole column is the tap target, and a tap is reported even when the file is already
    // downloaded; what that tap then does is up to onDownloadFileItem.
    Column(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .clickable { onDownloadFileItem(file) }
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.InsertDriveFile,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            // weight with fill = false lets the name column shrink so long names are cut with an
            // ellipsis. Short names are not stretched, so the download icon is not pushed to the
            // far edge.
            Column(modifier = Modifier.weight(1f, fill = false)) {
                Text(
                    text = file.nameFile,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = "${file.extension.uppercase()} · ${file.size / 1024} KB",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // The download icon shows for every status except DOWNLOADED, including while a
            // download is running.
            if (file.statusFile != StatusFile.DOWNLOADED) {
                Icon(imageVector = Icons.Filled.Download, contentDescription = stringResource(R.string.open_file))
            }
        }
        // Progress shows only while the status is DOWNLOADING. indeterminate switches to the
        // animated bar that carries no value.
        if (file.statusFile == StatusFile.DOWNLOADING) {
            if (file.indeterminate) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            } else {
                // percentage is on a 0 to 100 scale, so 45 becomes a progress of 0.45.
                LinearProgressIndicator(
                    progress = { file.percentage / 100f },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
