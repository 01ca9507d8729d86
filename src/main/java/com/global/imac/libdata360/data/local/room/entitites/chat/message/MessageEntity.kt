/*
 * Defines the messages table, keyed by a generated message_id that file_message rows point to. A
 * message is tied to its room only by the room_id text, with no foreign key, so removing a room
 * does not remove its messages. SQLite can use the composite index only from its leftmost column
 * onward, so it serves lookups that start with create_at.
 */
package com.global.imac.libdata360.data.local.room.entitites.chat.message

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A chat message. messageId is the local key, null until Room assigns it; serverId and androidId
 * are unique when present, so the same message is stored once whichever id it arrives with.
 */
@Entity(
    tableName = "messages",
    indices = [
        Index(value = ["android_id"], unique = true),
        Index(value = ["server_id"], unique = true),
        Index(value = ["create_at", "room_id", "message_id"]),
    ],
)
/**
 * A NULL android_id or server_id never clashes on those unique indexes, since SQLite lets a unique
 * index hold many NULLs; only a repeated non-null value conflicts. Room stores the three Boolean
 * flags as the integers 0 and 1.
 */
data class MessageEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "message_id")
    val messageId: Long? = null,
    @ColumnInfo(name = "type_message")
    val typeMessage: String,
    @ColumnInfo(name = "type_message_id")
    val typeMessageId: String,
    @ColumnInfo(name = "status_message_id")
    val statusMessageId: String,
    @ColumnInfo(name = "text_of_message")
    val textOfMessage: String?,
    @ColumnInfo(name = "who_sent_message_user_id")
    val whoSentMessageUserId: String?,
    @ColumnInfo(name = "android_id")
    val androidId: String?,
    @ColumnInfo(name = "name_user_who_sent_message")
    val nameUserWhoSentMessage: String?,
    @ColumnInfo(name = "email_who_sent_message")
    val emailWhoSentMessage: String?,
    @ColumnInfo(name = "server_id")
    val serverId: String?,
    @ColumnInfo(name = "automatic")
    val automatic: String?,
    @ColumnInfo(name = "room_id")
    val roomId: String,
    @ColumnInfo(name = "socket_id")
    val socketId: String?,
    @ColumnInfo(name = "create_at")
    val createAt: Long?,
    @ColumnInfo(name = "update_at")
    val updateAt: Long?,
    @ColumnInfo(name = "forwarded")
    val forwarded: Boolean,
    @ColumnInfo(name = "id_of_message_answer")
    val idOfMessageAnswer: String?,
    @ColumnInfo(name = "deleted")
    val deleted: Boolean,
    @ColumnInfo(name = "active")
    val active: Boolean,
    @ColumnInfo(name = "time_zone")
    val timeZone: String,
)
