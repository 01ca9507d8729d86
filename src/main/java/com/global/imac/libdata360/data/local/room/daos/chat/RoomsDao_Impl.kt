/*
 * Maps rows of the chat_rooms table to and from RoomEntity objects for the chat layer. Three
 * statement adapters are built once in init (insert-or-ignore, insert-or-replace, and a full-row
 * update keyed by local_id), and the bulk write methods hand their entities to those adapters. The
 * rest of the class prepares its own SQL per call, binds parameters by position and reads columns
 * by name. Every call goes through the shared __db: reads ask for read-only connections and writes
 * run inside a transaction. observeRoom and getRoomsPaging watch the chat_rooms table, and the
 * targeted UPDATE methods match rows by server_id and return the number of changed rows.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * The two warnings are silenced for the whole class, which covers the double-underscore field
 * names and the many _tmp locals used in every binder and reader.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class RoomsDao_Impl(
  __db: RoomDatabase,
) : RoomsDao {
  /**
   * Shared database handle. Every method passes it to performSuspending, createFlow or the paging
   * source, so each statement here runs on a connection that this database hands out.
   */
  private val __db: RoomDatabase

  /**
   * INSERT OR IGNORE adapter, used by insert and insertAll. A row that would break a primary key
   * or unique constraint is skipped without an error instead of being written.
   */
  private val __insertAdapterOfRoomEntity: EntityInsertAdapter<RoomEntity>

  /**
   * INSERT OR REPLACE adapter, used only by insertAllReplace. On a conflict SQLite removes the
   * existing row and inserts the new one, so every column takes the incoming entity's value, not
   * just the changed ones.
   */
  private val __insertReplaceAdapterOfRoomEntity: EntityInsertAdapter<RoomEntity>

  /**
   * Full-row update adapter, used by update. It rewrites all nineteen columns of the row whose
   * local_id equals the entity's localId.
   */
  private val __updateAdapterOfRoomEntity: EntityDeleteOrUpdateAdapter<RoomEntity>
  /**
   * The adapters are created once per DAO instance and reused on every call. Each holds only its
   * SQL text and a bind routine, which the library applies to the connection it is given at call
   * time.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfRoomEntity = object : EntityInsertAdapter<RoomEntity>() {
      // The nineteen placeholders follow the column list order, so bind must fill indices 1 to 19
      // in exactly this order. Adding or moving a column means changing this list, the
      // placeholders and all three bind routines together.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `chat_rooms` (`local_id`,`server_id`,`android_id`,`type`,`title`,`description`,`photo_url`,`created_at`,`last_activity_at`,`last_message_server_id`,`last_message_preview`,`unread_count`,`last_read_at`,`muted`,`muted_until`,`pinned`,`archived`,`closed`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Copies one entity into the prepared statement. Nullable fields bind SQL NULL when absent,
      // Booleans become 1 or 0, and unreadCount is widened from Int to Long for bindLong.
      protected override fun bind(statement: SQLiteStatement, entity: RoomEntity) {
        val _tmpLocalId: Long? = entity.localId
        // Every nullable field uses this pattern: read the property once into a local, then bind
        // either NULL or the value at the same fixed index.
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
        // serverId is a non-null String in the entity, so it is bound as text with no null branch.
        // type, title and photoUrl below follow the same rule.
        statement.bindText(2, entity.serverId)
        val _tmpAndroidId: String? = entity.androidId
        if (_tmpAndroidId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAndroidId)
        }
        // type and title are bound exactly as given; the binder applies no defaults or validation
        // to them.
        statement.bindText(4, entity.type)
        statement.bindText(5, entity.title)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        statement.bindText(7, entity.photoUrl)
        // Both timestamps are non-null Longs bound as they are. last_activity_at is the column
        // getRoomsPaging sorts by.
        statement.bindLong(8, entity.createdAt)
        statement.bindLong(9, entity.lastActivityAt)
        // lastMessageServerId and lastMessagePreview are both nullable, so a room with no messages
        // yet stores NULL in both columns.
        val _tmpLastMessageServerId: String? = entity.lastMessageServerId
        if (_tmpLastMessageServerId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLastMessageServerId)
        }
        val _tmpLastMessagePreview: String? = entity.lastMessagePreview
        if (_tmpLastMessagePreview == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLastMessagePreview)
        }
        // unreadCount is an Int in the entity and is widened to Long, because statement integers
        // are bound through bindLong.
        statement.bindLong(12, entity.unreadCount.toLong())
        // lastReadAt may be absent; NULL is stored then, which is distinct from a stored 0.
        val _tmpLastReadAt: Long? = entity.lastReadAt
        if (_tmpLastReadAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLastReadAt)
        }
        // Booleans are stored as 1 for true and 0 for false. The readers further down turn any
        // non-zero value back into true.
        val _tmp: Int = if (entity.muted) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        // mutedUntil is nullable and stored as NULL when unset; the mutedUntil method later writes
        // a concrete Long into this column.
        val _tmpMutedUntil: Long? = entity.mutedUntil
        if (_tmpMutedUntil == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpMutedUntil)
        }
        // pinned, archived, closed and deleted follow the same 1/0 encoding as muted, at indices
        // 16 to 19.
        val _tmp_1: Int = if (entity.pinned) 1 else 0
        statement.bindLong(16, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.archived) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.closed) 1 else 0
        statement.bindLong(18, _tmp_3.toLong())
        // deleted is the last column. The delete method sets it to 1 instead of removing the row.
        val _tmp_4: Int = if (entity.deleted) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
      }
    }
    this.__insertReplaceAdapterOfRoomEntity = object : EntityInsertAdapter<RoomEntity>() {
      // Same column list and placeholder order as the ignore insert, so the bind routine below has
      // to stay identical to that one, field for field.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `chat_rooms` (`local_id`,`server_id`,`android_id`,`type`,`title`,`description`,`photo_url`,`created_at`,`last_activity_at`,`last_message_server_id`,`last_message_preview`,`unread_count`,`last_read_at`,`muted`,`muted_until`,`pinned`,`archived`,`closed`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Mirror of the insert binder above; a change to either one has to be made to both and to
      // the update binder.
      protected override fun bind(statement: SQLiteStatement, entity: RoomEntity) {
        val _tmpLocalId: Long? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
        statement.bindText(2, entity.serverId)
        val _tmpAndroidId: String? = entity.androidId
        if (_tmpAndroidId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAndroidId)
        }
        statement.bindText(4, entity.type)
        statement.bindText(5, entity.title)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        statement.bindText(7, entity.photoUrl)
        statement.bindLong(8, entity.createdAt)
        statement.bindLong(9, entity.lastActivityAt)
        val _tmpLastMessageServerId: String? = entity.lastMessageServerId
        if (_tmpLastMessageServerId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLastMessageServerId)
        }
        val _tmpLastMessagePreview: String? = entity.lastMessagePreview
        if (_tmpLastMessagePreview == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLastMessagePreview)
        }
        statement.bindLong(12, entity.unreadCount.toLong())
        val _tmpLastReadAt: Long? = entity.lastReadAt
        if (_tmpLastReadAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLastReadAt)
        }
        val _tmp: Int = if (entity.muted) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        val _tmpMutedUntil: Long? = entity.mutedUntil
        if (_tmpMutedUntil == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpMutedUntil)
        }
        val _tmp_1: Int = if (entity.pinned) 1 else 0
        statement.bindLong(16, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.archived) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.closed) 1 else 0
        statement.bindLong(18, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.deleted) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
      }
    }
    this.__updateAdapterOfRoomEntity = object : EntityDeleteOrUpdateAdapter<RoomEntity>() {
      // Twenty placeholders: 1 to 19 set every column, including local_id itself, and 20 selects
      // the row. OR ABORT makes a constraint conflict fail this statement rather than skip or
      // replace the row.
      protected override fun createQuery(): String = "UPDATE OR ABORT `chat_rooms` SET `local_id` = ?,`server_id` = ?,`android_id` = ?,`type` = ?,`title` = ?,`description` = ?,`photo_url` = ?,`created_at` = ?,`last_activity_at` = ?,`last_message_server_id` = ?,`last_message_preview` = ?,`unread_count` = ?,`last_read_at` = ?,`muted` = ?,`muted_until` = ?,`pinned` = ?,`archived` = ?,`closed` = ?,`deleted` = ? WHERE `local_id` = ?"

      // Indices 1 to 19 follow the same order as the insert binders; index 20 binds localId a
      // second time for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: RoomEntity) {
        val _tmpLocalId: Long? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
        statement.bindText(2, entity.serverId)
        val _tmpAndroidId: String? = entity.androidId
        if (_tmpAndroidId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAndroidId)
        }
        statement.bindText(4, entity.type)
        statement.bindText(5, entity.title)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        statement.bindText(7, entity.photoUrl)
        statement.bindLong(8, entity.createdAt)
        statement.bindLong(9, entity.lastActivityAt)
        val _tmpLastMessageServerId: String? = entity.lastMessageServerId
        if (_tmpLastMessageServerId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpLastMessageServerId)
        }
        val _tmpLastMessagePreview: String? = entity.lastMessagePreview
        if (_tmpLastMessagePreview == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpLastMessagePreview)
        }
        statement.bindLong(12, entity.unreadCount.toLong())
        val _tmpLastReadAt: Long? = entity.lastReadAt
        if (_tmpLastReadAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLastReadAt)
        }
        val _tmp: Int = if (entity.muted) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        val _tmpMutedUntil: Long? = entity.mutedUntil
        if (_tmpMutedUntil == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpMutedUntil)
        }
        val _tmp_1: Int = if (entity.pinned) 1 else 0
        statement.bindLong(16, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.archived) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.closed) 1 else 0
        statement.bindLong(18, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.deleted) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
        // Primary key for the WHERE clause
        val _tmpLocalId_1: Long? = entity.localId
        // With a null localId the clause becomes local_id = NULL, which matches no row in SQL.
        // update then changes nothing and returns 0.
        if (_tmpLocalId_1 == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpLocalId_1)
        }
      }
    }
  }

  /**
   * Runs in one write transaction (read-only false, transaction true), so a throw part way through
   * commits none of the array. Returns one rowid per element in array order, with -1 for each
   * element that OR IGNORE skipped.
   */
  public override suspend fun insertAll(roomEntity:
      Array<RoomEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfRoomEntity.insertAndReturnIdsList(_connection,
        roomEntity)
    _result
  }

  /**
   * Same transaction and id list as insertAll, but a conflicting element replaces the stored row.
   * Each element therefore yields the rowid of the row just written rather than -1.
   */
  public override suspend fun insertAllReplace(roomEntity:
      Array<RoomEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertReplaceAdapterOfRoomEntity.insertAndReturnIdsList(_connection,
        roomEntity)
    _result
  }

  /**
   * Single-entity form of insertAll. Returns the new rowid, or -1 when OR IGNORE skips the row
   * because it conflicts with an existing one.
   */
  public override suspend fun insert(roomEntity: RoomEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfRoomEntity.insertAndReturnId(_connection, roomEntity)
    _result
  }

  /**
   * Returns the number of rows the update changed, which is 0 when no stored row has the entity's
   * localId.
   */
  public override suspend fun update(roomEntity: RoomEntity): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __updateAdapterOfRoomEntity.handle(_connection, roomEntity)
    _result
  }

  /**
   * Reads the whole table with no filter and no ORDER BY. Deleted, archived and closed rooms are
   * all included, and the rows come back in whatever order SQLite produces.
   */
  public override suspend fun getAllRoms(): List<RoomEntity> {
    val _sql: String = "SELECT * FROM chat_rooms"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are located by name, not by position, so the order of SELECT * does not matter.
        // A missing column throws before any row is read.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt, "last_activity_at")
        val _columnIndexOfLastMessageServerId: Int = getColumnIndexOrThrow(_stmt,
            "last_message_server_id")
        val _columnIndexOfLastMessagePreview: Int = getColumnIndexOrThrow(_stmt,
            "last_message_preview")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "last_read_at")
        val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
        val _columnIndexOfMutedUntil: Int = getColumnIndexOrThrow(_stmt, "muted_until")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
        val _columnIndexOfClosed: Int = getColumnIndexOrThrow(_stmt, "closed")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _result: MutableList<RoomEntity> = mutableListOf()
        // Each step advances one row. On an empty table the loop body never runs and an empty list
        // is returned.
        while (_stmt.step()) {
          val _item: RoomEntity
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpServerId: String
          // server_id is read straight as text because the entity field is non-null.
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpPhotoUrl: String
          _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpLastActivityAt: Long
          _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
          val _tmpLastMessageServerId: String?
          if (_stmt.isNull(_columnIndexOfLastMessageServerId)) {
            _tmpLastMessageServerId = null
          } else {
            _tmpLastMessageServerId = _stmt.getText(_columnIndexOfLastMessageServerId)
          }
          val _tmpLastMessagePreview: String?
          if (_stmt.isNull(_columnIndexOfLastMessagePreview)) {
            _tmpLastMessagePreview = null
          } else {
            _tmpLastMessagePreview = _stmt.getText(_columnIndexOfLastMessagePreview)
          }
          val _tmpUnreadCount: Int
          // The stored integer is narrowed with toInt to match the entity's Int field.
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpMuted: Boolean
          val _tmp: Int
          // Any non-zero stored value reads as true. For example, a stored 1 or 2 gives true, and
          // only 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfMuted).toInt()
          _tmpMuted = _tmp != 0
          val _tmpMutedUntil: Long?
          if (_stmt.isNull(_columnIndexOfMutedUntil)) {
            _tmpMutedUntil = null
          } else {
            _tmpMutedUntil = _stmt.getLong(_columnIndexOfMutedUntil)
          }
          val _tmpPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPinned).toInt()
          _tmpPinned = _tmp_1 != 0
          val _tmpArchived: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfArchived).toInt()
          _tmpArchived = _tmp_2 != 0
          val _tmpClosed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfClosed).toInt()
          _tmpClosed = _tmp_3 != 0
          val _tmpDeleted: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_4 != 0
          // Arguments are passed by position in the same order the binders use, so reordering the
          // entity's constructor parameters would silently swap values between columns.
          _item =
              RoomEntity(_tmpLocalId,_tmpServerId,_tmpAndroidId,_tmpType,_tmpTitle,_tmpDescription,_tmpPhotoUrl,_tmpCreatedAt,_tmpLastActivityAt,_tmpLastMessageServerId,_tmpLastMessagePreview,_tmpUnreadCount,_tmpLastReadAt,_tmpMuted,_tmpMutedUntil,_tmpPinned,_tmpArchived,_tmpClosed,_tmpDeleted)
          _result.add(_item)
        }
        // The list is the block's value, and performSuspending returns it once the finally has
        // closed the statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one room by server id and returns null when the query yields no row. Only the first
   * row is read, even if several rows are produced.
   */
  public override suspend fun getRoom(roomServerId: String): RoomEntity? {
    val _sql: String = "SELECT * FROM chat_rooms WHERE server_id = ? LIKE 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The server id is bound as a parameter, so its text is never spliced into the SQL string.
        _stmt.bindText(_argIndex, roomServerId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt, "last_activity_at")
        val _columnIndexOfLastMessageServerId: Int = getColumnIndexOrThrow(_stmt,
            "last_message_server_id")
        val _columnIndexOfLastMessagePreview: Int = getColumnIndexOrThrow(_stmt,
            "last_message_preview")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "last_read_at")
        val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
        val _columnIndexOfMutedUntil: Int = getColumnIndexOrThrow(_stmt, "muted_until")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
        val _columnIndexOfClosed: Int = getColumnIndexOrThrow(_stmt, "closed")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _result: RoomEntity?
        if (_stmt.step()) {
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpPhotoUrl: String
          _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpLastActivityAt: Long
          _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
          val _tmpLastMessageServerId: String?
          if (_stmt.isNull(_columnIndexOfLastMessageServerId)) {
            _tmpLastMessageServerId = null
          } else {
            _tmpLastMessageServerId = _stmt.getText(_columnIndexOfLastMessageServerId)
          }
          val _tmpLastMessagePreview: String?
          if (_stmt.isNull(_columnIndexOfLastMessagePreview)) {
            _tmpLastMessagePreview = null
          } else {
            _tmpLastMessagePreview = _stmt.getText(_columnIndexOfLastMessagePreview)
          }
          val _tmpUnreadCount: Int
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpMuted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfMuted).toInt()
          _tmpMuted = _tmp != 0
          val _tmpMutedUntil: Long?
          if (_stmt.isNull(_columnIndexOfMutedUntil)) {
            _tmpMutedUntil = null
          } else {
            _tmpMutedUntil = _stmt.getLong(_columnIndexOfMutedUntil)
          }
          val _tmpPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPinned).toInt()
          _tmpPinned = _tmp_1 != 0
          val _tmpArchived: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfArchived).toInt()
          _tmpArchived = _tmp_2 != 0
          val _tmpClosed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfClosed).toInt()
          _tmpClosed = _tmp_3 != 0
          val _tmpDeleted: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_4 != 0
          _result =
              RoomEntity(_tmpLocalId,_tmpServerId,_tmpAndroidId,_tmpType,_tmpTitle,_tmpDescription,_tmpPhotoUrl,_tmpCreatedAt,_tmpLastActivityAt,_tmpLastMessageServerId,_tmpLastMessagePreview,_tmpUnreadCount,_tmpLastReadAt,_tmpMuted,_tmpMutedUntil,_tmpPinned,_tmpArchived,_tmpClosed,_tmpDeleted)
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
   * Returns a Flow that runs this query when collected and again after each write to chat_rooms
   * through this database. It emits null while no room with that server id exists.
   */
  public override fun observeRoom(roomServerId: String): Flow<RoomEntity?> {
    // LIMIT 1 keeps at most one row, matching the single step below.
    val _sql: String = "SELECT * FROM chat_rooms WHERE server_id = ? LIMIT 1"
    // Only the chat_rooms table is watched; writes to other tables do not re-run this block. The
    // second argument asks for no transaction around each re-query.
    return createFlow(__db, false, arrayOf("chat_rooms")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roomServerId)
        // The statement is prepared again on every re-run, so the column indices are looked up
        // again each time the flow re-queries.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt, "last_activity_at")
        val _columnIndexOfLastMessageServerId: Int = getColumnIndexOrThrow(_stmt,
            "last_message_server_id")
        val _columnIndexOfLastMessagePreview: Int = getColumnIndexOrThrow(_stmt,
            "last_message_preview")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
        val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "last_read_at")
        val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
        val _columnIndexOfMutedUntil: Int = getColumnIndexOrThrow(_stmt, "muted_until")
        val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
        val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
        val _columnIndexOfClosed: Int = getColumnIndexOrThrow(_stmt, "closed")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _result: RoomEntity?
        if (_stmt.step()) {
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpAndroidId: String?
          if (_stmt.isNull(_columnIndexOfAndroidId)) {
            _tmpAndroidId = null
          } else {
            _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpPhotoUrl: String
          _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpLastActivityAt: Long
          _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
          val _tmpLastMessageServerId: String?
          if (_stmt.isNull(_columnIndexOfLastMessageServerId)) {
            _tmpLastMessageServerId = null
          } else {
            _tmpLastMessageServerId = _stmt.getText(_columnIndexOfLastMessageServerId)
          }
          val _tmpLastMessagePreview: String?
          if (_stmt.isNull(_columnIndexOfLastMessagePreview)) {
            _tmpLastMessagePreview = null
          } else {
            _tmpLastMessagePreview = _stmt.getText(_columnIndexOfLastMessagePreview)
          }
          val _tmpUnreadCount: Int
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpLastReadAt: Long?
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
          }
          val _tmpMuted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfMuted).toInt()
          _tmpMuted = _tmp != 0
          val _tmpMutedUntil: Long?
          if (_stmt.isNull(_columnIndexOfMutedUntil)) {
            _tmpMutedUntil = null
          } else {
            _tmpMutedUntil = _stmt.getLong(_columnIndexOfMutedUntil)
          }
          val _tmpPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPinned).toInt()
          _tmpPinned = _tmp_1 != 0
          val _tmpArchived: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfArchived).toInt()
          _tmpArchived = _tmp_2 != 0
          val _tmpClosed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfClosed).toInt()
          _tmpClosed = _tmp_3 != 0
          val _tmpDeleted: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_4 != 0
          // The same positional constructor call as the other readers; all four copies have to
          // change together when a column is added.
          _result =
              RoomEntity(_tmpLocalId,_tmpServerId,_tmpAndroidId,_tmpType,_tmpTitle,_tmpDescription,_tmpPhotoUrl,_tmpCreatedAt,_tmpLastActivityAt,_tmpLastMessageServerId,_tmpLastMessagePreview,_tmpUnreadCount,_tmpLastReadAt,_tmpMuted,_tmpMutedUntil,_tmpPinned,_tmpArchived,_tmpClosed,_tmpDeleted)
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
   * A paging source over every room, newest activity first. The library appends LIMIT and OFFSET
   * for each page and invalidates the source when chat_rooms changes, after which the pager needs
   * a fresh source from this method.
   */
  public override fun getRoomsPaging(): PagingSource<Int, RoomEntity> {
    val _rawQuery: RoomRawQuery = RoomRawQuery(
        "\n    SELECT * FROM chat_rooms\n    ORDER BY last_activity_at DESC\n")
    return object : LimitOffsetPagingSource<RoomEntity>(_rawQuery, __db, "chat_rooms") {
      // Called for each page with the query already rewritten for that page's limit and offset.
      // itemCount is supplied by the paging source and is not used here.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<RoomEntity> {
        // Each page is read on its own read-only connection, outside a transaction.
        val _result: List<RoomEntity> = performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          // This binds the page's limit and offset values into the rewritten query; it has to run
          // before the first step.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
            val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
            val _columnIndexOfAndroidId: Int = getColumnIndexOrThrow(_stmt, "android_id")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
            val _columnIndexOfLastActivityAt: Int = getColumnIndexOrThrow(_stmt,
                "last_activity_at")
            val _columnIndexOfLastMessageServerId: Int = getColumnIndexOrThrow(_stmt,
                "last_message_server_id")
            val _columnIndexOfLastMessagePreview: Int = getColumnIndexOrThrow(_stmt,
                "last_message_preview")
            val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
            val _columnIndexOfLastReadAt: Int = getColumnIndexOrThrow(_stmt, "last_read_at")
            val _columnIndexOfMuted: Int = getColumnIndexOrThrow(_stmt, "muted")
            val _columnIndexOfMutedUntil: Int = getColumnIndexOrThrow(_stmt, "muted_until")
            val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
            val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
            val _columnIndexOfClosed: Int = getColumnIndexOrThrow(_stmt, "closed")
            val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
            val _result: MutableList<RoomEntity> = mutableListOf()
            // A page that starts past the last row produces no rows, and the page is then an empty
            // list.
            while (_stmt.step()) {
              val _item: RoomEntity
              val _tmpLocalId: Long?
              if (_stmt.isNull(_columnIndexOfLocalId)) {
                _tmpLocalId = null
              } else {
                _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
              }
              val _tmpServerId: String
              _tmpServerId = _stmt.getText(_columnIndexOfServerId)
              val _tmpAndroidId: String?
              if (_stmt.isNull(_columnIndexOfAndroidId)) {
                _tmpAndroidId = null
              } else {
                _tmpAndroidId = _stmt.getText(_columnIndexOfAndroidId)
              }
              val _tmpType: String
              _tmpType = _stmt.getText(_columnIndexOfType)
              val _tmpTitle: String
              _tmpTitle = _stmt.getText(_columnIndexOfTitle)
              val _tmpDescription: String?
              if (_stmt.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
              }
              val _tmpPhotoUrl: String
              _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
              val _tmpCreatedAt: Long
              _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
              val _tmpLastActivityAt: Long
              _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
              val _tmpLastMessageServerId: String?
              if (_stmt.isNull(_columnIndexOfLastMessageServerId)) {
                _tmpLastMessageServerId = null
              } else {
                _tmpLastMessageServerId = _stmt.getText(_columnIndexOfLastMessageServerId)
              }
              val _tmpLastMessagePreview: String?
              if (_stmt.isNull(_columnIndexOfLastMessagePreview)) {
                _tmpLastMessagePreview = null
              } else {
                _tmpLastMessagePreview = _stmt.getText(_columnIndexOfLastMessagePreview)
              }
              val _tmpUnreadCount: Int
              _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
              val _tmpLastReadAt: Long?
              if (_stmt.isNull(_columnIndexOfLastReadAt)) {
                _tmpLastReadAt = null
              } else {
                _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt)
              }
              val _tmpMuted: Boolean
              val _tmp: Int
              _tmp = _stmt.getLong(_columnIndexOfMuted).toInt()
              _tmpMuted = _tmp != 0
              val _tmpMutedUntil: Long?
              if (_stmt.isNull(_columnIndexOfMutedUntil)) {
                _tmpMutedUntil = null
              } else {
                _tmpMutedUntil = _stmt.getLong(_columnIndexOfMutedUntil)
              }
              val _tmpPinned: Boolean
              val _tmp_1: Int
              _tmp_1 = _stmt.getLong(_columnIndexOfPinned).toInt()
              _tmpPinned = _tmp_1 != 0
              val _tmpArchived: Boolean
              val _tmp_2: Int
              _tmp_2 = _stmt.getLong(_columnIndexOfArchived).toInt()
              _tmpArchived = _tmp_2 != 0
              val _tmpClosed: Boolean
              val _tmp_3: Int
              _tmp_3 = _stmt.getLong(_columnIndexOfClosed).toInt()
              _tmpClosed = _tmp_3 != 0
              val _tmpDeleted: Boolean
              val _tmp_4: Int
              _tmp_4 = _stmt.getLong(_columnIndexOfDeleted).toInt()
              _tmpDeleted = _tmp_4 != 0
              _item =
                  RoomEntity(_tmpLocalId,_tmpServerId,_tmpAndroidId,_tmpType,_tmpTitle,_tmpDescription,_tmpPhotoUrl,_tmpCreatedAt,_tmpLastActivityAt,_tmpLastMessageServerId,_tmpLastMessagePreview,_tmpUnreadCount,_tmpLastReadAt,_tmpMuted,_tmpMutedUntil,_tmpPinned,_tmpArchived,_tmpClosed,_tmpDeleted)
              _result.add(_item)
            }
            _result
          } finally {
            _stmt.close()
          }
        }
        // The mapped page is returned to the paging source, which pairs it with the page keys.
        return _result
      }
    }
  }

  /**
   * Returns 0 both when the room has no unread messages and when no room has that server id, so
   * callers cannot tell the two cases apart from this value.
   */
  public override suspend fun getUnReadCount(serverRoomId: String): Int {
    val _sql: String = "\n    SELECT unread_count FROM chat_rooms\n    WHERE server_id = ? LIMIT 1\n"
    // A read-only connection that is also wrapped in a transaction; the single SELECT is the only
    // statement inside it.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverRoomId)
        val _result: Int
        if (_stmt.step()) {
          // unread_count is the only selected column, so it is read by position 0 rather than by
          // name, and narrowed to Int.
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the preview text and moves last_activity_at in one statement, so the room also moves in
   * getRoomsPaging order. Returns the number of rows touched, which is 0 for an unknown server id.
   */
  public override suspend fun updatePreviewRoom(
    serverRoomId: String,
    preview: String,
    lastActivityAt: Long,
  ): Int {
    val _sql: String = "\n    UPDATE chat_rooms\n    SET last_message_preview = ?, last_activity_at = ?\n    WHERE server_id = ?\n"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameters are bound in the order of the placeholders: preview, then the timestamp, then
        // the server id for the WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, preview)
        _argIndex = 2
        _stmt.bindLong(_argIndex, lastActivityAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, serverRoomId)
        // An UPDATE produces no result rows, so a single step runs it to completion.
        _stmt.step()
        // The change count is read on the same connection straight after step, so it belongs to
        // this UPDATE and becomes the method's result.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overload that changes only the preview text and leaves last_activity_at alone, so the room
   * keeps its place in the paged order.
   */
  public override suspend fun updatePreviewRoom(serverRoomId: String, preview: String): Int {
    val _sql: String = "\n    UPDATE chat_rooms\n    SET last_message_preview = ?\n    WHERE server_id = ?\n"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, preview)
        _argIndex = 2
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores the pin flag as 1 or 0 and leaves last_activity_at unchanged. Since getRoomsPaging
   * orders only by activity, pinning does not move the room there.
   */
  public override suspend fun pinnedRoom(serverRoomId: String, pinned: Boolean): Int {
    val _sql: String = "\n    UPDATE chat_rooms\n    SET pinned = ? \n    WHERE server_id = ?\n"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // true maps to 1 and false to 0, the same encoding the entity binders use, so readers
        // decode it the same way.
        val _tmp: Int = if (pinned) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the closed flag and refreshes last_activity_at together, so closing or reopening a room
   * moves it in the paged order.
   */
  public override suspend fun closedRoom(
    serverRoomId: String,
    closed: Boolean,
    lastActivityAt: Long,
  ): Int {
    val _sql: String = "\n    UPDATE chat_rooms\n    SET closed = ?, last_activity_at = ?\n    WHERE server_id = ?\n"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (closed) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, lastActivityAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only the archived flag. None of the queries in this class filter on it, so archived
   * rooms still appear in getAllRoms, observeRoom and the paging source.
   */
  public override suspend fun archivedRoom(serverRoomId: String, archived: Boolean): Int {
    val _sql: String = "\n    UPDATE chat_rooms\n    SET archived = ?\n    WHERE server_id = ?\n"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (archived) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets only the muted flag. muted_until keeps whatever value it had, so unmuting here does not
   * clear a stored expiry.
   */
  public override suspend fun mutedRoom(serverRoomId: String, muted: Boolean): Int {
    val _sql: String = "\n    UPDATE chat_rooms\n    SET muted = ?\n    WHERE server_id = ?\n"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (muted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the mute expiry as a Long and leaves the muted flag as it was. The parameter is
   * non-null, so this method cannot reset the column to NULL.
   */
  public override suspend fun mutedUntil(serverRoomId: String, mutedUntil: Long): Int {
    val _sql: String = "\n    UPDATE chat_rooms\n    SET muted_until = ?\n    WHERE server_id = ?\n"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, mutedUntil)
        _argIndex = 2
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * unread_count is set to the literal 0 in SQL rather than bound, and last_activity_at moves. A
   * following getUnReadCount for that room returns 0.
   */
  public override suspend fun markReadRoom(serverRoomId: String, lastActivityAt: Long): Int {
    val _sql: String = "\n    UPDATE chat_rooms\n    SET unread_count = 0, last_activity_at = ?\n    WHERE server_id = ?\n"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lastActivityAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites unread_count with the given value rather than adding to it. For example, calling it
   * with 3 on a room holding 5 leaves 3, and last_activity_at takes the passed timestamp.
   */
  public override suspend fun setUnReadCount(
    serverRoomId: String,
    unReadCount: Int,
    lastActivityAt: Long,
  ): Int {
    val _sql: String = "\n    UPDATE chat_rooms\n    SET unread_count = ?, last_activity_at = ?\n    WHERE server_id = ?\n"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Int count is widened to Long for binding and narrowed back with toInt when read.
        _stmt.bindLong(_argIndex, unReadCount.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, lastActivityAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A soft delete: the row stays, deleted becomes 1 and last_activity_at is refreshed. getAllRoms,
   * observeRoom and the paging source still return the room, now with deleted true, and the write
   * also makes observers re-query.
   */
  public override suspend fun delete(serverRoomId: String, lastActivityAt: Long): Int {
    val _sql: String = "\n    UPDATE chat_rooms\n    SET deleted = 1, last_activity_at = ? \n    WHERE server_id = ?\n"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, lastActivityAt)
        _argIndex = 2
        _stmt.bindText(_argIndex, serverRoomId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports that this DAO needs no type converter classes, since every column maps directly to a
   * Long, Int, Boolean or String.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
