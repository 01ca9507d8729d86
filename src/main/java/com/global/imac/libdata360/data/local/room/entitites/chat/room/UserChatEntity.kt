/*
 * Room table of chat users keyed by userId, filled from socket room responses or directory
 * responses.
 */
package com.global.imac.libdata360.data.local.room.entitites.chat.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * updateAt holds epoch milliseconds.
 */
@Entity(tableName = "users_chat")
data class UserChatEntity(
    @PrimaryKey val userId: String,
    val name: String,
    val email: String,
    val phoneNumber: String,
    val urlPhoto: String,
    val urlIconMarker: String?,
    val favorite: Boolean,
    val active: Boolean,
    val department: String,
    val updateAt: Long
)
