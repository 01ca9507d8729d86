/*
 * Converts a stored RoomEntity into a RoomModel by copying each field as it is. The type text goes
 * through GroupTypeEnum.getByName, and the members come from the caller.
 */
package com.global.imac.libdata360.domain.models.chat

import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomEntity
import com.global.imac.libdata360.domain.models.chat.enums.GroupTypeEnum

fun RoomEntity.toRoomModel(
    members: List<UserChatModel> = mutableListOf()
) : RoomModel{
    // Throws IllegalArgumentException when localId is null, so call it only after the entity has
    // been saved and given an id. If no members are passed, members is empty.
    return RoomModel(
        localId = this.localId ?: throw  IllegalArgumentException("You can't to use this mapper before of save the entity in data base"),
        serverId = this.serverId,
        androidId = this.androidId,
        type = GroupTypeEnum.getByName(this.type),
        title = this.title,
        description = this.description,
        photoUrl = this.photoUrl,
        createdAt = createdAt,
        lastActivityAt = this.lastActivityAt,
        lastMessageServerId = this.lastMessageServerId,
        lastMessagePreview = this.lastMessagePreview,
        unreadCount = this.unreadCount,
        lastReadAt = this.lastReadAt,
        muted = this.muted,
        mutedUntil = this.mutedUntil,
        pinned = this.pinned,
        archived = this.archived,
        deleted = this.deleted,
        members = members,
        closed = this.closed
    )
}
