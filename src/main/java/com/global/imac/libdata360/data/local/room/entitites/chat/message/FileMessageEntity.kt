/*
 * Defines the Room table of files attached to chat messages, linked to the messages table through
 * message_id. Room turns on foreign-key checks, so the message row must exist before its files are
 * inserted; a file row whose message_id has no matching message is refused.
 */
package com.global.imac.libdata360.data.local.room.entitites.chat.message

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A file attached to a message. Deleting the message deletes its files. url is unique across the
 * table; status holds a StatusFile name.
 */
@Entity(
    tableName = "file_message",
    foreignKeys = [
        ForeignKey(
            entity = MessageEntity::class,
            parentColumns = ["message_id"],
            childColumns = ["message_id"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index(value = ["message_id"]),
        Index(value = ["url"], unique = true),
    ],
)
/**
 * A null id lets Room assign one on insert. A second row with a url that is already stored is a
 * conflict under whichever strategy the insert uses, even when it belongs to another message.
 */
data class FileMessageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    @ColumnInfo(name = "message_id")
    val messageId: Long,
    val url: String,
    val typeFile: String,
    val name: String? = null,
    val size: Long? = null,
    val duration: Long? = null,
    val extension: String? = null,
    val uriFileLocal: String? = null,
    @ColumnInfo(name = "original_uri_file")
    val originalUriFile: String? = null,
    @ColumnInfo(name = "total_bytes")
    val totalBytes: Long? = null,
    @ColumnInfo(name = "current_bytes")
    val currentBytes: Long? = null,
    val indeterminate: Boolean = false,
    val percentage: Int? = null,
    val status: String,
)
