/*
 * Reads go through performSuspending on a read-only connection and writes through it inside a
 * transaction; the one Flow comes from createFlow. Each query prepares a statement, looks up
 * column indexes by name and maps each row into an ActivityTypeApoloEntity, with is_active held as
 * 1 or 0. Each statement is closed in a finally block. The upsert adapter is built once in init
 * and reused for every upsertAll call.
 */
package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.apolo.catalogs.ActivityTypeApoloEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements ActivityTypeApoloDao over the apolo_activity_type catalog. observeActives re-runs its
 * query whenever the table changes.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ActivityTypeApoloDao_Impl(
  __db: RoomDatabase,
) : ActivityTypeApoloDao {
  /**
   * The database every statement runs against; performSuspending and createFlow use it to obtain a
   * connection.
   */
  private val __db: RoomDatabase

  private val __upsertAdapterOfActivityTypeApoloEntity: EntityUpsertAdapter<ActivityTypeApoloEntity>
  init {
    this.__db = __db
    // The insert adapter runs first, and on a primary-key conflict the update adapter rewrites
    // that row instead.
    this.__upsertAdapterOfActivityTypeApoloEntity = EntityUpsertAdapter<ActivityTypeApoloEntity>(
        object : EntityInsertAdapter<ActivityTypeApoloEntity>() {
          // Placeholders are filled by position in bind below: 1 is id, 2 is activity_type, 3 is
          // is_active and 4 is priority.
          protected override fun createQuery(): String =
              "INSERT INTO `apolo_activity_type` (`id`,`activity_type`,`is_active`,`priority`) VALUES (?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: ActivityTypeApoloEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.activityType)
            // SQLite has no boolean type, so isActive is stored as 1 for true and 0 for false.
            val _tmp: Int = if (entity.isActive) 1 else 0
            statement.bindLong(3, _tmp.toLong())
            statement.bindLong(4, entity.priority.toLong())
          }
        },
        object : EntityDeleteOrUpdateAdapter<ActivityTypeApoloEntity>() {
          protected override fun createQuery(): String =
              "UPDATE `apolo_activity_type` SET `id` = ?,`activity_type` = ?,`is_active` = ?,`priority` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: ActivityTypeApoloEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.activityType)
            val _tmp: Int = if (entity.isActive) 1 else 0
            statement.bindLong(3, _tmp.toLong())
            statement.bindLong(4, entity.priority.toLong())
            // The fifth placeholder, in the WHERE clause, gets the same id, so the update targets
            // the conflicting row and leaves its id unchanged.
            statement.bindLong(5, entity.id)
          }
        },
    )
  }

  /**
   * The false, true arguments request a writable connection inside a transaction, so an error part
   * way through leaves none of the list written.
   */
  public override suspend fun upsertAll(activityTypes: List<ActivityTypeApoloEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfActivityTypeApoloEntity.upsert(_connection, activityTypes)
  }

  public override fun observeActives(): Flow<List<ActivityTypeApoloEntity>> {
    val _sql: String = "SELECT * FROM apolo_activity_type WHERE is_active = 1"
    // false means the query is not wrapped in a transaction. The table array tells Room what to
    // watch, so any write to apolo_activity_type makes the lambda run again and emit a fresh list.
    return createFlow(__db, false, arrayOf("apolo_activity_type")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name because SELECT * does not fix the column order; a missing
        // column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _result: MutableList<ActivityTypeApoloEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so an empty result
        // gives an empty list.
        while (_stmt.step()) {
          val _item: ActivityTypeApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          // Any non-zero value reads as true; with the is_active = 1 filter, only 1 reaches this
          // line.
          _tmpIsActive = _tmp != 0
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          _item = ActivityTypeApoloEntity(_tmpId,_tmpActivityType,_tmpIsActive,_tmpPriority)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a getter throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<ActivityTypeApoloEntity> {
    val _sql: String = "SELECT * FROM apolo_activity_type"
    // true, false: a read-only connection with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _result: MutableList<ActivityTypeApoloEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityTypeApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          _item = ActivityTypeApoloEntity(_tmpId,_tmpActivityType,_tmpIsActive,_tmpPriority)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(activityTypeId: Long): ActivityTypeApoloEntity? {
    // LIMIT 1 together with a single step() call means only the first matching row is read.
    val _sql: String = "SELECT * FROM apolo_activity_type WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityTypeId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _result: ActivityTypeApoloEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          _result = ActivityTypeApoloEntity(_tmpId,_tmpActivityType,_tmpIsActive,_tmpPriority)
        } else {
          // An id with no row gives null, not an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun truncate(): Int {
    val _sql: String = "DELETE FROM apolo_activity_type"
    // A writable connection inside a transaction, as for upsertAll.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        // Reads from the connection, right after step(), how many rows the DELETE removed; for
        // example, 7 stored types give 7 and an empty table gives 0.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are listed, since every column is read and bound here as a Long, String,
     * Boolean or Int directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
