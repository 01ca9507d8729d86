/*
 * Keeps chat requests in SQLite through Room. Three statement adapters are built once in init and
 * kept in private fields; they turn a ChatRequestEntity into bound parameters for insert, delete
 * and whole-row update. updateStatusRequest prepares its own statement that writes only two
 * columns. Every write goes through performSuspending inside a write transaction. Every read maps
 * each row back by column name, turning a NULL updated_at into null and the stored canRetry
 * integer into a Boolean.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.chat.room.ChatRequestEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements ChatRequestedDao over chat_request, one row per socket request id. The flows re-run
 * their query whenever the table changes.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ChatRequestedDao_Impl(
  __db: RoomDatabase,
) : ChatRequestedDao {
  /**
   * Database that every adapter call, transaction and flow in this class runs against; it is set
   * once in init.
   */
  private val __db: RoomDatabase

  /**
   * Shared by insert and insertAll. Its OR IGNORE clause keeps the stored row when a new one
   * breaks a constraint, and neither caller is told the row was skipped.
   */
  private val __insertAdapterOfChatRequestEntity: EntityInsertAdapter<ChatRequestEntity>

  private val __deleteAdapterOfChatRequestEntity: EntityDeleteOrUpdateAdapter<ChatRequestEntity>

  private val __updateAdapterOfChatRequestEntity: EntityDeleteOrUpdateAdapter<ChatRequestEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfChatRequestEntity = object : EntityInsertAdapter<ChatRequestEntity>() {
      // Column order here fixes the parameter positions 1 to 7 that bind must follow.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `chat_request` (`id`,`user_id`,`type_request`,`status`,`created_at`,`updated_at`,`canRetry`) VALUES (?,?,?,?,?,?,?)"

      // Binds the seven columns in the query's column order, so a new column must be added at the
      // same position in both places.
      protected override fun bind(statement: SQLiteStatement, entity: ChatRequestEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.userId)
        statement.bindLong(3, entity.typeRequest.toLong())
        statement.bindText(4, entity.status)
        statement.bindLong(5, entity.createdAt)
        // A request with no updated_at is stored as SQL NULL rather than as 0, and the readers map
        // NULL back to null.
        val _tmpUpdatedAt: Long? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpUpdatedAt)
        }
        // canRetry is kept as an integer column: true becomes 1 and false becomes 0.
        val _tmp: Int = if (entity.canRetry) 1 else 0
        statement.bindLong(7, _tmp.toLong())
      }
    }
    this.__deleteAdapterOfChatRequestEntity = object : EntityDeleteOrUpdateAdapter<ChatRequestEntity>() {
      // Matches on id alone and ignores the other fields of the passed entity, so an outdated copy
      // of a request still deletes its row.
      protected override fun createQuery(): String = "DELETE FROM `chat_request` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ChatRequestEntity) {
        statement.bindText(1, entity.id)
      }
    }
    // UPDATE OR ABORT rewrites every column of the row with the entity's id. A constraint failure
    // aborts the statement and leaves that row as it was.
    this.__updateAdapterOfChatRequestEntity = object : EntityDeleteOrUpdateAdapter<ChatRequestEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `chat_request` SET `id` = ?,`user_id` = ?,`type_request` = ?,`status` = ?,`created_at` = ?,`updated_at` = ?,`canRetry` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ChatRequestEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.userId)
        statement.bindLong(3, entity.typeRequest.toLong())
        statement.bindText(4, entity.status)
        statement.bindLong(5, entity.createdAt)
        val _tmpUpdatedAt: Long? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpUpdatedAt)
        }
        val _tmp: Int = if (entity.canRetry) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        // The WHERE id at position 8 comes from the same entity.id as position 1, so the row is
        // found by its own id and update cannot change a request's id.
        statement.bindText(8, entity.id)
      }
    }
  }

  /**
   * isReadOnly false and inTransaction true: the insert runs on a writer connection inside a
   * transaction.
   */
  public override suspend fun insert(chatRequestEntity: ChatRequestEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfChatRequestEntity.insert(_connection, chatRequestEntity)
  }

  /**
   * The whole vararg batch goes in within one transaction; because of OR IGNORE, a conflicting
   * element is skipped while the others are still inserted.
   */
  public override suspend fun insertAll(vararg chatRequestEntity: ChatRequestEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfChatRequestEntity.insert(_connection, chatRequestEntity)
  }

  /**
   * Returns the number of rows removed: 1 when a row with that id was stored, 0 when none was.
   */
  public override suspend fun delete(chatRequestEntity: ChatRequestEntity): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __deleteAdapterOfChatRequestEntity.handle(_connection, chatRequestEntity)
    _result
  }

  /**
   * Returns how many rows were rewritten, which is 0 when no row has entity.id, so a caller can
   * tell a missing request from an updated one.
   */
  public override suspend fun update(chatRequestEntity: ChatRequestEntity): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __updateAdapterOfChatRequestEntity.handle(_connection, chatRequestEntity)
    _result
  }

  /**
   * Changes only status and updated_at and leaves user_id, type_request, created_at and canRetry
   * as stored. For example, updateStatusRequest("r1", s, 1700) sets status s and updated_at 1700
   * on row r1 and returns 1, or returns 0 when r1 is absent.
   */
  public override suspend fun updateStatusRequest(requestId: String, statusName: String, updateAt: Long): Int {
    val _sql: String = "UPDATE chat_request SET status = ?, updated_at = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, statusName)
        _argIndex = 2
        _stmt.bindLong(_argIndex, updateAt)
        _argIndex = 3
        _stmt.bindText(_argIndex, requestId)
        _stmt.step()
        // An UPDATE yields no result row, so the affected-row count is read from the connection
        // after step.
        getTotalChangedRows(_connection)
      } finally {
        // Closing in finally releases the statement even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  public override fun getAllRequested(): Flow<List<ChatRequestEntity>> {
    // Oldest created_at comes first; the query gives no fixed order to rows with equal created_at.
    val _sql: String = "SELECT * FROM chat_request ORDER BY created_at"
    // false means the read is not wrapped in a transaction; chat_request is the table whose
    // changes make the flow query again.
    return createFlow(__db, false, arrayOf("chat_request")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name on each run, and a missing column throws instead
        // of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfTypeRequest: Int = getColumnIndexOrThrow(_stmt, "type_request")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCanRetry: Int = getColumnIndexOrThrow(_stmt, "canRetry")
        val _result: MutableList<ChatRequestEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatRequestEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTypeRequest: Int
          _tmpTypeRequest = _stmt.getLong(_columnIndexOfTypeRequest).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmpCanRetry: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCanRetry).toInt()
          // Any non-zero stored value reads as true, not only 1.
          _tmpCanRetry = _tmp != 0
          _item = ChatRequestEntity(_tmpId,_tmpUserId,_tmpTypeRequest,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpCanRetry)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits null while no row has the id, then the row once it is inserted, and null again after it
   * is deleted.
   */
  public override fun observeRequest(requestId: String): Flow<ChatRequestEntity?> {
    val _sql: String = "SELECT * FROM chat_request WHERE id = ?"
    return createFlow(__db, false, arrayOf("chat_request")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, requestId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfTypeRequest: Int = getColumnIndexOrThrow(_stmt, "type_request")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCanRetry: Int = getColumnIndexOrThrow(_stmt, "canRetry")
        val _result: ChatRequestEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTypeRequest: Int
          _tmpTypeRequest = _stmt.getLong(_columnIndexOfTypeRequest).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmpCanRetry: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCanRetry).toInt()
          _tmpCanRetry = _tmp != 0
          _result = ChatRequestEntity(_tmpId,_tmpUserId,_tmpTypeRequest,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpCanRetry)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to text, a long or a 0/1 integer,
     * so no type converter is required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
