@file:JvmName("RoomEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.chat.room

import com.global.imac.libdata360.data.socket.chat.responses.RoomResponse
import com.global.imac.libdata360.domain.models.chat.RoomModel
import com.global.imac.libdata360.domain.models.chat.enums.GroupTypeEnum
import com.global.imac.libdata360.utils.DateUtils
import com.global.imac.libdata360.utils.UniqueIdGenerator

/**
 * Convert domain RoomModel to entity
 */
fun RoomModel.toRoomEntity(): RoomEntity = RoomEntity(
    localId = localId,
    serverId = serverId,
    androidId = androidId,
    type = type.name,
    title = title,
    description = description,
    photoUrl = photoUrl,
    createdAt = createdAt,
    lastActivityAt = lastActivityAt,
    lastMessageServerId = lastMessageServerId,
    lastMessagePreview = lastMessagePreview,
    unreadCount = unreadCount,
    lastReadAt = lastReadAt,
    muted = muted,
    mutedUntil = mutedUntil,
    pinned = pinned,
    archived = archived,
    deleted = deleted,
    closed = closed
)

/**
 * Convert RoomResponse Server to Entity
 */
fun RoomResponse.toRoomEntity(): RoomEntity {
    // A response without an id cannot become an entity, so this throws and callers must handle the
    // exception.
    val roomId = id ?: throw Exception("The RoomResponse doesn't contains id")
    // Generate unique android id for new rooms
    val androidId = UniqueIdGenerator.buildUniqueId()

    // Determinate room type
    val roomType = GroupTypeEnum.getByTypeNameServer(type ?: "")

    // Determinate title according to type of the room
    val roomTitle = when {
        // A non-empty group name takes precedence over any user name.
        !group?.name.isNullOrEmpty() -> group.name
        user != null -> {
            if (!user.name.isNullOrEmpty()) {
                if (!user.lastName.isNullOrEmpty()) {
                    "${user.name} ${user.lastName}"
                } else {
                    user.name
                }
            } else { "" }
        }
        else -> ""
    }

    // Get description
    val roomDescription = group?.description

    // Get photo url: group icon first, then user icon
    val photoUrl = group?.iconUrl ?: user?.urlIcon ?: ""

    // Date created
    val createdAt = if (dateCreated.isNullOrEmpty() || timeCreated.isNullOrEmpty()) {
        // Null falls through to the elvis below, so a missing date or time gives the current time.
        null
    } else {
        DateUtils.parseServerDateToMillis(dateCreated, timeCreated)
    } ?: System.currentTimeMillis()

    // Last activity - Calculate from the most recent date available
    val lastActivityAt = when {
        // Priority 1: dateUpdated / timeUpdated
        !dateUpdated.isNullOrEmpty() && !timeUpdated.isNullOrEmpty() -> {
            // Update time comes first; the checks for each source need both its date and its time
            // to be non-empty.
            DateUtils.parseServerDateToMillis(dateUpdated, timeUpdated)
        }

        // Priority 2: lastMessage.createdAt
        lastMessage != null &&
                !lastMessage.dateCreated.isNullOrEmpty() &&
                !lastMessage.timeCreated.isNullOrEmpty() -> {
            DateUtils.parseServerDateToMillis(
                lastMessage.dateCreated,
                lastMessage.timeCreated
            )
        }

        // Priority 3: RoomResponse.createdAt (fallback)
        !timeCreated.isNullOrEmpty() && !dateCreated.isNullOrEmpty() -> {
            // Uses the same values as createdAt, and is reached only when neither the update time
            // nor the last message date is complete.
            DateUtils.parseServerDateToMillis(dateCreated, timeCreated)
        }

        // Priority 4: System.currentTimeMillis()
        else -> null
    } ?: System.currentTimeMillis()


    // lastMessageId
    val lastMessageId = lastMessage?.id

    // Get last message preview
    val lastMessagePreview = lastMessage?.getPreviewRoom() ?: ""

    // Get unread messages count, 0 when missing
    val unreadCount = unreadMessagesCount?.toInt() ?: 0

    // Is the room archived
    val isRoomArchived = archived == "1"
    // Is the room closed
    val isRoomClosed = blocked == "1"

    // localId stays null until the row is stored. The androidId is generated on every call, not
    // taken from the response. Read, mute, pin and delete state are not in the response, so they
    // get defaults here.
    return RoomEntity(
        localId = null,
        serverId = roomId,
        androidId = androidId,
        type = roomType.name,
        title = roomTitle,
        description = roomDescription,
        photoUrl = photoUrl,
        createdAt = createdAt,
        lastActivityAt = lastActivityAt,
        lastMessageServerId = lastMessageId,
        lastMessagePreview = lastMessagePreview,
        unreadCount = unreadCount,
        lastReadAt = null,
        muted = false,
        mutedUntil = null,
        pinned = false,
        archived = isRoomArchived,
        deleted = false,
        closed = isRoomClosed
    )
}
