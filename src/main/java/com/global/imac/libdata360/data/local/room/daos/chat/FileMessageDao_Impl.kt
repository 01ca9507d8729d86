/*
 * Implements FileMessageDao on a RoomDatabase. Each call becomes a prepared SQLite statement run
 * through performSuspending with write access inside a transaction. Entity-level insert and update
 * use two adapters built once in init. Each adapter pairs a fixed SQL text with a bind routine
 * that maps the 15 FileMessageEntity properties to positional parameters. The custom updates
 * prepare their own SQL and bind their arguments by hand. Column order in every SQL text must
 * match the bind indices, because parameters are positional and start at 1.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity
import kotlin.reflect.KClass

/**
 * Keeps the database and both adapters for its whole lifetime. Each method uses a connection only
 * inside its own performSuspending block.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
class FileMessageDao_Impl(
  __db: RoomDatabase,
) : FileMessageDao {
  private val __db: RoomDatabase

  /**
   * Shared by insert and insertAll. Its INSERT OR IGNORE skips a row whose key already exists
   * instead of failing.
   */
  private val __insertAdapterOfFileMessageEntity: EntityInsertAdapter<FileMessageEntity>

  /**
   * Shared by update and updateAll. It matches rows on id, and UPDATE OR ABORT undoes the
   * statement's changes if a constraint is violated.
   */
  private val __updateAdapterOfFileMessageEntity: EntityDeleteOrUpdateAdapter<FileMessageEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFileMessageEntity = object : EntityInsertAdapter<FileMessageEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `file_message` (`id`,`message_id`,`url`,`typeFile`,`name`,`size`,`duration`,`extension`,`uriFileLocal`,`original_uri_file`,`total_bytes`,`current_bytes`,`indeterminate`,`percentage`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FileMessageEntity) {
        // A nullable property is bound as SQL NULL when absent; otherwise bindText or bindLong is
        // chosen by its Kotlin type.
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        statement.bindLong(2, entity.messageId)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.typeFile)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpName)
        }
        val _tmpSize: Long? = entity.size
        if (_tmpSize == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpSize)
        }
        val _tmpDuration: Long? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDuration)
        }
        val _tmpExtension: String? = entity.extension
        if (_tmpExtension == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpExtension)
        }
        val _tmpUriFileLocal: String? = entity.uriFileLocal
        if (_tmpUriFileLocal == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUriFileLocal)
        }
        val _tmpOriginalUriFile: String? = entity.originalUriFile
        if (_tmpOriginalUriFile == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpOriginalUriFile)
        }
        val _tmpTotalBytes: Long? = entity.totalBytes
        if (_tmpTotalBytes == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpTotalBytes)
        }
        val _tmpCurrentBytes: Long? = entity.currentBytes
        if (_tmpCurrentBytes == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpCurrentBytes)
        }
        // SQLite has no boolean type, so indeterminate is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.indeterminate) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        val _tmpPercentage: Int? = entity.percentage
        if (_tmpPercentage == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpPercentage.toLong())
        }
        // status is non-nullable, so it is bound directly at index 15, the last column in the
        // INSERT list.
        statement.bindText(15, entity.status)
      }
    }
    this.__updateAdapterOfFileMessageEntity = object :
        EntityDeleteOrUpdateAdapter<FileMessageEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `file_message` SET `id` = ?,`message_id` = ?,`url` = ?,`typeFile` = ?,`name` = ?,`size` = ?,`duration` = ?,`extension` = ?,`uriFileLocal` = ?,`original_uri_file` = ?,`total_bytes` = ?,`current_bytes` = ?,`indeterminate` = ?,`percentage` = ?,`status` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FileMessageEntity) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        statement.bindLong(2, entity.messageId)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.typeFile)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpName)
        }
        val _tmpSize: Long? = entity.size
        if (_tmpSize == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpSize)
        }
        val _tmpDuration: Long? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDuration)
        }
        val _tmpExtension: String? = entity.extension
        if (_tmpExtension == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpExtension)
        }
        val _tmpUriFileLocal: String? = entity.uriFileLocal
        if (_tmpUriFileLocal == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUriFileLocal)
        }
        val _tmpOriginalUriFile: String? = entity.originalUriFile
        if (_tmpOriginalUriFile == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpOriginalUriFile)
        }
        val _tmpTotalBytes: Long? = entity.totalBytes
        if (_tmpTotalBytes == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpTotalBytes)
        }
        val _tmpCurrentBytes: Long? = entity.currentBytes
        if (_tmpCurrentBytes == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpCurrentBytes)
        }
        val _tmp: Int = if (entity.indeterminate) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        val _tmpPercentage: Int? = entity.percentage
        if (_tmpPercentage == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpPercentage.toLong())
        }
        statement.bindText(15, entity.status)
        // id is bound a second time, at index 16, for the WHERE clause, while SET id = ? writes
        // back the same key. An entity whose id is null binds id = NULL, which matches no row, so
        // update returns 0.
        val _tmpId_1: Long? = entity.id
        if (_tmpId_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpId_1)
        }
      }
    }
  }

  /**
   * Returns the new row id, or -1 when IGNORE skips a conflicting row.
   */
  public override suspend fun insert(fileMessageEntity: FileMessageEntity): Long =
      performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfFileMessageEntity.insertAndReturnId(_connection, fileMessageEntity)
    _result
  }

  /**
   * Runs every insert in one transaction and returns one id per entity in argument order, with -1
   * for each skipped entity.
   */
  public override suspend fun insertAll(vararg fileMessageEntity: FileMessageEntity): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> =
        __insertAdapterOfFileMessageEntity.insertAndReturnIdsList(_connection, fileMessageEntity)
    _result
  }

  /**
   * Starts from 0 and adds the rows the adapter changed. The result is 1 when a row with that id
   * exists and 0 otherwise.
   */
  public override suspend fun update(fileMessageEntity: FileMessageEntity): Int =
      performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfFileMessageEntity.handle(_connection, fileMessageEntity)
    _result
  }

  /**
   * handleMultiple runs the UPDATE once per entity and adds up the changed rows. For example,
   * three entities where one has no stored row give 2.
   */
  public override suspend fun updateAll(vararg fileMessageEntity: FileMessageEntity): Int =
      performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfFileMessageEntity.handleMultiple(_connection, fileMessageEntity)
    _result
  }

  /**
   * A DELETE with no WHERE clause removes every row. getTotalChangedRows reads SQLite's change
   * count right after step, which gives the number of rows removed.
   */
  public override suspend fun truncateTable(): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM file_message"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  public override suspend fun updateServerFields(
    messageId: Long,
    url: String,
    typeFile: String,
    name: String?,
    size: Long?,
    duration: Long?,
    extension: String?,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |    UPDATE file_message SET
        |      typeFile = ?,
        |      name = ?,
        |      size = ?,
        |      duration = ?,
        |      extension = ?,
        |      url = ?
        |    WHERE message_id = ? AND url = ?
        |    
        """.trimMargin()
    // Parameters are bound in the order their ? marks appear. The interface uses :url twice, so
    // url is bound at 6 for SET and at 8 for WHERE. With messageId 42 and url U, only rows where
    // message_id is 42 and url is U change.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, typeFile)
      _argIndex = 2
      // Nullable metadata binds NULL, so a null name, size, duration or extension clears the
      // stored value instead of keeping it.
      if (name == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, name)
      }
      _argIndex = 3
      if (size == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, size)
      }
      _argIndex = 4
      if (duration == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, duration)
      }
      _argIndex = 5
      if (extension == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, extension)
      }
      _argIndex = 6
      _stmt.bindText(_argIndex, url)
      _argIndex = 7
      _stmt.bindLong(_argIndex, messageId)
      _argIndex = 8
      _stmt.bindText(_argIndex, url)
      // The returned count is 0 when no row has that pair of message_id and url.
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  public override suspend fun updateStatusDownloadOrUpload(
    id: Long,
    uriFileLocal: String?,
    totalBytes: Long?,
    currentBytes: Long?,
    indeterminate: Boolean?,
    percentage: Int,
    status: String,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |    UPDATE file_message SET
        |    uriFileLocal = ?,
        |    total_bytes = ?,
        |    current_bytes = ?,
        |    indeterminate = ?,
        |    percentage = ?,
        |    status = ?,
        |    size = ?
        |    WHERE id = ?
        |    
        """.trimMargin()
    // totalBytes fills two slots, total_bytes at 2 and size at 7, so after this call both columns
    // hold the same value.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      if (uriFileLocal == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, uriFileLocal)
      }
      _argIndex = 2
      if (totalBytes == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, totalBytes)
      }
      _argIndex = 3
      if (currentBytes == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, currentBytes)
      }
      _argIndex = 4
      // Maps true to 1, false to 0 and null to NULL. In the entity adapters, by contrast,
      // indeterminate is never null.
      val _tmp: Int? = indeterminate?.let { if (it) 1 else 0 }
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp.toLong())
      }
      _argIndex = 5
      // percentage and status are non-null, so every call overwrites them.
      _stmt.bindLong(_argIndex, percentage.toLong())
      _argIndex = 6
      _stmt.bindText(_argIndex, status)
      _argIndex = 7
      if (totalBytes == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, totalBytes)
      }
      _argIndex = 8
      // The row is picked by its id, not by message_id. An unknown id changes nothing and returns
      // 0.
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  public companion object {
    /**
     * Returns the type converter classes this DAO needs. The list is empty because every bound
     * value is plain text, an integer or null.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
