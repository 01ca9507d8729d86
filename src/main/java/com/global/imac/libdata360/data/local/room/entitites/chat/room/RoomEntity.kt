package com.global.imac.libdata360.data.local.room.entitites.chat.room

/**
 * Local database representation of a chat room.
 * Maps to domain RoomModel.
 */
data class RoomEntity(
    val localId: Long? = null,

    val serverId: String,

    val androidId: String? = null,

    val type: String,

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

    val closed: Boolean = false,

    val deleted: Boolean = false
)
