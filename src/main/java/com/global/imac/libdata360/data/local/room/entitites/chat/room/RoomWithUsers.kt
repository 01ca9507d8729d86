/*
 * Query result pairing a room with its users through the room_members junction, where the room's
 * roomId matches roomServerId; it also carries the raw membership rows so roles and join times
 * stay available.
 */
package com.global.imac.libdata360.data.local.room.entitites.chat.room

import androidx.room.Embedded
import androidx.room.Relation

data class RoomWithUsers(
    @Embedded val room: RoomEntity,

    @Relation(
        parentColumn = "roomId",
        entityColumn = "userId",
        associateBy = androidx.room.Junction(
            value = RoomMembersEntity::class,
            parentColumn = "roomServerId",
            entityColumn = "userId"
        )
    )
    val users: List<UserChatEntity>,

    @Relation(
        parentColumn = "roomId",
        entityColumn = "roomServerId"
    )
    val memberships: List<RoomMembersEntity>
)
