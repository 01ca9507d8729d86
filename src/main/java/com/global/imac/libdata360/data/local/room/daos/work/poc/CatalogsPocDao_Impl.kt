/*
 * Keeps two id/name catalog tables, activities_status and activities_types, on the RoomDatabase
 * passed to the constructor. Each table has a batch write, a full-table delete and a full-table
 * read, and the methods for one table mirror those for the other. Every call goes through
 * performSuspending. Writes are not read-only and run inside a transaction, while reads are
 * read-only and run outside one. The only state is the database and the two adapters built in
 * init, so the methods can be called in any order.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityStatusEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityTypeEntity
import kotlin.reflect.KClass

/**
 * Implements CatalogsPocDao over the activities_status and activities_types catalog tables.
 * Upserts insert a row and fall back to an update of the same id when it already exists.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class CatalogsPocDao_Impl(
  __db: RoomDatabase,
) : CatalogsPocDao {
  /**
   * Shared by every method; each call prepares its statements on a connection taken from this
   * database.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insertActivitiesStatus call; its insert half and update
   * half must bind the entity the same way.
   */
  private val __upsertAdapterOfActivityStatusEntity: EntityUpsertAdapter<ActivityStatusEntity>

  private val __upsertAdapterOfActivityTypeEntity: EntityUpsertAdapter<ActivityTypeEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfActivityStatusEntity = EntityUpsertAdapter<ActivityStatusEntity>(
        object : EntityInsertAdapter<ActivityStatusEntity>() {
          protected override fun createQuery(): String =
              "INSERT INTO `activities_status` (`id`,`name`) VALUES (?,?)"

          // Placeholders are one-based and positional, so id goes to 1 and name to 2, matching the
          // column list in the INSERT.
          protected override fun bind(statement: SQLiteStatement, entity: ActivityStatusEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.name)
          }
        },
        object : EntityDeleteOrUpdateAdapter<ActivityStatusEntity>() {
          protected override fun createQuery(): String =
              "UPDATE `activities_status` SET `id` = ?,`name` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: ActivityStatusEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.name)
            // The id is bound a second time for the WHERE clause, and position 1 sets the key to
            // that same value, so an update never moves a row to another id.
            statement.bindLong(3, entity.id)
          }
        },
    )
    this.__upsertAdapterOfActivityTypeEntity = EntityUpsertAdapter<ActivityTypeEntity>(
        object : EntityInsertAdapter<ActivityTypeEntity>() {
          protected override fun createQuery(): String =
              "INSERT INTO `activities_types` (`id`,`name`) VALUES (?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: ActivityTypeEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.name)
          }
        },
        object : EntityDeleteOrUpdateAdapter<ActivityTypeEntity>() {
          protected override fun createQuery(): String =
              "UPDATE `activities_types` SET `id` = ?,`name` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: ActivityTypeEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindLong(3, entity.id)
          }
        },
    )
  }

  /**
   * Runs one insert-or-update per argument inside a single write transaction, so an exception on
   * any entity leaves none of the batch committed; an empty call runs no statement.
   */
  public override suspend fun insertActivitiesStatus(vararg activityStatusEntity: ActivityStatusEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfActivityStatusEntity.upsert(_connection, activityStatusEntity)
  }

  /**
   * Deletes every row and returns how many went, e.g. 5 rows present returns 5 and an empty table
   * returns 0.
   */
  public override suspend fun truncateTableActivitiesStatus(): Int {
    val _sql: String = "DELETE FROM activities_status"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        // Reads the change count of the last statement on this connection, so it must run right
        // after step and on the same connection.
        getTotalChangedRows(_connection)
      } finally {
        // Closing in finally releases the prepared statement even when step throws.
        _stmt.close()
      }
    }
  }

  /**
   * Read-only and outside a transaction; an empty table yields an empty list, not null, and row
   * order is whatever SQLite returns for a plain scan.
   */
  public override suspend fun getAllActivitiesStatus(): List<ActivityStatusEntity> {
    val _sql: String = "SELECT * FROM activities_status"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are resolved by name once, before stepping, so the table's column order does not
        // matter; a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<ActivityStatusEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityStatusEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = ActivityStatusEntity(_tmpId,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same batch and transaction rules as insertActivitiesStatus, applied to activities_types.
   */
  public override suspend fun insertActivitiesType(vararg activityTypeEntity: ActivityTypeEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfActivityTypeEntity.upsert(_connection, activityTypeEntity)
  }

  public override suspend fun truncateTableActivitiesType(): Int {
    val _sql: String = "DELETE FROM activities_types"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping as getAllActivitiesStatus; an empty table gives an empty list.
   */
  public override suspend fun getAllActivitiesTypes(): List<ActivityTypeEntity> {
    val _sql: String = "SELECT * FROM activities_types"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<ActivityTypeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityTypeEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = ActivityTypeEntity(_tmpId,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column here binds as a plain Long or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
