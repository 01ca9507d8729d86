/*
 * Implements RoomMembersDao on a RoomDatabase by preparing SQLite statements directly. Membership
 * rows are written through one shared insert adapter, read back as RoomMembersEntity, or joined
 * with users_chats to give UserWithRoleRow. The query methods prepare their statement on a
 * connection lent by performSuspending or createFlow, and close it in a finally block. Every write
 * runs in a transaction, getMember reads outside one, and the two observe methods return flows
 * that rerun their query when the listed tables change. Booleans are stored as 1 or 0, and a
 * missing joined_at is stored as SQL NULL.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomMembersEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserWithRoleRow

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class RoomMembersDao_Impl(
  __db: RoomDatabase,
) : RoomMembersDao {
  /**
   * The database handed to the constructor; every method takes its connection from it.
   */
  private val __db: RoomDatabase

  /**
   * Shared by insert and insertAll, so both write the same five columns with the same binding
   * rules.
   */
  private val __insertAdapterOfRoomMembersEntity: EntityInsertAdapter<RoomMembersEntity> =
      object : EntityInsertAdapter<RoomMembersEntity>() {
        // OR REPLACE deletes a stored row that breaks a uniqueness or primary-key constraint and
        // writes the new one. The insert methods then report the row id of the new row.
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `room_members` (`room_server_id`,`user_id`,`role`,`joined_at`,`is_active`) VALUES (?,?,?,?,?)"

        // Binds in the column order of the INSERT statement above, with indexes starting at 1.
        // Reordering either side would put values in the wrong columns.
        protected override fun bind(statement: SQLiteStatement, entity: RoomMembersEntity) {
          statement.bindText(1, entity.roomServerId)
          statement.bindText(2, entity.userId)
          statement.bindText(3, entity.role)
          // Copied to a local so it can be smart-cast to Long after the null check. A null
          // joinedAt is stored as SQL NULL rather than 0.
          val _tmpJoined_at: Long? = entity.joinedAt
          if (_tmpJoined_at == null) {
            statement.bindNull(4)
          } else {
            statement.bindLong(4, _tmpJoined_at)
          }
          // SQLite has no boolean type, so true is stored as 1 and false as 0.
          val _tmp: Int = if (entity.isActive) 1 else 0
          statement.bindLong(5, _tmp.toLong())
        }
      }

  init {
    this.__db = __db
  }

  /**
   * Runs in a write transaction. Returns the new row id; an existing member row is replaced.
   */
  public override suspend fun insert(roomMembersEntities: RoomMembersEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfRoomMembersEntity.insertAndReturnId(_connection, roomMembersEntities)
    _result
  }

  /**
   * All entities go in one transaction. The result has one id per entity, in input order; existing
   * rows are replaced.
   */
  public override suspend fun insertAll(roomMembersEntities: Array<RoomMembersEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfRoomMembersEntity.insertAndReturnIdsList(_connection, roomMembersEntities)
    _result
  }

  /**
   * Emits the members of one room joined with their user rows, ordered by name without regard to
   * case ("ana" before "Bob"). The inner join leaves out any user without a room_members row for
   * roomId, and an unknown roomId gives an empty list.
   */
  public override fun observeUsersWithRole(roomId: String): Flow<List<UserWithRoleRow>> {
    // The column lookups below find the membership columns by these alias names, so changing an
    // alias here makes getColumnIndexOrThrow throw when the flow runs.
    val _sql: String = """
        |
        |        SELECT u.*,
        |               rm.role AS role,
        |               rm.joined_at AS joined_at,
        |               rm.is_active AS is_active_in_room
        |        FROM users_chats u
        |        INNER JOIN room_members rm ON rm.user_id = u.user_id
        |        WHERE rm.room_server_id = ?
        |        ORDER BY u.name COLLATE NOCASE
        |    
        """.trimMargin()
    // Both tables are listed, so a user rename and a role change each produce a new list. The
    // false means a run is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("users_chats", "room_members")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally closes the statement on every run, including when a column lookup throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roomId)
        // Indexes are looked up by name once per run, before stepping, because u.* makes each
        // column's position depend on the users_chats schema.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfUrlPhoto: Int = getColumnIndexOrThrow(_stmt, "url_photo")
        val _columnIndexOfUrlIconMarker: Int = getColumnIndexOrThrow(_stmt, "url_icon_marker")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfJoinedAt: Int = getColumnIndexOrThrow(_stmt, "joined_at")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active_in_room")
        val _result: MutableList<UserWithRoleRow> = mutableListOf()
        // Each step() moves to the next row and returns false after the last one.
        while (_stmt.step()) {
          val _item: UserWithRoleRow
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          // isNull is checked first because getLong on a NULL returns 0, which would turn an
          // unknown join time into time 0.
          val _tmpJoined_at: Long?
          if (_stmt.isNull(_columnIndexOfJoinedAt)) {
            _tmpJoined_at = null
          } else {
            _tmpJoined_at = _stmt.getLong(_columnIndexOfJoinedAt)
          }
          val _tmpIs_active_in_room: Boolean
          val _tmp: Int
          // The stored 1 or 0 is read back as an Int; any nonzero value, for example 2, counts as
          // true.
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIs_active_in_room = _tmp != 0
          val _tmpUser_id: String
          _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpPhone_number: String
          _tmpPhone_number = _stmt.getText(_columnIndexOfPhoneNumber)
          val _tmpUrl_photo: String
          _tmpUrl_photo = _stmt.getText(_columnIndexOfUrlPhoto)
          val _tmpUrl_icon_marker: String?
          if (_stmt.isNull(_columnIndexOfUrlIconMarker)) {
            _tmpUrl_icon_marker = null
          } else {
            _tmpUrl_icon_marker = _stmt.getText(_columnIndexOfUrlIconMarker)
          }
          val _tmpFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp_1 != 0
          val _tmpActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_2 != 0
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpUpdate_at: Long
          _tmpUpdate_at = _stmt.getLong(_columnIndexOfUpdateAt)
          // Built from the u.* columns in UserChatEntity's constructor order, then wrapped with
          // the three membership columns.
          val _tmpUserChatEntity: UserChatEntity
          _tmpUserChatEntity = com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity(_tmpUser_id,_tmpName,_tmpEmail,_tmpPhone_number,_tmpUrl_photo,_tmpUrl_icon_marker,_tmpFavorite,_tmpActive,_tmpDepartment,_tmpUpdate_at)
          _item = UserWithRoleRow(_tmpUserChatEntity,_tmpRole,_tmpJoined_at,_tmpIs_active_in_room)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every membership row of one room, in whatever order SQLite returns them, since the query
   * has no ORDER BY. Only changes to room_members rerun it; edits to users do not.
   */
  public override fun observerRoom(roomId: String): Flow<List<RoomMembersEntity>> {
    val _sql: String = "SELECT * FROM room_members WHERE  room_server_id =?"
    return createFlow(__db, false, arrayOf("room_members")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roomId)
        val _columnIndexOfRoomServerId: Int = getColumnIndexOrThrow(_stmt, "room_server_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfJoinedAt: Int = getColumnIndexOrThrow(_stmt, "joined_at")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _result: MutableList<RoomMembersEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RoomMembersEntity
          val _tmpRoom_server_id: String
          _tmpRoom_server_id = _stmt.getText(_columnIndexOfRoomServerId)
          val _tmpUser_id: String
          _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpJoined_at: Long?
          if (_stmt.isNull(_columnIndexOfJoinedAt)) {
            _tmpJoined_at = null
          } else {
            _tmpJoined_at = _stmt.getLong(_columnIndexOfJoinedAt)
          }
          val _tmpIs_active: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIs_active = _tmp != 0
          _item = RoomMembersEntity(_tmpRoom_server_id,_tmpUser_id,_tmpRole,_tmpJoined_at,_tmpIs_active)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads at most one row for the room and user, read-only and outside a transaction.
   */
  public override suspend fun getMember(roomId: String, userId: String): RoomMembersEntity? {
    val _sql: String = "SELECT * FROM room_members WHERE  room_server_id =? and user_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roomId)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfRoomServerId: Int = getColumnIndexOrThrow(_stmt, "room_server_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfJoinedAt: Int = getColumnIndexOrThrow(_stmt, "joined_at")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _result: RoomMembersEntity?
        if (_stmt.step()) {
          val _tmpRoom_server_id: String
          _tmpRoom_server_id = _stmt.getText(_columnIndexOfRoomServerId)
          val _tmpUser_id: String
          _tmpUser_id = _stmt.getText(_columnIndexOfUserId)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpJoined_at: Long?
          if (_stmt.isNull(_columnIndexOfJoinedAt)) {
            _tmpJoined_at = null
          } else {
            _tmpJoined_at = _stmt.getLong(_columnIndexOfJoinedAt)
          }
          val _tmpIs_active: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIs_active = _tmp != 0
          _result = RoomMembersEntity(_tmpRoom_server_id,_tmpUser_id,_tmpRole,_tmpJoined_at,_tmpIs_active)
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
   * Returns how many rows changed, which is 0 when no row has this room and user.
   */
  public override suspend fun updateRole(
    roomServerId: String,
    userId: String,
    role: String,
  ): Int {
    val _sql: String = """
        |
        |        UPDATE room_members 
        |        SET role = ?
        |        WHERE room_server_id = ? AND user_id = ?
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // role binds first because its placeholder in SET comes before the two in WHERE.
        _stmt.bindText(_argIndex, role)
        _argIndex = 2
        _stmt.bindText(_argIndex, roomServerId)
        _argIndex = 3
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
        // Read on the same connection right after the step, so the count belongs to this UPDATE.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the number of rows deleted, which is 0 if the pair was not stored.
   */
  public override suspend fun remove(roomServerId: String, userId: String): Int {
    val _sql: String = "DELETE FROM room_members WHERE room_server_id = ? AND user_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roomServerId)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every member row of the room and returns how many were removed: 3 for a room with
   * three members, 0 for an empty or unknown room.
   */
  public override suspend fun clearRoom(roomServerId: String): Int {
    val _sql: String = "DELETE FROM room_members WHERE room_server_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roomServerId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to text, integer or NULL.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
