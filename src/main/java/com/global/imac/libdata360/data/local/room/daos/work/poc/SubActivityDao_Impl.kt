/*
 * Reads and writes sub_activities rows for SubActivityDao. The constructor builds one statement
 * adapter for each kind of write, and the write methods reuse those adapters. Every public method
 * wraps its work in performSuspending, whose second and third arguments choose a read-only
 * connection and a transaction. The adapters hold the SQL and bind an entity's nine fields by
 * position. The activity-wide delete and both lookups prepare their own statement, bind the id,
 * step it and close it in finally, so the statement is released even when the block throws.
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
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity
import kotlin.reflect.KClass

/**
 * Implements SubActivityDao over sub_activities. Writes run in a write transaction, reads on a
 * read-only connection; the single-row reads throw when no row has the id.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class SubActivityDao_Impl(
  __db: RoomDatabase,
) : SubActivityDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfSubActivityEntity: EntityUpsertAdapter<SubActivityEntity>

  private val __updateAdapterOfSubActivityEntity: EntityDeleteOrUpdateAdapter<SubActivityEntity>

  private val __deleteAdapterOfSubActivityEntity: EntityDeleteOrUpdateAdapter<SubActivityEntity>
  init {
    this.__db = __db
    // The upsert pairs a plain INSERT with a plain UPDATE. The insert runs first, and when it
    // fails on a unique or primary-key conflict the update runs for that entity instead, so an id
    // that is already stored is overwritten rather than rejected.
    this.__upsertAdapterOfSubActivityEntity = EntityUpsertAdapter<SubActivityEntity>(
        object : EntityInsertAdapter<SubActivityEntity>() {
          // There is no OR REPLACE or OR IGNORE here because the conflict must raise an error for
          // the upsert adapter to notice it and fall back to the update.
          protected override fun createQuery(): String =
              "INSERT INTO `sub_activities` (`id`,`sub_activity_name`,`created_at`,`comments`,`activity_id`,`status_id`,`status`,`status_created_at`,`product_icon_url`) VALUES (?,?,?,?,?,?,?,?,?)"

          // Placeholders are 1-based and follow the column list of the query. The text columns are
          // bound without a null check because the entity fields passed to bindText are non-null.
          protected override fun bind(statement: SQLiteStatement, entity: SubActivityEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.subActivityName)
            statement.bindLong(3, entity.createdAt)
            statement.bindText(4, entity.comments)
            statement.bindLong(5, entity.activityId)
            statement.bindLong(6, entity.statusId)
            statement.bindText(7, entity.status)
            statement.bindLong(8, entity.statusCreatedAt)
            // product_icon_url is the one column here bound through a null check, so a missing URL
            // is stored as SQL NULL instead of text.
            val _tmpProductIconUrl: String? = entity.productIconUrl
            if (_tmpProductIconUrl == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, _tmpProductIconUrl)
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<SubActivityEntity>() {
          // This binds the same nine values and then the id again for the WHERE clause, and
          // setting id to its own value leaves the row's key unchanged.
          protected override fun createQuery(): String =
              "UPDATE `sub_activities` SET `id` = ?,`sub_activity_name` = ?,`created_at` = ?,`comments` = ?,`activity_id` = ?,`status_id` = ?,`status` = ?,`status_created_at` = ?,`product_icon_url` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: SubActivityEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.subActivityName)
            statement.bindLong(3, entity.createdAt)
            statement.bindText(4, entity.comments)
            statement.bindLong(5, entity.activityId)
            statement.bindLong(6, entity.statusId)
            statement.bindText(7, entity.status)
            statement.bindLong(8, entity.statusCreatedAt)
            val _tmpProductIconUrl: String? = entity.productIconUrl
            if (_tmpProductIconUrl == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, _tmpProductIconUrl)
            }
            // Parameter 10 is the WHERE id, so an entity whose id matches no row updates nothing.
            statement.bindLong(10, entity.id)
          }
        },
    )
    // UPDATE OR ABORT is SQLite's default conflict handling, so a constraint clash fails this
    // statement and the exception propagates out of update.
    this.__updateAdapterOfSubActivityEntity = object : EntityDeleteOrUpdateAdapter<SubActivityEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `sub_activities` SET `id` = ?,`sub_activity_name` = ?,`created_at` = ?,`comments` = ?,`activity_id` = ?,`status_id` = ?,`status` = ?,`status_created_at` = ?,`product_icon_url` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SubActivityEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.subActivityName)
        statement.bindLong(3, entity.createdAt)
        statement.bindText(4, entity.comments)
        statement.bindLong(5, entity.activityId)
        statement.bindLong(6, entity.statusId)
        statement.bindText(7, entity.status)
        statement.bindLong(8, entity.statusCreatedAt)
        val _tmpProductIconUrl: String? = entity.productIconUrl
        if (_tmpProductIconUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpProductIconUrl)
        }
        statement.bindLong(10, entity.id)
      }
    }
    // Only the id is bound, so the entity's other fields play no part in which row is deleted.
    this.__deleteAdapterOfSubActivityEntity = object : EntityDeleteOrUpdateAdapter<SubActivityEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `sub_activities` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SubActivityEntity) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * Each entity in the vararg is upserted in turn inside one transaction, so an error on a later
   * entity undoes the earlier ones. An empty call changes nothing.
   */
  public override suspend fun upsert(vararg subActivityEntity: SubActivityEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfSubActivityEntity.upsert(_connection, subActivityEntity)
  }

  /**
   * This returns the number of rows changed: 1 when a row has the entity's id and 0 when none
   * does.
   */
  public override suspend fun update(subActivityEntity: SubActivityEntity): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __updateAdapterOfSubActivityEntity.handle(_connection, subActivityEntity)
    _result
  }

  /**
   * This returns 0, not an error, when the id is not stored.
   */
  public override suspend fun delete(subActivityEntity: SubActivityEntity): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __deleteAdapterOfSubActivityEntity.handle(_connection, subActivityEntity)
    _result
  }

  public override suspend fun deleteByActivityId(activityId: Long): Int {
    val _sql: String = "DELETE FROM sub_activities WHERE activity_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        _stmt.step()
        // getTotalChangedRows reads SQLite's change count for the last statement on this
        // connection, so it must run right after step and on the same connection. For example, an
        // activity with 3 sub-activities returns 3, and one with none returns 0.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getBySubActivityId(subActivityId: Long): SubActivityEntity {
    val _sql: String = "SELECT * FROM sub_activities WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, subActivityId)
        // Column indexes are looked up by name before stepping, so a column missing from the table
        // throws here instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSubActivityName: Int = getColumnIndexOrThrow(_stmt, "sub_activity_name")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStatusCreatedAt: Int = getColumnIndexOrThrow(_stmt, "status_created_at")
        val _columnIndexOfProductIconUrl: Int = getColumnIndexOrThrow(_stmt, "product_icon_url")
        val _result: SubActivityEntity
        // Only the first row is read, and any further rows are ignored.
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSubActivityName: String
          _tmpSubActivityName = _stmt.getText(_columnIndexOfSubActivityName)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStatusCreatedAt: Long
          _tmpStatusCreatedAt = _stmt.getLong(_columnIndexOfStatusCreatedAt)
          val _tmpProductIconUrl: String?
          if (_stmt.isNull(_columnIndexOfProductIconUrl)) {
            _tmpProductIconUrl = null
          } else {
            _tmpProductIconUrl = _stmt.getText(_columnIndexOfProductIconUrl)
          }
          // The arguments are positional, so they must follow the order of SubActivityEntity's
          // constructor parameters. If that order changed, same-typed Long or String fields would
          // swap without any error.
          _result = SubActivityEntity(_tmpId,_tmpSubActivityName,_tmpCreatedAt,_tmpComments,_tmpActivityId,_tmpStatusId,_tmpStatus,_tmpStatusCreatedAt,_tmpProductIconUrl)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getActivityIdBySubActivityId(subActivityId: Long): Long {
    val _sql: String = "SELECT activity_id FROM sub_activities WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, subActivityId)
        val _result: Long
        if (_stmt.step()) {
          // Index 0 is used because activity_id is the only selected column.
          _result = _stmt.getLong(0)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.Long>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps straight to Long or String, so no type converter
     * is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
