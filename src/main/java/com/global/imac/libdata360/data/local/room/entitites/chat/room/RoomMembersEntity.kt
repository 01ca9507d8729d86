/*
 * Room table linking chat rooms to users, one row per membership, holding the role name, join time
 * and active flag.
 */
package com.global.imac.libdata360.data.local.room.entitites.chat.room

import androidx.room.Entity
import androidx.room.Index

/**
 * A room and user pair can have only one row, so a second insert of the same pair conflicts.
 */
@Entity(
    tableName = "room_members",
    primaryKeys = ["roomServerId", "userId"],
    indices = [
        Index(value = ["roomServerId"]),
        Index(value = ["userId"]),
        Index(value = ["roomServerId", "userId"])
    ]
)
data class RoomMembersEntity(
    val roomServerId: String,
    val userId: String,
    val role: String = "USER",
    val joinedAt: Long? = null,
    val isActive: Boolean = true
)
