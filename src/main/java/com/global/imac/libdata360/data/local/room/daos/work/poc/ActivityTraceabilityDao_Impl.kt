/*
 * Reads and writes activity traceability rows through Room. Each write method uses a statement
 * adapter built once in init, and each read runs a query whose rows are mapped back by column
 * name. Writes come in three strengths: insertAllReplace overwrites conflicting rows with INSERT
 * OR REPLACE, upsert tries a plain INSERT and falls back to an UPDATE by id, and update and delete
 * touch only an existing row with the entity's id. Reads come as flows, as paging sources in
 * id-descending order, and as a one-shot lookup by id. All eleven columns are bound and read as
 * non-null values.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements ActivityTraceabilityDao over activity_traceability. The flows and paging sources
 * re-run their query whenever the table changes.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ActivityTraceabilityDao_Impl(
  __db: RoomDatabase,
) : ActivityTraceabilityDao {
  /**
   * Database that every statement, transaction, flow and paging source in this class runs against.
   */
  private val __db: RoomDatabase

  /**
   * Used by insertAllReplace. On a constraint conflict, SQLite deletes the stored row and inserts
   * the new one in its place.
   */
  private val __insertAdapterOfActivityTraceabilityEntity: EntityInsertAdapter<ActivityTraceabilityEntity>

  /**
   * Pairs a plain INSERT with an UPDATE keyed on id. The insert runs first, and only when it fails
   * on a unique constraint does the update rewrite the existing row in place instead of deleting
   * it.
   */
  private val __upsertAdapterOfActivityTraceabilityEntity: EntityUpsertAdapter<ActivityTraceabilityEntity>

  /**
   * Whole-row UPDATE OR ABORT keyed on id; used by update.
   */
  private val __updateAdapterOfActivityTraceabilityEntity: EntityDeleteOrUpdateAdapter<ActivityTraceabilityEntity>

  /**
   * DELETE keyed on id; used by delete.
   */
  private val __deleteAdapterOfActivityTraceabilityEntity: EntityDeleteOrUpdateAdapter<ActivityTraceabilityEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfActivityTraceabilityEntity = object : EntityInsertAdapter<ActivityTraceabilityEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `activity_traceability` (`id`,`activity_id`,`state_id`,`state`,`traceability_date_time_millis`,`comments`,`id360`,`first_name`,`last_name`,`middle_name`,`payroll_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the eleven columns in the order createQuery lists them. stateId is widened from Int
      // to Long because SQLite integers are bound as longs.
      protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.activityId)
        statement.bindLong(3, entity.stateId.toLong())
        statement.bindText(4, entity.state)
        statement.bindLong(5, entity.traceabilityDateTimeMillis)
        // comments and the three name fields are bound as text with no null branch, so these
        // columns always receive a string value.
        statement.bindText(6, entity.comments)
        statement.bindLong(7, entity.id360)
        statement.bindText(8, entity.firstName)
        statement.bindText(9, entity.lastName)
        statement.bindText(10, entity.middleName)
        statement.bindLong(11, entity.payrollNumber)
      }
    }
    // Both statements bind in the same order; the update adds id again at position 12 for its
    // WHERE clause.
    this.__upsertAdapterOfActivityTraceabilityEntity = EntityUpsertAdapter<ActivityTraceabilityEntity>(
        object : EntityInsertAdapter<ActivityTraceabilityEntity>() {
          // A plain INSERT with no conflict clause, so a repeated key raises the constraint error
          // that makes the upsert adapter switch to its update.
          protected override fun createQuery(): String =
              "INSERT INTO `activity_traceability` (`id`,`activity_id`,`state_id`,`state`,`traceability_date_time_millis`,`comments`,`id360`,`first_name`,`last_name`,`middle_name`,`payroll_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.activityId)
            statement.bindLong(3, entity.stateId.toLong())
            statement.bindText(4, entity.state)
            statement.bindLong(5, entity.traceabilityDateTimeMillis)
            statement.bindText(6, entity.comments)
            statement.bindLong(7, entity.id360)
            statement.bindText(8, entity.firstName)
            statement.bindText(9, entity.lastName)
            statement.bindText(10, entity.middleName)
            statement.bindLong(11, entity.payrollNumber)
          }
        },
        object : EntityDeleteOrUpdateAdapter<ActivityTraceabilityEntity>() {
          protected override fun createQuery(): String =
              "UPDATE `activity_traceability` SET `id` = ?,`activity_id` = ?,`state_id` = ?,`state` = ?,`traceability_date_time_millis` = ?,`comments` = ?,`id360` = ?,`first_name` = ?,`last_name` = ?,`middle_name` = ?,`payroll_number` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.activityId)
            statement.bindLong(3, entity.stateId.toLong())
            statement.bindText(4, entity.state)
            statement.bindLong(5, entity.traceabilityDateTimeMillis)
            statement.bindText(6, entity.comments)
            statement.bindLong(7, entity.id360)
            statement.bindText(8, entity.firstName)
            statement.bindText(9, entity.lastName)
            statement.bindText(10, entity.middleName)
            statement.bindLong(11, entity.payrollNumber)
            // The WHERE id comes from entity.id, the same value as position 1, so the row that
            // already holds this id is rewritten and its id never changes.
            statement.bindLong(12, entity.id)
          }
        },
    )
    this.__updateAdapterOfActivityTraceabilityEntity = object : EntityDeleteOrUpdateAdapter<ActivityTraceabilityEntity>() {
      // UPDATE OR ABORT: a constraint failure stops the statement and backs out its changes. When
      // no row matches the id, nothing changes and handle reports 0.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `activity_traceability` SET `id` = ?,`activity_id` = ?,`state_id` = ?,`state` = ?,`traceability_date_time_millis` = ?,`comments` = ?,`id360` = ?,`first_name` = ?,`last_name` = ?,`middle_name` = ?,`payroll_number` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.activityId)
        statement.bindLong(3, entity.stateId.toLong())
        statement.bindText(4, entity.state)
        statement.bindLong(5, entity.traceabilityDateTimeMillis)
        statement.bindText(6, entity.comments)
        statement.bindLong(7, entity.id360)
        statement.bindText(8, entity.firstName)
        statement.bindText(9, entity.lastName)
        statement.bindText(10, entity.middleName)
        statement.bindLong(11, entity.payrollNumber)
        statement.bindLong(12, entity.id)
      }
    }
    this.__deleteAdapterOfActivityTraceabilityEntity = object : EntityDeleteOrUpdateAdapter<ActivityTraceabilityEntity>() {
      // Only entity.id is read, so any entity carrying the right id deletes the row.
      protected override fun createQuery(): String = "DELETE FROM `activity_traceability` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEntity) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * Emits the whole table as one list each time the query runs.
   */
  public override fun observerAll(): Flow<List<ActivityTraceabilityEntity>> {
    // There is no ORDER BY, so the list comes in whatever order SQLite returns and callers must
    // not rely on it.
    val _sql: String = "SELECT * FROM activity_traceability"
    // The read is not run in a transaction; activity_traceability is the table whose changes make
    // the flow query again.
    return createFlow(__db, false, arrayOf("activity_traceability")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are resolved by column name on each run, and a missing column throws rather than
        // mapping the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfTraceabilityDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "traceability_date_time_millis")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
        val _result: MutableList<ActivityTraceabilityEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityTraceabilityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpStateId: Int
          // state_id is read as a long and narrowed to Int, the reverse of the widening done in
          // bind.
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpTraceabilityDateTimeMillis: Long
          _tmpTraceabilityDateTimeMillis = _stmt.getLong(_columnIndexOfTraceabilityDateTimeMillis)
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpPayrollNumber: Long
          _tmpPayrollNumber = _stmt.getLong(_columnIndexOfPayrollNumber)
          // A new entity is built for each row and appended, so the list keeps the query's row
          // order.
          _item = ActivityTraceabilityEntity(_tmpId,_tmpActivityId,_tmpStateId,_tmpState,_tmpTraceabilityDateTimeMillis,_tmpComments,_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Limited to one activity and ordered by id ascending. For example, ids 7, 3 and 12 stored for
   * activity 5 are emitted as 3, 7, 12.
   */
  public override fun observerByActivityId(activityId: Long): Flow<List<ActivityTraceabilityEntity>> {
    val _sql: String = "SELECT * FROM activity_traceability WHERE activity_id = ? ORDER BY id asc"
    return createFlow(__db, false, arrayOf("activity_traceability")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // activityId fills the query's single placeholder at position 1.
        _stmt.bindLong(_argIndex, activityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfTraceabilityDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "traceability_date_time_millis")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
        val _result: MutableList<ActivityTraceabilityEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityTraceabilityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpTraceabilityDateTimeMillis: Long
          _tmpTraceabilityDateTimeMillis = _stmt.getLong(_columnIndexOfTraceabilityDateTimeMillis)
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpPayrollNumber: Long
          _tmpPayrollNumber = _stmt.getLong(_columnIndexOfPayrollNumber)
          _item = ActivityTraceabilityEntity(_tmpId,_tmpActivityId,_tmpStateId,_tmpState,_tmpTraceabilityDateTimeMillis,_tmpComments,_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The paging source reads the table one page at a time, not as a whole list.
   */
  public override fun pagingAll(): PagingSource<Int, ActivityTraceabilityEntity> {
    // Rows run from the highest id down, and the paging source takes each page as a limit and
    // offset over this order. For example, with 25 rows and a load size of 10, the second page
    // holds rows 11 to 20 counted from the highest id.
    val _sql: String = "SELECT * FROM activity_traceability ORDER BY id DESC"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql)
    // LimitOffsetPagingSource watches activity_traceability and invalidates itself when the table
    // changes; the pager then asks for a new source and reloads.
    return object : LimitOffsetPagingSource<ActivityTraceabilityEntity>(_rawQuery, __db, "activity_traceability") {
      // Called for each page with the query already limited to that page; it only maps the
      // returned rows to entities.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<ActivityTraceabilityEntity> {
        // isReadOnly true and inTransaction false: each page is a plain read that opens no write
        // transaction.
        val _result: List<ActivityTraceabilityEntity> = performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          // The page query's binding function supplies the source query's arguments before any
          // rows are read; this query has none.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
            val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
            val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
            val _columnIndexOfTraceabilityDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "traceability_date_time_millis")
            val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
            val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
            val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
            val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
            val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
            val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
            val _result: MutableList<ActivityTraceabilityEntity> = mutableListOf()
            // Stepping stops when the limited query is exhausted, so a page never holds more rows
            // than its limit.
            while (_stmt.step()) {
              val _item: ActivityTraceabilityEntity
              val _tmpId: Long
              _tmpId = _stmt.getLong(_columnIndexOfId)
              val _tmpActivityId: Long
              _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
              val _tmpStateId: Int
              _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
              val _tmpState: String
              _tmpState = _stmt.getText(_columnIndexOfState)
              val _tmpTraceabilityDateTimeMillis: Long
              _tmpTraceabilityDateTimeMillis = _stmt.getLong(_columnIndexOfTraceabilityDateTimeMillis)
              val _tmpComments: String
              _tmpComments = _stmt.getText(_columnIndexOfComments)
              val _tmpId360: Long
              _tmpId360 = _stmt.getLong(_columnIndexOfId360)
              val _tmpFirstName: String
              _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
              val _tmpLastName: String
              _tmpLastName = _stmt.getText(_columnIndexOfLastName)
              val _tmpMiddleName: String
              _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
              val _tmpPayrollNumber: Long
              _tmpPayrollNumber = _stmt.getLong(_columnIndexOfPayrollNumber)
              _item = ActivityTraceabilityEntity(_tmpId,_tmpActivityId,_tmpStateId,_tmpState,_tmpTraceabilityDateTimeMillis,_tmpComments,_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber)
              _result.add(_item)
            }
            _result
          } finally {
            _stmt.close()
          }
        }
        return _result
      }
    }
  }

  /**
   * Same page-by-page mapping as pagingAll, limited to one activity and still ordered by id
   * descending.
   */
  public override fun pagingByActivityId(activityId: Long): PagingSource<Int, ActivityTraceabilityEntity> {
    val _sql: String = "SELECT * FROM activity_traceability WHERE activity_id = ? ORDER BY id DESC"
    // The lambda captures activityId and binds it at position 1 each time a page query is
    // prepared, so every page of this source is filtered to the same activity.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, activityId)
    }
    return object : LimitOffsetPagingSource<ActivityTraceabilityEntity>(_rawQuery, __db, "activity_traceability") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<ActivityTraceabilityEntity> {
        // Same read-only, non-transactional page read as in pagingAll.
        val _result: List<ActivityTraceabilityEntity> = performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          // Applies the captured activityId binding to the statement prepared for this page.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
            val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
            val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
            val _columnIndexOfTraceabilityDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "traceability_date_time_millis")
            val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
            val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
            val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
            val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
            val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
            val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
            val _result: MutableList<ActivityTraceabilityEntity> = mutableListOf()
            while (_stmt.step()) {
              val _item: ActivityTraceabilityEntity
              val _tmpId: Long
              _tmpId = _stmt.getLong(_columnIndexOfId)
              val _tmpActivityId: Long
              _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
              val _tmpStateId: Int
              _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
              val _tmpState: String
              _tmpState = _stmt.getText(_columnIndexOfState)
              val _tmpTraceabilityDateTimeMillis: Long
              _tmpTraceabilityDateTimeMillis = _stmt.getLong(_columnIndexOfTraceabilityDateTimeMillis)
              val _tmpComments: String
              _tmpComments = _stmt.getText(_columnIndexOfComments)
              val _tmpId360: Long
              _tmpId360 = _stmt.getLong(_columnIndexOfId360)
              val _tmpFirstName: String
              _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
              val _tmpLastName: String
              _tmpLastName = _stmt.getText(_columnIndexOfLastName)
              val _tmpMiddleName: String
              _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
              val _tmpPayrollNumber: Long
              _tmpPayrollNumber = _stmt.getLong(_columnIndexOfPayrollNumber)
              _item = ActivityTraceabilityEntity(_tmpId,_tmpActivityId,_tmpStateId,_tmpState,_tmpTraceabilityDateTimeMillis,_tmpComments,_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber)
              _result.add(_item)
            }
            _result
          } finally {
            _stmt.close()
          }
        }
        return _result
      }
    }
  }

  /**
   * One-shot lookup that does not follow later changes. It returns null when no row has the id,
   * because step then finds no row.
   */
  public override suspend fun getById(id: Long): ActivityTraceabilityEntity? {
    val _sql: String = "SELECT * FROM activity_traceability WHERE id = ?"
    // isReadOnly true and inTransaction false: a single read with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfTraceabilityDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "traceability_date_time_millis")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
        val _result: ActivityTraceabilityEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpTraceabilityDateTimeMillis: Long
          _tmpTraceabilityDateTimeMillis = _stmt.getLong(_columnIndexOfTraceabilityDateTimeMillis)
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpPayrollNumber: Long
          _tmpPayrollNumber = _stmt.getLong(_columnIndexOfPayrollNumber)
          _result = ActivityTraceabilityEntity(_tmpId,_tmpActivityId,_tmpStateId,_tmpState,_tmpTraceabilityDateTimeMillis,_tmpComments,_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber)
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
   * Runs the REPLACE insert for every entity in one write transaction and returns the row id given
   * to each, in argument order; for example, two entities give a list of two ids.
   */
  public override suspend fun insertAllReplace(vararg activityTraceabilityEntity: ActivityTraceabilityEntity): List<Long> = performSuspending(__db, false,
      true) { _connection ->
    val _result: List<Long> = __insertAdapterOfActivityTraceabilityEntity.insertAndReturnIdsList(_connection, activityTraceabilityEntity)
    _result
  }

  /**
   * Within one write transaction, each entity is inserted, or updated by id when its insert hits a
   * unique conflict; nothing is returned.
   */
  public override suspend fun upsert(vararg activityTraceabilityEntity: ActivityTraceabilityEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfActivityTraceabilityEntity.upsert(_connection, activityTraceabilityEntity)
  }

  /**
   * Returns the number of rows rewritten: 1 when a row with entity.id exists and 0 otherwise.
   */
  public override suspend fun update(activityTraceabilityEntity: ActivityTraceabilityEntity): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __updateAdapterOfActivityTraceabilityEntity.handle(_connection, activityTraceabilityEntity)
    _result
  }

  /**
   * Returns 1 when a row with entity.id was removed and 0 when none existed.
   */
  public override suspend fun delete(activityTraceabilityEntity: ActivityTraceabilityEntity): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __deleteAdapterOfActivityTraceabilityEntity.handle(_connection, activityTraceabilityEntity)
    _result
  }

  public companion object {
    /**
     * Returns an empty list because every field maps straight to a long or text column, so no type
     * converter is required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
