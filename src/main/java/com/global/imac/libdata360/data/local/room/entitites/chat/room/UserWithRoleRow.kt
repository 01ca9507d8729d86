/*
 * Query row pairing a chat user with their role and status in one room.
 */
package com.global.imac.libdata360.data.local.room.entitites.chat.room

import androidx.room.Embedded

data class UserWithRoleRow(
    @Embedded val user: UserChatEntity,
    val role: String,
    val joinedAt: Long?,
    val isActiveInRoom: Boolean
)
