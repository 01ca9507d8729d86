/*
 * Room relation that loads a message together with every FileMessageEntity whose idAndroidMessage
 * matches the message's idAndroid column.
 */
package com.global.imac.libdata360.data.local.room.entitites.chat.message

import androidx.room.Embedded
import androidx.room.Relation

data class MessageWithFile(
    @Embedded val message: MessageEntity,
    @Relation(
        parentColumn = "idAndroid",
        entityColumn = "idAndroidMessage"
    )
    val files: List<FileMessageEntity>
)
