/*
 * Maps rows of the apolo_activity_help_request table to ActivityHelpRequestApoloEntity objects and
 * back, implementing ActivityHelpRequestApoloDao on a RoomDatabase. All writes go through one
 * upsert adapter, built in the constructor, which binds all eight columns and runs inside a write
 * transaction through performSuspending. Each suspending read prepares its own SELECT, binds its
 * single argument, finds column positions by name, reads at most one row into an entity and closes
 * the statement in a finally block. The observing query runs the same read through createFlow, so
 * it is repeated whenever the table changes, and the delete reports how many rows it removed.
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

import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityHelpRequestApoloEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Nullable Long columns and the Boolean response are converted inline in every bind and read
 * block, so a column change has to be made in each of them and in both write queries.
 */
@Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
public class ActivityHelpRequestApoloDao_Impl(
  __db: RoomDatabase,
) : ActivityHelpRequestApoloDao {
  /**
   * The database every operation runs against; performSuspending and createFlow take it to get a
   * connection and, for writes, a transaction.
   */
  private val db: RoomDatabase

  /**
   * Shared by upsert and upsertAll; it pairs an INSERT with an UPDATE keyed on id, so a write
   * either adds a new row or replaces the existing one.
   */
  private val __upsertAdapterOfActivityHelpRequestApoloEntity:
      EntityUpsertAdapter<ActivityHelpRequestApoloEntity>
  /**
   * Both fields are assigned once here; the adapter's two queries must list the columns in the
   * same order as the bind indexes used below.
   */
  init {
    this.db = __db
    // EntityUpsertAdapter tries the insert first and, if it fails on a uniqueness conflict such as
    // an existing id, runs the update for that entity instead.
    this.__upsertAdapterOfActivityHelpRequestApoloEntity = EntityUpsertAdapter<ActivityHelpRequestApoloEntity>(object : EntityInsertAdapter<ActivityHelpRequestApoloEntity>() {
      // Eight placeholders, filled by bind in this order: id, activity_id, reason,
      // created_at_millis, then the four nullable response columns.
      protected override fun createQuery(): String = "INSERT INTO `apolo_activity_help_request` (`id`,`activity_id`,`reason`,`created_at_millis`,`response_id360`,`response_at_millis`,`response`,`generated_activity_id`) VALUES (?,?,?,?,?,?,?,?)"

      // Placeholder indexes start at 1. Non-null fields are bound directly, while each nullable
      // field is bound as SQL NULL when absent, so an empty value stays NULL in the column.
      protected override fun bind(statement: SQLiteStatement, entity: ActivityHelpRequestApoloEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.activityId)
        statement.bindText(3, entity.reason)
        statement.bindLong(4, entity.createdAtMillis)
        val _tmpResponseId360: Long? = entity.responseId360
        if (_tmpResponseId360 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpResponseId360)
        }
        val _tmpResponseAtMillis: Long? = entity.responseAtMillis
        if (_tmpResponseAtMillis == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpResponseAtMillis)
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
        // NULL, so all three states stay distinct in the column.
        val _tmpResponse: Int? = entity.response?.let { if (it) 1 else 0 }
        if (_tmpResponse == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpResponse.toLong())
        }
        val _tmpGeneratedActivityId: Long? = entity.generatedActivityId
        if (_tmpGeneratedActivityId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpGeneratedActivityId)
        }
      }
    }
    , object : EntityDeleteOrUpdateAdapter<ActivityHelpRequestApoloEntity>() {
      // Sets every column, id included, and picks the row by the id bound at index 9; because both
      // come from entity.id, the row keeps its key.
      protected override fun createQuery(): String = "UPDATE `apolo_activity_help_request` SET `id` = ?,`activity_id` = ?,`reason` = ?,`created_at_millis` = ?,`response_id360` = ?,`response_at_millis` = ?,`response` = ?,`generated_activity_id` = ? WHERE `id` = ?"

      // Binds indexes 1 to 8 exactly as the insert does; a column added to one query must be added
      // to both queries and to every read block.
      protected override fun bind(statement: SQLiteStatement, entity: ActivityHelpRequestApoloEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.activityId)
        statement.bindText(3, entity.reason)
        statement.bindLong(4, entity.createdAtMillis)
        val _tmpResponseId360: Long? = entity.responseId360
        if (_tmpResponseId360 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpResponseId360)
        }
        val _tmpResponseAtMillis: Long? = entity.responseAtMillis
        if (_tmpResponseAtMillis == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpResponseAtMillis)
        }
        val _tmpResponse: Int? = entity.response?.let { if (it) 1 else 0 }
        if (_tmpResponse == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpResponse.toLong())
        }
        val _tmpGeneratedActivityId: Long? = entity.generatedActivityId
        if (_tmpGeneratedActivityId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpGeneratedActivityId)
        }
        // The ninth placeholder is the WHERE id = ? value; an unbound parameter is NULL, which
        // would match no row.
        statement.bindLong(9, entity.id)
      }
    }
    )
  }

  /**
   * Runs as a write, not read-only, inside a transaction, so the insert attempt and any fallback
   * update happen together.
   */
  public override suspend fun upsert(activityHelpRequestApoloEntity: ActivityHelpRequestApoloEntity): Unit = performSuspending(db, false, true) { _connection ->
    __upsertAdapterOfActivityHelpRequestApoloEntity.upsert(_connection, activityHelpRequestApoloEntity)
  }

  /**
   * The whole list is written in one transaction: if any entity throws, the exception propagates
   * and the transaction is not committed, so earlier entities of the same list are not kept
   * either. An empty list writes nothing.
   */
  public override suspend fun upsertAll(requests: List<ActivityHelpRequestApoloEntity>): Unit = performSuspending(db, false, true) { _connection ->
    __upsertAdapterOfActivityHelpRequestApoloEntity.upsert(_connection, requests)
  }

  /**
   * Read-only and outside a transaction: binds requestId, reads the row with that primary key and
   * returns it as an entity, or null when no row matches.
   */
  public override suspend fun getById(requestId: Long): ActivityHelpRequestApoloEntity? {
    val _sql: String = "SELECT * FROM apolo_activity_help_request WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, requestId)
        // Positions are looked up by column name because SELECT * does not fix the column order; a
        // missing column throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfResponseId360: Int = getColumnIndexOrThrow(_stmt, "response_id360")
        val _columnIndexOfResponseAtMillis: Int = getColumnIndexOrThrow(_stmt, "response_at_millis")
        val _columnIndexOfResponse: Int = getColumnIndexOrThrow(_stmt, "response")
        val _columnIndexOfGeneratedActivityId: Int = getColumnIndexOrThrow(_stmt, "generated_activity_id")
        // step() returns false when no row matches, which gives a null result; only the first row
        // is ever read.
        val _result: ActivityHelpRequestApoloEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpReason: String
          _tmpReason = _stmt.getText(_columnIndexOfReason)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          // Each nullable column is checked with isNull first, because getLong on a NULL cell
          // yields 0 and would lose the difference between absent and zero.
          val _tmpResponseId360: Long?
          if (_stmt.isNull(_columnIndexOfResponseId360)) {
            _tmpResponseId360 = null
          } else {
            _tmpResponseId360 = _stmt.getLong(_columnIndexOfResponseId360)
          }
          val _tmpResponseAtMillis: Long?
          if (_stmt.isNull(_columnIndexOfResponseAtMillis)) {
            _tmpResponseAtMillis = null
          } else {
            _tmpResponseAtMillis = _stmt.getLong(_columnIndexOfResponseAtMillis)
          }
          val _tmpResponse: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfResponse)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfResponse).toInt()
          }
          // Any non-zero stored value reads back as true: 1 gives true, 0 gives false, 2 would
          // also give true, and NULL stays null.
          _tmpResponse = _tmp?.let { it != 0 }
          val _tmpGeneratedActivityId: Long?
          if (_stmt.isNull(_columnIndexOfGeneratedActivityId)) {
            _tmpGeneratedActivityId = null
          } else {
            _tmpGeneratedActivityId = _stmt.getLong(_columnIndexOfGeneratedActivityId)
          }
          _result = ActivityHelpRequestApoloEntity(id = _tmpId, activityId = _tmpActivityId, reason = _tmpReason, createdAtMillis = _tmpCreatedAtMillis, responseId360 = _tmpResponseId360, responseAtMillis = _tmpResponseAtMillis, response = _tmpResponse, generatedActivityId = _tmpGeneratedActivityId)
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
   * Returns the newest request of an activity: with rows created at 1000 and 2000 ms, ORDER BY
   * created_at_millis DESC puts 2000 first and LIMIT 1 keeps only that row; null when the activity
   * has no requests.
   */
  public override suspend fun getLastByActivityId(activityId: Long): ActivityHelpRequestApoloEntity? {
    val _sql: String = "SELECT * FROM apolo_activity_help_request WHERE activity_id = ? ORDER BY created_at_millis DESC LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfResponseId360: Int = getColumnIndexOrThrow(_stmt, "response_id360")
        val _columnIndexOfResponseAtMillis: Int = getColumnIndexOrThrow(_stmt, "response_at_millis")
        val _columnIndexOfResponse: Int = getColumnIndexOrThrow(_stmt, "response")
        val _columnIndexOfGeneratedActivityId: Int = getColumnIndexOrThrow(_stmt, "generated_activity_id")
        // Same column mapping as getById; the row read is the one the ORDER BY placed first.
        val _result: ActivityHelpRequestApoloEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpReason: String
          _tmpReason = _stmt.getText(_columnIndexOfReason)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpResponseId360: Long?
          if (_stmt.isNull(_columnIndexOfResponseId360)) {
            _tmpResponseId360 = null
          } else {
            _tmpResponseId360 = _stmt.getLong(_columnIndexOfResponseId360)
          }
          val _tmpResponseAtMillis: Long?
          if (_stmt.isNull(_columnIndexOfResponseAtMillis)) {
            _tmpResponseAtMillis = null
          } else {
            _tmpResponseAtMillis = _stmt.getLong(_columnIndexOfResponseAtMillis)
          }
          val _tmpResponse: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfResponse)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfResponse).toInt()
          }
          _tmpResponse = _tmp?.let { it != 0 }
          val _tmpGeneratedActivityId: Long?
          if (_stmt.isNull(_columnIndexOfGeneratedActivityId)) {
            _tmpGeneratedActivityId = null
          } else {
            _tmpGeneratedActivityId = _stmt.getLong(_columnIndexOfGeneratedActivityId)
          }
          _result = ActivityHelpRequestApoloEntity(id = _tmpId, activityId = _tmpActivityId, reason = _tmpReason, createdAtMillis = _tmpCreatedAtMillis, responseId360 = _tmpResponseId360, responseAtMillis = _tmpResponseAtMillis, response = _tmpResponse, generatedActivityId = _tmpGeneratedActivityId)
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
   * Looks a request up by the activity it produced: the activityId parameter is matched against
   * generated_activity_id, not activity_id.
   */
  public override suspend fun getByGeneratedActivityId(activityId: Long): ActivityHelpRequestApoloEntity? {
    val _sql: String = "SELECT * FROM apolo_activity_help_request WHERE generated_activity_id = ? LIMIT 1"
    // Gives null when no row holds that value; rows whose generated_activity_id is NULL never
    // match, because NULL = ? is not true in SQL.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfResponseId360: Int = getColumnIndexOrThrow(_stmt, "response_id360")
        val _columnIndexOfResponseAtMillis: Int = getColumnIndexOrThrow(_stmt, "response_at_millis")
        val _columnIndexOfResponse: Int = getColumnIndexOrThrow(_stmt, "response")
        val _columnIndexOfGeneratedActivityId: Int = getColumnIndexOrThrow(_stmt, "generated_activity_id")
        val _result: ActivityHelpRequestApoloEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpReason: String
          _tmpReason = _stmt.getText(_columnIndexOfReason)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpResponseId360: Long?
          if (_stmt.isNull(_columnIndexOfResponseId360)) {
            _tmpResponseId360 = null
          } else {
            _tmpResponseId360 = _stmt.getLong(_columnIndexOfResponseId360)
          }
          val _tmpResponseAtMillis: Long?
          if (_stmt.isNull(_columnIndexOfResponseAtMillis)) {
            _tmpResponseAtMillis = null
          } else {
            _tmpResponseAtMillis = _stmt.getLong(_columnIndexOfResponseAtMillis)
          }
          val _tmpResponse: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfResponse)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfResponse).toInt()
          }
          _tmpResponse = _tmp?.let { it != 0 }
          val _tmpGeneratedActivityId: Long?
          if (_stmt.isNull(_columnIndexOfGeneratedActivityId)) {
            _tmpGeneratedActivityId = null
          } else {
            _tmpGeneratedActivityId = _stmt.getLong(_columnIndexOfGeneratedActivityId)
          }
          _result = ActivityHelpRequestApoloEntity(id = _tmpId, activityId = _tmpActivityId, reason = _tmpReason, createdAtMillis = _tmpCreatedAtMillis, responseId360 = _tmpResponseId360, responseAtMillis = _tmpResponseAtMillis, response = _tmpResponse, generatedActivityId = _tmpGeneratedActivityId)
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
   * Returns a Flow instead of suspending: createFlow runs the query when the flow is collected and
   * again after each write to apolo_activity_help_request, emitting null while no row matches. It
   * watches the whole table, so writes to unrelated rows also make it re-run the query.
   */
  public override fun observeByGeneratedActivityId(activityId: Long): Flow<ActivityHelpRequestApoloEntity?> {
    val _sql: String = "SELECT * FROM apolo_activity_help_request WHERE generated_activity_id = ? LIMIT 1"
    // false runs each query without a transaction; the table list names what invalidation tracking
    // watches for changes.
    return createFlow(db, false, arrayOf("apolo_activity_help_request")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfResponseId360: Int = getColumnIndexOrThrow(_stmt, "response_id360")
        val _columnIndexOfResponseAtMillis: Int = getColumnIndexOrThrow(_stmt, "response_at_millis")
        val _columnIndexOfResponse: Int = getColumnIndexOrThrow(_stmt, "response")
        val _columnIndexOfGeneratedActivityId: Int = getColumnIndexOrThrow(_stmt, "generated_activity_id")
        val _result: ActivityHelpRequestApoloEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpReason: String
          _tmpReason = _stmt.getText(_columnIndexOfReason)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpResponseId360: Long?
          if (_stmt.isNull(_columnIndexOfResponseId360)) {
            _tmpResponseId360 = null
          } else {
            _tmpResponseId360 = _stmt.getLong(_columnIndexOfResponseId360)
          }
          val _tmpResponseAtMillis: Long?
          if (_stmt.isNull(_columnIndexOfResponseAtMillis)) {
            _tmpResponseAtMillis = null
          } else {
            _tmpResponseAtMillis = _stmt.getLong(_columnIndexOfResponseAtMillis)
          }
          val _tmpResponse: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfResponse)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfResponse).toInt()
          }
          _tmpResponse = _tmp?.let { it != 0 }
          val _tmpGeneratedActivityId: Long?
          if (_stmt.isNull(_columnIndexOfGeneratedActivityId)) {
            _tmpGeneratedActivityId = null
          } else {
            _tmpGeneratedActivityId = _stmt.getLong(_columnIndexOfGeneratedActivityId)
          }
          _result = ActivityHelpRequestApoloEntity(id = _tmpId, activityId = _tmpActivityId, reason = _tmpReason, createdAtMillis = _tmpCreatedAtMillis, responseId360 = _tmpResponseId360, responseAtMillis = _tmpResponseAtMillis, response = _tmpResponse, generatedActivityId = _tmpGeneratedActivityId)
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
   * Deletes every request of the given activity in one write transaction and returns the number of
   * rows removed, 0 when none matched.
   */
  public override suspend fun deleteByActivityId(activityId: Long): Int {
    val _sql: String = "DELETE FROM apolo_activity_help_request WHERE activity_id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        // step() executes the DELETE; getTotalChangedRows then reads the change count of the last
        // statement on this same connection, so it has to come straight after, before any other
        // write on the connection.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The list is empty because every column maps to Long, String or Boolean, and all of these are
   * converted inline without a type converter.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
