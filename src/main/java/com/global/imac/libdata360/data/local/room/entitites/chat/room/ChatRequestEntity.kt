/*
 * Room table row recording a chat socket request. It is keyed by request id and holds its status,
 * creation and update times, and whether it may be retried.
 */
package com.global.imac.libdata360.data.local.room.entitites.chat.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.global.imac.libdata360.utils.DBRoomUtils

@Entity(tableName = DBRoomUtils.TABLE_CHAT_REQUESTS)
data class ChatRequestEntity(
    @PrimaryKey
    val id: String,
    val userId: String,
    val typeRequest: Int,
    val status: String,
    val createdAt: Long,
    val updatedAt: Long? = null,
    val canRetry: Boolean = false,
)
