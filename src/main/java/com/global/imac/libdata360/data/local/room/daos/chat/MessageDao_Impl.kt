/*
 * Stores and reads chat messages in the SQLite table messages through Room's connection API,
 * turning each row into a MessageEntity and each entity back into bound parameters. Writes go
 * through three adapters built once in init (two inserts and one update keyed by message_id) or
 * through hand-written UPDATE and DELETE statements that report how many rows they changed. Entity
 * reads bind a room, status, android, server or message id, resolve every column index by name and
 * build entities row by row. getMessagesByStatusId and pagingMessages also attach each message's
 * file_message rows: they collect the message ids first, then load the files in one batched IN
 * query through fetchFileMessages. observerMessages and pagingMessages re-query when their
 * observed tables change, while the remaining query methods each run once inside
 * performSuspending.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.collection.LongSparseArray
import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageWithFile

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements MessageDao on one RoomDatabase. It holds no mutable state besides the adapters built
 * in init. Each call prepares its own statement on the connection that performSuspending,
 * createFlow or the paging source hands it, and closes that statement in a finally block.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class MessageDao_Impl(
  __db: RoomDatabase,
) : MessageDao {
  /**
   * Database every statement runs against. It is passed to performSuspending, createFlow and the
   * paging source, which pick the connection and transaction for each call.
   */
  internal val __db: RoomDatabase

  /**
   * Adapter used by insert. Its SQL and binding are the same as __insertAdapterOfMessageEntity_1,
   * so a column change has to be made in both bind methods and in the update adapter.
   */
  private val __insertAdapterOfMessageEntity: EntityInsertAdapter<MessageEntity>

  /**
   * Adapter used by insertAll for whole arrays. It binds each entity with the same 20 positions as
   * the single-row adapter.
   */
  private val __insertAdapterOfMessageEntity_1: EntityInsertAdapter<MessageEntity>

  /**
   * Adapter behind updateMessage. It rewrites every column of the row whose message_id equals the
   * entity's messageId.
   */
  private val __updateAdapterOfMessageEntity: EntityDeleteOrUpdateAdapter<MessageEntity>
  /**
   * Builds the three adapters once per DAO instance. They hold only SQL text and binding logic,
   * not a connection.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfMessageEntity = object : EntityInsertAdapter<MessageEntity>() {
      // INSERT OR ABORT fails the statement with an exception when a constraint such as a
      // duplicate key is violated, instead of replacing the existing row. nullif(?, 0) turns a
      // bound 0 into NULL, so messageId 0 and messageId null both store NULL in message_id. For
      // example, an entity with messageId 0 is inserted exactly like one with no id.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `messages` (`message_id`,`type_message`,`type_message_id`,`status_message_id`,`text_of_message`,`who_sent_message_user_id`,`android_id`,`name_user_who_sent_message`,`email_who_sent_message`,`server_id`,`automatic`,`room_id`,`socket_id`,`create_at`,`update_at`,`forwarded`,`id_of_message_answer`,`deleted`,`active`,`time_zone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the entity to placeholders 1 to 20 in the column order of the INSERT list.
      // Placeholder numbers are 1-based, and moving a column in the SQL without moving its bind
      // call would store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
        // Nullable columns take bindNull when the property is null. The other branch binds the
        // value, which for messageId still passes through nullif in the SQL.
        if (entity.messageId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.messageId)
        }
        // typeMessage, typeMessageId, statusMessageId, roomId and timeZone are bound without a
        // null check, so the entity treats them as always present.
        statement.bindText(2, entity.typeMessage)
        statement.bindText(3, entity.typeMessageId)
        statement.bindText(4, entity.statusMessageId)
        // Each nullable property is copied to a local first so the null check and the bind see the
        // same value.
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
        // roomId is bound directly as text; every room-scoped query and update in this class
        // compares against this stored value.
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
        // Booleans are stored as integers: forwarded true binds 1 and false binds 0. deleted and
        // active below follow the same rule, and the readers turn any non-zero value back into
        // true.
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
        // timeZone is the last column and the 20th placeholder; it is bound without a null check.
        statement.bindText(20, entity.timeZone)
      }
    }
    this.__insertAdapterOfMessageEntity_1 = object : EntityInsertAdapter<MessageEntity>() {
      // Same statement as the single insert, including INSERT OR ABORT and nullif on message_id.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `messages` (`message_id`,`type_message`,`type_message_id`,`status_message_id`,`text_of_message`,`who_sent_message_user_id`,`android_id`,`name_user_who_sent_message`,`email_who_sent_message`,`server_id`,`automatic`,`room_id`,`socket_id`,`create_at`,`update_at`,`forwarded`,`id_of_message_answer`,`deleted`,`active`,`time_zone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding mirrors the single-row adapter position for position and is applied to each array
      // element in turn.
      protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
        if (entity.messageId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.messageId)
        }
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
        statement.bindText(20, entity.timeZone)
      }
    }
    this.__updateAdapterOfMessageEntity = object :
        EntityDeleteOrUpdateAdapter<MessageEntity>() {
      // Placeholders 1 to 20 supply the new values in the same order as the insert, and
      // placeholder 21 selects the row by its current message_id. WHERE uses the raw id while SET
      // uses nullif. An entity with messageId 7 rewrites row 7 and keeps key 7. An entity with a
      // null messageId binds NULL at 21, and message_id = NULL matches no row, so nothing is
      // updated.
      protected override fun createQuery(): String = "UPDATE OR ABORT `messages` SET `message_id` = nullif(?, 0),`type_message` = ?,`type_message_id` = ?,`status_message_id` = ?,`text_of_message` = ?,`who_sent_message_user_id` = ?,`android_id` = ?,`name_user_who_sent_message` = ?,`email_who_sent_message` = ?,`server_id` = ?,`automatic` = ?,`room_id` = ?,`socket_id` = ?,`create_at` = ?,`update_at` = ?,`forwarded` = ?,`id_of_message_answer` = ?,`deleted` = ?,`active` = ?,`time_zone` = ? WHERE `message_id` = ?"

      // The first 20 bindings match the insert adapters exactly; only the trailing key binding
      // differs.
      protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
        if (entity.messageId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.messageId)
        }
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
        statement.bindText(20, entity.timeZone)
        // Binds the key for the WHERE clause without nullif, so the row is looked up by the id the
        // entity carries.
        if (entity.messageId == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, entity.messageId)
        }
      }
    }
  }

  /**
   * Runs in a write transaction and returns the new row id from insertAndReturnId. A constraint
   * conflict under OR ABORT throws an exception out of the call.
   */
  public override suspend fun insert(messageEntity: MessageEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfMessageEntity.insertAndReturnId(_connection, messageEntity)
    _result
  }

  /**
   * Inserts the array in one transaction and returns one row id per element, in array order. If
   * any element hits a constraint conflict, the exception ends the transaction, so none of the
   * rows from this call are committed. An empty array inserts nothing and yields an empty list.
   */
  public override suspend fun insertAll(messageEntities: Array<MessageEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfMessageEntity_1.insertAndReturnIdsList(_connection, messageEntities)
    _result
  }

  /**
   * Returns the count of rows whose message_id matched the entity's id. The count is 0 when none
   * matched or when the id is null.
   */
  public override suspend fun updateMessage(messageEntity: MessageEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handle binds and steps the update and reports the rows it changed. The sum starts at 0, so a
    // single entity yields that count directly.
    _result += __updateAdapterOfMessageEntity.handle(_connection, messageEntity)
    _result
  }

  /**
   * Loads every message of one room at once, most recent activity first, without their file rows.
   */
  public override suspend fun getAllChats(roomId: String): List<MessageEntity> {
    // Rows sort by their latest change: update_at when it is set, otherwise create_at. Example:
    // message A was created at 100 and never updated, and message B was created at 90 and updated
    // at 120. The keys are 100 and 120, so B comes first. Equal keys fall back to create_at and
    // then message_id, both descending. Rows where both times are NULL get a NULL key, which
    // SQLite sorts after all values in descending order.
    val _sql: String = "SELECT * FROM messages WHERE room_id =? ORDER BY           COALESCE(update_at, create_at) DESC,           create_at DESC,           message_id DESC"
    // Read-only call without a transaction. The statement is prepared and closed inside the block,
    // so it never outlives the connection it was prepared on.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds roomId as text to the single ? in the WHERE clause; placeholders are 1-based.
        _stmt.bindText(_argIndex, roomId)
        // Column positions come from SELECT *, so they are looked up by name. A missing column
        // throws here, before any row is read, rather than producing a half-built entity.
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessage: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int = getColumnIndexOrThrow(_stmt,
            "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt,
            "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        val _result: MutableList<MessageEntity> = mutableListOf()
        // step() advances one row and returns false after the last one, so a room with no messages
        // yields an empty list, not null.
        while (_stmt.step()) {
          val _item: MessageEntity
          // message_id is read through isNull, and a NULL becomes a null messageId on the entity.
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessage: String
          // Required text columns are read without an isNull check, matching the non-null types
          // they are bound from.
          _tmpTypeMessage = _stmt.getText(_columnIndexOfTypeMessage)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          // The integer flag is read as Long and then narrowed. Any non-zero value, for example 2,
          // reads as true, and 0 reads as false.
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          // Arguments are positional and must follow MessageEntity's constructor order, which is
          // the same as the column order of the insert SQL.
          _item =
              MessageEntity(_tmpMessageId,_tmpTypeMessage,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Same query and ordering as getAllChats, exposed as a Flow. It emits a fresh list when
   * collected and again whenever the messages table changes.
   */
  public override fun observerMessages(roomId: String): Flow<List<MessageEntity>> {
    val _sql: String = "SELECT * FROM messages WHERE room_id =? ORDER BY           COALESCE(update_at, create_at) DESC,           create_at DESC,           message_id DESC"
    // createFlow observes only the messages table, so a change to file_message alone does not
    // trigger a new emission. The false argument runs each query outside a transaction.
    return createFlow(__db, false, arrayOf("messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roomId)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessage: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int = getColumnIndexOrThrow(_stmt,
            "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt,
            "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        val _result: MutableList<MessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MessageEntity
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessage: String
          _tmpTypeMessage = _stmt.getText(_columnIndexOfTypeMessage)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          _item =
              MessageEntity(_tmpMessageId,_tmpTypeMessage,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Pages one room's messages together with their file rows for the Paging library.
   */
  public override fun pagingMessages(roomId: String): PagingSource<Int, MessageWithFile> {
    // Ordered by creation only, unlike getAllChats. update_at is ignored, so updating a message
    // does not move it within the pages, and message_id breaks ties between equal create_at
    // values.
    val _rawStmt: RoomRawQuery = RoomRawQuery("""
        |
        |    SELECT * FROM messages
        |    WHERE room_id = ?
        |    ORDER BY create_at DESC, message_id DESC
        |
        """.trimMargin()) {
            // The binding lambda records how to bind roomId. It is replayed on every page query
            // rather than bound once.
            _stmt ->
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, roomId)
        }
    // The paging source is invalidated when either file_message or messages changes, so a new
    // attachment also refreshes the loaded pages.
    return object : LimitOffsetPagingSource<MessageWithFile>(_rawStmt, __db, "file_message",
        "messages") {
      /**
       * Turns one page of rows into MessageWithFile items. It runs read-only inside a transaction,
       * so both passes over the statement and the file lookup between them see the same data.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<MessageWithFile> = performSuspending(__db, true, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Applies the stored binding function, including roomId, to the page query before it is
        // stepped.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
          val _columnIndexOfTypeMessage: Int = getColumnIndexOrThrow(_stmt, "type_message")
          val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
          val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
          val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
          val _columnIndexOfWhoSentMessageUserId: Int = getColumnIndexOrThrow(_stmt,
              "who_sent_message_user_id")
          val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
          val _columnIndexOfNameUserWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
              "name_user_who_sent_message")
          val _columnIndexOfEmailWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
              "email_who_sent_message")
          val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
          val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
          val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
          val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
          val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
          val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
          val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
          val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt,
              "id_of_message_answer")
          val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
          val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
          val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
          // First pass collects the message ids so their files can be loaded in one batch.
          val _collectionfileList: LongSparseArray<MutableList<FileMessageEntity>> =
              LongSparseArray<MutableList<FileMessageEntity>>()
          // Each non-null message_id gets an empty list in the map before any file is loaded. Rows
          // with a NULL id get no entry.
          while (_stmt.step()) {
            val _tmpKey: Long?
            if (_stmt.isNull(_columnIndexOfMessageId)) {
              _tmpKey = null
            } else {
              _tmpKey = _stmt.getLong(_columnIndexOfMessageId)
            }
            if (_tmpKey != null) {
              // containsKey keeps one list per id. If the same id appears twice, both messages
              // later share that one list.
              if (!_collectionfileList.containsKey(_tmpKey)) {
                _collectionfileList.put(_tmpKey, mutableListOf())
              }
            }
          }
          // reset rewinds the statement to before its first row and keeps its bindings, so the
          // second loop reads the same rows again.
          _stmt.reset()
          // Fills each list in the map with the file rows whose message_id matches. A list stays
          // empty when its message has no files.
          fetchFileMessages(_connection, _collectionfileList)
          val _result: MutableList<MessageWithFile> = mutableListOf()
          // The second pass builds the items. It must come after fetchFileMessages so the lists it
          // attaches are already filled.
          while (_stmt.step()) {
            val _item: MessageWithFile
            val _tmpMessage: MessageEntity
            val _tmpMessageId: Long?
            if (_stmt.isNull(_columnIndexOfMessageId)) {
              _tmpMessageId = null
            } else {
              _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
            }
            val _tmpTypeMessage: String
            _tmpTypeMessage = _stmt.getText(_columnIndexOfTypeMessage)
            val _tmpTypeMessageId: String
            _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
            val _tmpStatusMessageId: String
            _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
            val _tmpTextOfMessage: String?
            if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
              _tmpTextOfMessage = null
            } else {
              _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
            }
            val _tmpWhoSentMessageUserId: String?
            if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
              _tmpWhoSentMessageUserId = null
            } else {
              _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
            }
            val _tmpAndroidId: String?
            if (_stmt.isNull(_columnIndexOfAndroidId)) {
              _tmpAndroidId = null
            } else {
              _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
            }
            val _tmpNameUserWhoSentMessage: String?
            if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
              _tmpNameUserWhoSentMessage = null
            } else {
              _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
            }
            val _tmpEmailWhoSentMessage: String?
            if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
              _tmpEmailWhoSentMessage = null
            } else {
              _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
            }
            val _tmpServerId: String?
            if (_stmt.isNull(_columnIndexOfServerId)) {
              _tmpServerId = null
            } else {
              _tmpServerId = _stmt.getText(_columnIndexOfServerId)
            }
            val _tmpAutomatic: String?
            if (_stmt.isNull(_columnIndexOfAutomatic)) {
              _tmpAutomatic = null
            } else {
              _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
            }
            val _tmpRoomId: String
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
            val _tmpSocketId: String?
            if (_stmt.isNull(_columnIndexOfSocketId)) {
              _tmpSocketId = null
            } else {
              _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
            }
            val _tmpCreateAt: Long?
            if (_stmt.isNull(_columnIndexOfCreateAt)) {
              _tmpCreateAt = null
            } else {
              _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
            }
            val _tmpUpdateAt: Long?
            if (_stmt.isNull(_columnIndexOfUpdateAt)) {
              _tmpUpdateAt = null
            } else {
              _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
            }
            val _tmpForwarded: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
            _tmpForwarded = _tmp != 0
            val _tmpIdOfMessageAnswer: String?
            if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
              _tmpIdOfMessageAnswer = null
            } else {
              _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
            }
            val _tmpDeleted: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
            _tmpDeleted = _tmp_1 != 0
            val _tmpActive: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
            _tmpActive = _tmp_2 != 0
            val _tmpTimeZone: String
            _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
            _tmpMessage =
                MessageEntity(_tmpMessageId,_tmpTypeMessage,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
            // The relation key is read again from the same column, so it matches the key used in
            // the first pass.
            val _tmpRelationKey: Long?
            if (_stmt.isNull(_columnIndexOfMessageId)) {
              _tmpRelationKey = null
            } else {
              _tmpRelationKey = _stmt.getLong(_columnIndexOfMessageId)
            }
            val _tmpFileList: MutableList<FileMessageEntity>?
            if (_tmpRelationKey != null) {
              // Every non-null key was put in the map during the first pass. This lookup fails
              // only if the second pass sees a row the first did not, and then error throws an
              // IllegalStateException with this message.
              _tmpFileList = _collectionfileList.get(_tmpRelationKey)
                  ?: error("Required value was null.")
            } else {
              // A message with no id has no key to match files against, so it gets a fresh empty
              // list.
              _tmpFileList = mutableListOf()
            }
            _item = MessageWithFile(_tmpMessage,_tmpFileList)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Returns all messages with the given status across every room, newest created first, each with
   * its file rows.
   */
  public override suspend fun getMessagesByStatusId(statusId: String): List<MessageWithFile> {
    val _sql: String = """
        |
        |    SELECT * FROM messages
        |    WHERE status_message_id = ?
        |    ORDER BY create_at DESC, message_id DESC
        |
        """.trimMargin()
    // Read-only but inside a transaction, like the paging path, because it steps the statement
    // twice and queries file_message in between.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // statusId is bound as text and compared with status_message_id exactly as stored.
        _stmt.bindText(_argIndex, statusId)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessage: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int = getColumnIndexOrThrow(_stmt,
            "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt,
            "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        // First pass collects the message ids so their files can be loaded in one batch.
        val _collectionfileList: LongSparseArray<MutableList<FileMessageEntity>> =
            LongSparseArray<MutableList<FileMessageEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfMessageId)
          }
          if (_tmpKey != null) {
            if (!_collectionfileList.containsKey(_tmpKey)) {
              _collectionfileList.put(_tmpKey, mutableListOf())
            }
          }
        }
        _stmt.reset()
        fetchFileMessages(_connection, _collectionfileList)
        val _result: MutableList<MessageWithFile> = mutableListOf()
        while (_stmt.step()) {
          val _item: MessageWithFile
          val _tmpMessage: MessageEntity
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessage: String
          _tmpTypeMessage = _stmt.getText(_columnIndexOfTypeMessage)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          _tmpMessage =
              MessageEntity(_tmpMessageId,_tmpTypeMessage,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
          val _tmpRelationKey: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpRelationKey = null
          } else {
            _tmpRelationKey = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpFileList: MutableList<FileMessageEntity>?
          if (_tmpRelationKey != null) {
            _tmpFileList = _collectionfileList.get(_tmpRelationKey)
                ?: error("Required value was null.")
          } else {
            _tmpFileList = mutableListOf()
          }
          _item = MessageWithFile(_tmpMessage,_tmpFileList)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the room's message with the largest create_at, or null when the room has none. Rows
   * with a NULL create_at sort last in descending order, so one is picked only when no row in the
   * room has a time. Among equal times, SQLite may return any of them.
   */
  public override suspend fun getLastCreatedMessage(roomId: String): MessageEntity? {
    val _sql: String = """
        |
        |    SELECT * FROM messages
        |    Where room_id =?
        |    ORDER BY create_at DESC
        |    LIMIT 1
        |
        """.trimMargin()
    // Read-only without a transaction: one statement and at most one step.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roomId)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessage: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int = getColumnIndexOrThrow(_stmt,
            "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt,
            "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        val _result: MessageEntity?
        if (_stmt.step()) {
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessage: String
          _tmpTypeMessage = _stmt.getText(_columnIndexOfTypeMessage)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          _result =
              MessageEntity(_tmpMessageId,_tmpTypeMessage,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up only the key for an android_id. Null comes back both when no row matches and when the
   * matched row's message_id is NULL, so callers cannot tell those cases apart. With several
   * matching rows, LIMIT 1 returns one of them in no defined order.
   */
  public override suspend fun getMessageIdByAndroidId(androidId: String): Long? {
    val _sql: String = "SELECT message_id FROM messages WHERE android_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, androidId)
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same lookup as getMessageIdByAndroidId, keyed by server_id, with the same null and duplicate
   * behavior.
   */
  public override suspend fun getMessageIdByServerId(serverId: String): Long? {
    val _sql: String = "SELECT message_id FROM messages WHERE server_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverId)
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same query as getByServerId but with a non-null return. A missing server_id throws instead of
   * returning null, so callers must know the row exists.
   */
  public override suspend fun getMessageByServerId(serverId: String): MessageEntity {
    val _sql: String = "SELECT * FROM messages WHERE server_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverId)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessage: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int = getColumnIndexOrThrow(_stmt,
            "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt,
            "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        val _result: MessageEntity
        if (_stmt.step()) {
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessage: String
          _tmpTypeMessage = _stmt.getText(_columnIndexOfTypeMessage)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          _result =
              MessageEntity(_tmpMessageId,_tmpTypeMessage,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
        } else {
          // Reached only when the server_id matched no row. error throws an IllegalStateException
          // inside the block, and the finally block still closes the statement.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.global.imac.libdata360.`data`.local.room.entitites.chat.message.MessageEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Full entity lookup by android_id. It returns null when nothing matches and one unspecified row
   * when several match.
   */
  public override suspend fun getByAndroidId(androidId: String): MessageEntity? {
    val _sql: String = "SELECT * FROM messages WHERE android_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, androidId)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessage: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int = getColumnIndexOrThrow(_stmt,
            "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt,
            "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        val _result: MessageEntity?
        if (_stmt.step()) {
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessage: String
          _tmpTypeMessage = _stmt.getText(_columnIndexOfTypeMessage)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          _result =
              MessageEntity(_tmpMessageId,_tmpTypeMessage,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Nullable counterpart of getMessageByServerId, with identical SQL and mapping.
   */
  public override suspend fun getByServerId(serverId: String): MessageEntity? {
    val _sql: String = "SELECT * FROM messages WHERE server_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverId)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessage: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int = getColumnIndexOrThrow(_stmt,
            "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt,
            "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        val _result: MessageEntity?
        if (_stmt.step()) {
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessage: String
          _tmpTypeMessage = _stmt.getText(_columnIndexOfTypeMessage)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          _result =
              MessageEntity(_tmpMessageId,_tmpTypeMessage,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches one message by its key and returns null when the id is absent.
   */
  public override suspend fun getByMessageId(messageId: Long): MessageEntity? {
    val _sql: String = "SELECT * FROM messages WHERE message_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound as an integer. Passing 0 looks for a message_id that is literally 0,
        // which the adapters in this class do not write, because nullif replaces 0 with NULL.
        _stmt.bindLong(_argIndex, messageId)
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfTypeMessage: Int = getColumnIndexOrThrow(_stmt, "type_message")
        val _columnIndexOfTypeMessageId: Int = getColumnIndexOrThrow(_stmt, "type_message_id")
        val _columnIndexOfStatusMessageId: Int = getColumnIndexOrThrow(_stmt, "status_message_id")
        val _columnIndexOfTextOfMessage: Int = getColumnIndexOrThrow(_stmt, "text_of_message")
        val _columnIndexOfWhoSentMessageUserId: Int = getColumnIndexOrThrow(_stmt,
            "who_sent_message_user_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfNameUserWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "name_user_who_sent_message")
        val _columnIndexOfEmailWhoSentMessage: Int = getColumnIndexOrThrow(_stmt,
            "email_who_sent_message")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAutomatic: Int = getColumnIndexOrThrow(_stmt, "automatic")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfSocketId: Int = getColumnIndexOrThrow(_stmt, "socket_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfForwarded: Int = getColumnIndexOrThrow(_stmt, "forwarded")
        val _columnIndexOfIdOfMessageAnswer: Int = getColumnIndexOrThrow(_stmt,
            "id_of_message_answer")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
        val _result: MessageEntity?
        if (_stmt.step()) {
          val _tmpMessageId: Long?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          }
          val _tmpTypeMessage: String
          _tmpTypeMessage = _stmt.getText(_columnIndexOfTypeMessage)
          val _tmpTypeMessageId: String
          _tmpTypeMessageId = _stmt.getText(_columnIndexOfTypeMessageId)
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpTextOfMessage: String?
          if (_stmt.isNull(_columnIndexOfTextOfMessage)) {
            _tmpTextOfMessage = null
          } else {
            _tmpTextOfMessage = _stmt.getText(_columnIndexOfTextOfMessage)
          }
          val _tmpWhoSentMessageUserId: String?
          if (_stmt.isNull(_columnIndexOfWhoSentMessageUserId)) {
            _tmpWhoSentMessageUserId = null
          } else {
            _tmpWhoSentMessageUserId = _stmt.getText(_columnIndexOfWhoSentMessageUserId)
          }
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpNameUserWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfNameUserWhoSentMessage)) {
            _tmpNameUserWhoSentMessage = null
          } else {
            _tmpNameUserWhoSentMessage = _stmt.getText(_columnIndexOfNameUserWhoSentMessage)
          }
          val _tmpEmailWhoSentMessage: String?
          if (_stmt.isNull(_columnIndexOfEmailWhoSentMessage)) {
            _tmpEmailWhoSentMessage = null
          } else {
            _tmpEmailWhoSentMessage = _stmt.getText(_columnIndexOfEmailWhoSentMessage)
          }
          val _tmpServerId: String?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          }
          val _tmpAutomatic: String?
          if (_stmt.isNull(_columnIndexOfAutomatic)) {
            _tmpAutomatic = null
          } else {
            _tmpAutomatic = _stmt.getText(_columnIndexOfAutomatic)
          }
          val _tmpRoomId: String
          _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
          val _tmpSocketId: String?
          if (_stmt.isNull(_columnIndexOfSocketId)) {
            _tmpSocketId = null
          } else {
            _tmpSocketId = _stmt.getText(_columnIndexOfSocketId)
          }
          val _tmpCreateAt: Long?
          if (_stmt.isNull(_columnIndexOfCreateAt)) {
            _tmpCreateAt = null
          } else {
            _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          }
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          val _tmpForwarded: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp != 0
          val _tmpIdOfMessageAnswer: String?
          if (_stmt.isNull(_columnIndexOfIdOfMessageAnswer)) {
            _tmpIdOfMessageAnswer = null
          } else {
            _tmpIdOfMessageAnswer = _stmt.getText(_columnIndexOfIdOfMessageAnswer)
          }
          val _tmpDeleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpTimeZone: String
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          _result =
              MessageEntity(_tmpMessageId,_tmpTypeMessage,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Soft-deletes one message: the row stays, deleted becomes true and update_at takes the given
   * time. It returns the number of rows changed, which is 0 when the id is absent.
   */
  public override suspend fun markAsMessageDeleted(messageId: Long, updatedAt: Long): Int {
    // deleted is set from the text literal '1'. The readers use getLong, and SQLite converts that
    // text to the integer 1, so it reads back as true.
    val _sql: String = "UPDATE messages SET deleted = '1', update_at = ? WHERE message_id = ? "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 2
        // Placeholder order is update_at first and message_id second. Both are Longs, so swapping
        // them would still compile.
        _stmt.bindLong(_argIndex, messageId)
        _stmt.step()
        // getTotalChangedRows reads SQLite's change count for the last statement on this
        // connection, so it must run right after step and before any other statement.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets one message's status and update_at and returns the rows changed, which is 0 if the id is
   * absent.
   */
  public override suspend fun updateStatusMessage(
    messageId: Long,
    statusMessageId: String,
    updatedAt: Long,
  ): Int {
    val _sql: String = """
        |
        |    UPDATE messages
        |    SET status_message_id = ?,
        |        update_at = ?
        |    WHERE message_id = ?
        |
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding follows the placeholders: status text at 1, updatedAt at 2 and messageId at 3.
        // Swapping the two Long bindings would compile and write the id into update_at.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, statusMessageId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 3
        _stmt.bindLong(_argIndex, messageId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets one status on every message of a room except those whose status is already "3" or "4",
   * and stamps the changed rows with updatedAt. Example: a room with statuses "1", "3" and "2"
   * changes the first and third rows and returns 2.
   */
  public override suspend fun updateStatusAllMessageUnRead(
    statusMessageId: String,
    roomId: String,
    updatedAt: Long,
  ): Int {
    // Rows already at "3" or "4" are left untouched, including their update_at. A NULL
    // status_message_id makes the != test unknown, so such rows are skipped too.
    val _sql: String = """
        |
        |    UPDATE messages
        |    SET status_message_id = ?,
        |        update_at = ?
        |    WHERE room_id = ?  AND (status_message_id != "3" AND status_message_id != "4")
        |
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, statusMessageId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, roomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears a room by setting active to 0 on each of its messages instead of deleting them. The
   * rows and their ids remain, and getAllChats and observerMessages still return them because
   * neither filters on active.
   */
  public override suspend fun emptyChat(roomId: String, updatedAt: Long): Int {
    val _sql: String = """
        |
        |    UPDATE messages
        |    SET active = 0,
        |        update_at = ?
        |    WHERE room_id = ?
        |
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // updatedAt goes to placeholder 1 and roomId to placeholder 2, matching the order in the
        // SQL.
        _stmt.bindLong(_argIndex, updatedAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, roomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of messages and returns how many rows were removed; an empty table returns
   * 0.
   */
  public override suspend fun truncateTable(): Int {
    val _sql: String = "DELETE FROM messages"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The statement has no parameters, so it is stepped straight away.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads file_message rows for every key in _map and appends each row to the list stored under
   * its message_id. It only adds to existing lists and never creates keys, so keys must be seeded
   * beforehand, as both callers do in their first pass.
   */
  internal fun fetchFileMessages(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<FileMessageEntity>>) {
    // No keys means no query, and the callers' lists stay empty.
    if (_map.isEmpty()) return
    // SQLite limits bound variables, so large key sets are fetched in chunks.
    if (_map.size() > 999) {
      // recursiveFetchLongSparseArray hands this function smaller maps of the same keys, each
      // within the 999 limit, so every chunk takes the ordinary IN path below. For example, 2500
      // keys become three calls with at most 999 keys each.
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        fetchFileMessages(_connection, _tmpMap)
      }
      // Returning here keeps the oversized map from also running the single IN query below.
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column list is explicit, so positions are fixed and match the constant indices set
    // below.
    _stringBuilder.append("SELECT `id`,`message_id`,`url`,`typeFile`,`name`,`size`,`duration`,`extension`,`uriFileLocal`,`original_uri_file`,`total_bytes`,`current_bytes`,`indeterminate`,`percentage`,`status` FROM `file_message` WHERE `message_id` IN (")
    val _inputSize: Int = _map.size()
    // appendPlaceholders writes one ? per key, separated by commas; three keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // keyAt walks the map in index order and binds each key to the next placeholder, starting at
    // 1.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the key column cannot be found, the method returns without filling any list.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // The indices are constants matching the SELECT list order, not lookups, so reordering that
      // list requires renumbering them.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageId: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfTypeFile: Int = 3
      val _columnIndexOfName: Int = 4
      val _columnIndexOfSize: Int = 5
      val _columnIndexOfDuration: Int = 6
      val _columnIndexOfExtension: Int = 7
      val _columnIndexOfUriFileLocal: Int = 8
      val _columnIndexOfOriginalUriFile: Int = 9
      val _columnIndexOfTotalBytes: Int = 10
      val _columnIndexOfCurrentBytes: Int = 11
      val _columnIndexOfIndeterminate: Int = 12
      val _columnIndexOfPercentage: Int = 13
      val _columnIndexOfStatus: Int = 14
      while (_stmt.step()) {
        val _tmpKey: Long
        // message_id is read without a null check. The IN filter returns only rows whose id equals
        // one of the bound keys, which excludes NULL.
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<FileMessageEntity>? = _map[_tmpKey]
        // Files are added only for keys present in the map; any other row is skipped.
        if (_tmpRelation != null) {
          val _item_1: FileMessageEntity
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpMessageId: Long
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpTypeFile: String
          _tmpTypeFile = _stmt.getText(_columnIndexOfTypeFile)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSize: Long?
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpExtension: String?
          if (_stmt.isNull(_columnIndexOfExtension)) {
            _tmpExtension = null
          } else {
            _tmpExtension = _stmt.getText(_columnIndexOfExtension)
          }
          val _tmpUriFileLocal: String?
          if (_stmt.isNull(_columnIndexOfUriFileLocal)) {
            _tmpUriFileLocal = null
          } else {
            _tmpUriFileLocal = _stmt.getText(_columnIndexOfUriFileLocal)
          }
          val _tmpOriginalUriFile: String?
          if (_stmt.isNull(_columnIndexOfOriginalUriFile)) {
            _tmpOriginalUriFile = null
          } else {
            _tmpOriginalUriFile = _stmt.getText(_columnIndexOfOriginalUriFile)
          }
          val _tmpTotalBytes: Long?
          if (_stmt.isNull(_columnIndexOfTotalBytes)) {
            _tmpTotalBytes = null
          } else {
            _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          }
          val _tmpCurrentBytes: Long?
          if (_stmt.isNull(_columnIndexOfCurrentBytes)) {
            _tmpCurrentBytes = null
          } else {
            _tmpCurrentBytes = _stmt.getLong(_columnIndexOfCurrentBytes)
          }
          val _tmpIndeterminate: Boolean
          val _tmp: Int
          // indeterminate uses the same rule as the message flags: any non-zero value is true.
          _tmp = _stmt.getLong(_columnIndexOfIndeterminate).toInt()
          _tmpIndeterminate = _tmp != 0
          val _tmpPercentage: Int?
          if (_stmt.isNull(_columnIndexOfPercentage)) {
            _tmpPercentage = null
          } else {
            // percentage is stored as an integer and narrowed to Int; NULL stays null.
            _tmpPercentage = _stmt.getLong(_columnIndexOfPercentage).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          _item_1 =
              FileMessageEntity(_tmpId,_tmpMessageId,_tmpUrl,_tmpTypeFile,_tmpName,_tmpSize,_tmpDuration,_tmpExtension,_tmpUriFileLocal,_tmpOriginalUriFile,_tmpTotalBytes,_tmpCurrentBytes,_tmpIndeterminate,_tmpPercentage,_tmpStatus)
          // Appends to the list held in the map, so the MessageWithFile the caller builds later
          // sees the file in that same list. The query has no ORDER BY, so the order of files
          // within a list is not defined.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closes the statement however the loop ends, including the early return when the key column
      // is missing.
      _stmt.close()
    }
  }

  /**
   * Lists the type converter classes this DAO needs. The list is empty because every column maps
   * directly to Long, Int, String or Boolean.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
