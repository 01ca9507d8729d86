/*
 * Implements the Room data access for the apolo_subactivity_traceability table on the RoomDatabase
 * given to the constructor. Writes go through an upsert: each entity is first tried as an INSERT,
 * and when that hits a uniqueness conflict it is run as an UPDATE keyed by id. Reads and deletes
 * run inside performSuspending, whose two flags choose read-only access and whether to wrap the
 * work in a transaction. The observing query uses createFlow on the table name, so it runs again
 * after changes to that table. Every read and write stores the Boolean isActive as 1/0 and the
 * optional id360 as a nullable integer.
 */
package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityTraceabilityApoloEntity

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "REDUNDANT_NULLABLE", "REMOVAL")
public class SubactivityTraceabilityApoloDao_Impl(
  private val db: RoomDatabase,
) : SubactivityTraceabilityApoloDao {
  /**
   * Holds both statements the upsert needs. The insert adapter is tried first, and the update
   * adapter is used for rows whose insert conflicts on a unique key.
   */
  private val upsertAdapter: EntityUpsertAdapter<SubactivityTraceabilityApoloEntity> =
      EntityUpsertAdapter<SubactivityTraceabilityApoloEntity>(object :
        EntityInsertAdapter<SubactivityTraceabilityApoloEntity>() {
        // The placeholder positions 1 to 7 must stay in the same order as the bind calls below;
        // adding a column means changing both.
        protected override fun createQuery(): String =
            "INSERT INTO `apolo_subactivity_traceability` (`id`,`subactivity_id`,`status_id`,`status`,`is_active`,`id360`,`created_at_millis`) VALUES (?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement,
            entity: SubactivityTraceabilityApoloEntity) {
          statement.bindLong(1, entity.id)
          statement.bindLong(2, entity.subactivityId)
          statement.bindLong(3, entity.statusId)
          statement.bindText(4, entity.status)
          // SQLite has no Boolean type, so true is stored as 1 and false as 0;
          // getActiveBySubactivityId depends on this when it filters on is_active = 1.
          val _tmp: Int = if (entity.isActive) 1 else 0
          statement.bindLong(5, _tmp.toLong())
          // Copied to a local so the null check and the bind see the same value; a null id360 is
          // written as SQL NULL instead of a number.
          val _tmpId360: Long? = entity.id360
          if (_tmpId360 == null) {
            statement.bindNull(6)
          } else {
            statement.bindLong(6, _tmpId360)
          }
          statement.bindLong(7, entity.createdAtMillis)
        }
      }, object : EntityDeleteOrUpdateAdapter<SubactivityTraceabilityApoloEntity>() {
        // Rewrites every column, id included, and matches the row by id, so the conflicting row is
        // overwritten in place.
        protected override fun createQuery(): String =
            "UPDATE `apolo_subactivity_traceability` SET `id` = ?,`subactivity_id` = ?,`status_id` = ?,`status` = ?,`is_active` = ?,`id360` = ?,`created_at_millis` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement,
            entity: SubactivityTraceabilityApoloEntity) {
          statement.bindLong(1, entity.id)
          statement.bindLong(2, entity.subactivityId)
          statement.bindLong(3, entity.statusId)
          statement.bindText(4, entity.status)
          val _tmp: Int = if (entity.isActive) 1 else 0
          statement.bindLong(5, _tmp.toLong())
          val _tmpId360: Long? = entity.id360
          if (_tmpId360 == null) {
            statement.bindNull(6)
          } else {
            statement.bindLong(6, _tmpId360)
          }
          statement.bindLong(7, entity.createdAtMillis)
          // The WHERE id is bound with the same entity.id as position 1, so the update never moves
          // a row to a different id.
          statement.bindLong(8, entity.id)
        }
      })

  /**
   * Not read-only and in a transaction, so the whole list is written together or not at all; an
   * empty list writes nothing.
   */
  public override suspend fun upsertAll(traceability: List<SubactivityTraceabilityApoloEntity>): Unit = performSuspending(db, false, true) { _connection ->
    upsertAdapter.upsert(_connection, traceability)
  }

  public override suspend fun getActiveBySubactivityId(subactivityId: Long): SubactivityTraceabilityApoloEntity? {
    // LIMIT 1 with no ORDER BY means that if several rows for one subactivity are active, which
    // one is returned is not fixed by this query.
    val _sql: String = "SELECT * FROM apolo_subactivity_traceability WHERE subactivity_id = ? AND is_active = 1 LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, subactivityId)
        // SELECT * gives no fixed column order, so each index is found by name; a missing column
        // throws here instead of returning wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSubactivityId: Int = getColumnIndexOrThrow(_stmt, "subactivity_id")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _result: SubactivityTraceabilityApoloEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSubactivityId: Long
          _tmpSubactivityId = _stmt.getLong(_columnIndexOfSubactivityId)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsActive: Boolean
          val _tmp: Int
          // Any nonzero value reads as true, so a stored 2 would come back as active, although
          // this DAO itself only writes 0 or 1.
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpId360: Long?
          if (_stmt.isNull(_columnIndexOfId360)) {
            _tmpId360 = null
          } else {
            _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          }
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          _result = SubactivityTraceabilityApoloEntity(id = _tmpId, subactivityId = _tmpSubactivityId, statusId = _tmpStatusId, status = _tmpStatus, isActive = _tmpIsActive, id360 = _tmpId360, createdAtMillis = _tmpCreatedAtMillis)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closed in finally so the statement is released even when a column lookup or read throws.
        _stmt.close()
      }
    }
  }

  public override fun observeBySubactivityId(subactivityId: Long): Flow<List<SubactivityTraceabilityApoloEntity>> {
    // trimMargin removes the leading bars, and the leftover spaces and blank lines do not change
    // the SQL.
    val _sql: String = """
        |
        |        SELECT * FROM apolo_subactivity_traceability
        |        WHERE subactivity_id = ?
        |        ORDER BY created_at_millis ASC, id ASC
        |    
        """.trimMargin()
    // Reruns this block and emits a new list whenever the table is invalidated; a subactivity with
    // no rows gives an empty list, not null.
    return createFlow(db, false, arrayOf("apolo_subactivity_traceability")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, subactivityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSubactivityId: Int = getColumnIndexOrThrow(_stmt, "subactivity_id")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _result: MutableList<SubactivityTraceabilityApoloEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SubactivityTraceabilityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSubactivityId: Long
          _tmpSubactivityId = _stmt.getLong(_columnIndexOfSubactivityId)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpId360: Long?
          if (_stmt.isNull(_columnIndexOfId360)) {
            _tmpId360 = null
          } else {
            _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          }
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          _item = SubactivityTraceabilityApoloEntity(id = _tmpId, subactivityId = _tmpSubactivityId, statusId = _tmpStatusId, status = _tmpStatus, isActive = _tmpIsActive, id360 = _tmpId360, createdAtMillis = _tmpCreatedAtMillis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds the SQL at call time because the IN list needs one placeholder per id; for example,
   * three ids give IN (?,?,?).
   */
  public override suspend fun deleteBySubactivityIds(subactivityIds: List<Long>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM apolo_subactivity_traceability WHERE subactivity_id IN (")
    val _inputSize: Int = subactivityIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds ids in list order starting at position 1, matching the placeholders appended
        // above; a repeated id is harmless because IN matches the row either way.
        for (_item: Long in subactivityIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        // Returns the count of rows the DELETE just removed, so a caller can tell whether anything
        // matched.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to a Long, String or Boolean, so no TypeConverter
     * classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
