/*
 * Holds one chat room's state as an immutable value: its ids and type, display text, activity and
 * read markers, status flags and its member list. RoomEntity.toRoomModel builds it from a stored
 * row with the members supplied separately, and empty() gives a placeholder when no room exists.
 */
package com.global.imac.libdata360.domain.models.chat

import com.global.imac.libdata360.domain.models.chat.enums.GroupTypeEnum

/**
 * lastActivityAt defaults to the clock at construction time. Of the status flags, only closed has
 * no default, so every caller must pass it.
 */
data class RoomModel(
    val localId: Long,
    val serverId: String,
    val androidId: String? = null,
    val type: GroupTypeEnum,

    val title: String,
    val description: String?,
    val photoUrl: String,
    val createdAt: Long,
    val lastActivityAt: Long = System.currentTimeMillis(),

    val lastMessageServerId: String? = null,
    val lastMessagePreview: String? = null,

    val unreadCount: Int = 0,
    val lastReadAt: Long? = null,

    val muted: Boolean = false,
    val mutedUntil: Long? = null,
    val pinned: Boolean = false,
    val archived: Boolean = false,
    val deleted: Boolean = false,
    val closed: Boolean,

    val members: List<UserChatModel> = mutableListOf()
) {
    companion object{
        /**
         * Builds a Direct room with localId 0 and blank text fields. Both timestamps come from the
         * clock at call time, so two calls may not be equal.
         */
        fun empty() = RoomModel(
            localId = 0,
            serverId = "",
            androidId = "",
            type = GroupTypeEnum.Direct,
            title = "",
            description = "",
            photoUrl = "",
            createdAt = System.currentTimeMillis(),
            lastActivityAt = System.currentTimeMillis(),
            lastMessageServerId = null,
            lastMessagePreview = null,
            unreadCount = 0,
            lastReadAt = null,
            muted = false,
            mutedUntil = null,
            pinned = false,
            archived = false,
            deleted = false,
            members = listOf(),
            closed = false
        )
    }
}
