/*
 * Turns one MessageEntity into the 20 bound values of an INSERT OR REPLACE on the messages table.
 * Room takes the SQL from createQuery and then calls bind for each entity, so the bind indexes
 * must follow the column list. Nullable fields become SQL NULL, and booleans become 0 or 1.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class MessageReplaceAdapter() : EntityInsertAdapter<MessageEntity>() {
  /**
   * OR REPLACE means that when a row conflicts on the primary key or a unique constraint, SQLite
   * deletes the old row and inserts this one. Every column then holds the entity's values,
   * including its nulls.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `messages` (`message_id`,`type_message`,`type_message_id`,`status_message_id`,`text_of_message`,`who_sent_message_user_id`,`android_id`,`name_user_who_sent_message`,`email_who_sent_message`,`server_id`,`automatic`,`room_id`,`socket_id`,`create_at`,`update_at`,`forwarded`,`id_of_message_answer`,`deleted`,`active`,`time_zone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Positions 1 to 20 follow the column order in createQuery. If the two are not kept in step,
   * values land in the wrong columns.
   */
  protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
    val _tmpMessageId: Long? = entity.messageId
    // A null id binds NULL to message_id. How the row is then keyed depends on the table's schema
    // definition.
    if (_tmpMessageId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpMessageId)
    }
    // These three fields have non-null types, so they are bound as text with no null branch.
    statement.bindText(2, entity.typeMessage)
    statement.bindText(3, entity.typeMessageId)
    statement.bindText(4, entity.statusMessageId)
    val _tmpTextOfMessage: String? = entity.textOfMessage
    if (_tmpTextOfMessage == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpTextOfMessage)
    }
    val _tmpWhoSentMessageUserId: String? = entity.whoSentMessageUserId
    if (_tmpWhoSentMessageUserId == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpWhoSentMessageUserId)
    }
    val _tmpAndroidId: String? = entity.androidId
    if (_tmpAndroidId == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpAndroidId)
    }
    val _tmpNameUserWhoSentMessage: String? = entity.nameUserWhoSentMessage
    if (_tmpNameUserWhoSentMessage == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpNameUserWhoSentMessage)
    }
    val _tmpEmailWhoSentMessage: String? = entity.emailWhoSentMessage
    if (_tmpEmailWhoSentMessage == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpEmailWhoSentMessage)
    }
    val _tmpServerId: String? = entity.serverId
    if (_tmpServerId == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpServerId)
    }
    val _tmpAutomatic: String? = entity.automatic
    if (_tmpAutomatic == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpAutomatic)
    }
    statement.bindText(12, entity.roomId)
    val _tmpSocketId: String? = entity.socketId
    if (_tmpSocketId == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpSocketId)
    }
    val _tmpCreateAt: Long? = entity.createAt
    if (_tmpCreateAt == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpCreateAt)
    }
    val _tmpUpdateAt: Long? = entity.updateAt
    if (_tmpUpdateAt == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpUpdateAt)
    }
    // forwarded, deleted and active are each stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.forwarded) 1 else 0
    statement.bindLong(16, _tmp.toLong())
    val _tmpIdOfMessageAnswer: String? = entity.idOfMessageAnswer
    if (_tmpIdOfMessageAnswer == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpIdOfMessageAnswer)
    }
    val _tmp_1: Int = if (entity.deleted) 1 else 0
    statement.bindLong(18, _tmp_1.toLong())
    val _tmp_2: Int = if (entity.active) 1 else 0
    statement.bindLong(19, _tmp_2.toLong())
    // time_zone fills the last placeholder, number 20, and is always bound as text.
    statement.bindText(20, entity.timeZone)
  }
}
