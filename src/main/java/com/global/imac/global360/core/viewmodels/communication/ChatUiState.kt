/*
 * Holds the immutable state of the communication screen, defaulting to the chats tab with no room,
 * empty text and an empty directory.
 */
package com.global.imac.global360.core.viewmodels.communication

import com.global.imac.global360.ui.screens.communication.CommTab
import com.global.imac.libdata360.domain.managers.chat.RoomAction
import com.global.imac.libdata360.domain.models.chat.RoomModel
import com.global.imac.libdata360.domain.models.work.UserModel
import com.global.imac.libdata360.utils.FileType

data class ChatUiState(
    val currentTab: CommTab = CommTab.CHATS,
    val currentRoomId: String? = null,
    val currentRoom: RoomModel? = null,
    val messageText: String = "",
    val roomActions: RoomAction? = null,
    val fileType: FileType? = null,
    val directory: List<UserModel> = emptyList(),
)
