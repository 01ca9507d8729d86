/*
 * Implements the DAO for the activity_traceability_evidence table, converting between its four
 * columns and ActivityTraceabilityEvidenceEntity. Writes go through three adapters built once in
 * init: delete and update keyed on local_id, and an upsert that inserts and falls back to an
 * update. Each write runs in a write transaction through performSuspending. Reads share one SELECT
 * ordered by traceability_id and one row-to-entity loop, offered as a one-shot suspend list, a
 * Flow that re-queries when the table changes, or a PagingSource that reads one LIMIT/OFFSET page
 * at a time. The database handle and the adapters are the only shared state, and no method depends
 * on another being called first.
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
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:class-signature")
class ActivityTraceabilityEvidenceDao_Impl(
  __db: RoomDatabase,
) : ActivityTraceabilityEvidenceDao {
  /**
   * Database every statement runs against; it is also what the Flow and PagingSource watch for
   * changes to activity_traceability_evidence.
   */
  private val __db: RoomDatabase

  /**
   * Deletes the row whose local_id matches the entity; only local_id is read from the entity.
   */
  private val __deleteAdapterOfActivityTraceabilityEvidenceEntity:
    EntityDeleteOrUpdateAdapter<ActivityTraceabilityEvidenceEntity>

  /**
   * Rewrites all four columns of the row matching the entity's local_id; its handle call returns
   * how many rows changed.
   */
  private val __updateAdapterOfActivityTraceabilityEvidenceEntity:
    EntityDeleteOrUpdateAdapter<ActivityTraceabilityEvidenceEntity>

  /**
   * Shared by insertAll and upsert: it runs the INSERT first and, when that fails on the key
   * constraint, runs the UPDATE for the same entity instead.
   */
  private val __upsertAdapterOfActivityTraceabilityEvidenceEntity:
    EntityUpsertAdapter<ActivityTraceabilityEvidenceEntity>
  /**
   * The adapters are built once here and reused on every call, so a change to a column list must
   * be made in each SQL string and its bind method together.
   */
  init {
    this.__db = __db
    this.__deleteAdapterOfActivityTraceabilityEvidenceEntity =
      object : EntityDeleteOrUpdateAdapter<ActivityTraceabilityEvidenceEntity>() {
        // SQLite parameters are numbered from 1. A null local_id binds NULL, and because NULL =
        // NULL is never true in SQL, the delete then matches nothing and returns 0.
        protected override fun createQuery(): String = "DELETE FROM `activity_traceability_evidence` WHERE `local_id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEvidenceEntity) {
          val _tmpLocalId: Long? = entity.localId
          if (_tmpLocalId == null) {
            statement.bindNull(1)
          } else {
            statement.bindLong(1, _tmpLocalId)
          }
        }
      }
    this.__updateAdapterOfActivityTraceabilityEvidenceEntity =
      object : EntityDeleteOrUpdateAdapter<ActivityTraceabilityEvidenceEntity>() {
        // OR ABORT makes a constraint violation abort only this statement and raise an error.
        // local_id appears in both SET and WHERE with the same value, so the row keeps its key.
        protected override fun createQuery(): String =
          "UPDATE OR ABORT `activity_traceability_evidence` SET `local_id` = ?,`traceability_id` = ?,`url` = ?,`comment` = ? WHERE `local_id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEvidenceEntity) {
          val _tmpLocalId: Long? = entity.localId
          if (_tmpLocalId == null) {
            statement.bindNull(1)
          } else {
            statement.bindLong(1, _tmpLocalId)
          }
          // Parameters 2 to 4 follow the SET order of traceability_id, url and comment; url and
          // comment are bound as text with no null branch.
          statement.bindLong(2, entity.traceabilityId)
          statement.bindText(3, entity.url)
          statement.bindText(4, entity.comment)
          // Parameter 5 fills the WHERE clause; it must be the same local_id as parameter 1,
          // otherwise the update would move the row to a new key.
          val _tmpLocalId_1: Long? = entity.localId
          if (_tmpLocalId_1 == null) {
            statement.bindNull(5)
          } else {
            statement.bindLong(5, _tmpLocalId_1)
          }
        }
      }
    // The first adapter inserts and the second updates. Both must bind the same columns in the
    // same order as their SQL text.
    this.__upsertAdapterOfActivityTraceabilityEvidenceEntity =
      EntityUpsertAdapter<ActivityTraceabilityEvidenceEntity>(
        object : EntityInsertAdapter<ActivityTraceabilityEvidenceEntity>() {
          // A null local_id binds NULL, which lets SQLite assign the key if local_id is the rowid
          // primary key; a non-null value that already exists triggers the update path.
          protected override fun createQuery(): String =
            "INSERT INTO `activity_traceability_evidence` (`local_id`,`traceability_id`,`url`,`comment`) VALUES (?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEvidenceEntity) {
            val _tmpLocalId: Long? = entity.localId
            if (_tmpLocalId == null) {
              statement.bindNull(1)
            } else {
              statement.bindLong(1, _tmpLocalId)
            }
            statement.bindLong(2, entity.traceabilityId)
            statement.bindText(3, entity.url)
            statement.bindText(4, entity.comment)
          }
        },
        object : EntityDeleteOrUpdateAdapter<ActivityTraceabilityEvidenceEntity>() {
          // Plain UPDATE with no conflict clause, reached only after the insert failed for an
          // entity that already exists.
          protected override fun createQuery(): String =
            "UPDATE `activity_traceability_evidence` SET `local_id` = ?,`traceability_id` = ?,`url` = ?,`comment` = ? WHERE `local_id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEvidenceEntity) {
            val _tmpLocalId: Long? = entity.localId
            if (_tmpLocalId == null) {
              statement.bindNull(1)
            } else {
              statement.bindLong(1, _tmpLocalId)
            }
            statement.bindLong(2, entity.traceabilityId)
            statement.bindText(3, entity.url)
            statement.bindText(4, entity.comment)
            val _tmpLocalId_1: Long? = entity.localId
            if (_tmpLocalId_1 == null) {
              statement.bindNull(5)
            } else {
              statement.bindLong(5, _tmpLocalId_1)
            }
          }
        },
      )
  }

  /**
   * Flags are isReadOnly = false and inTransaction = true, so the delete runs on a writer
   * connection inside a transaction. The result is the affected row count, 0 when no local_id
   * matched.
   */
  override suspend fun delete(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity): Int {
    return performSuspending(
      __db,
      false,
      true,
    ) { _connection ->
      __deleteAdapterOfActivityTraceabilityEvidenceEntity.handle(_connection, activityTraceabilityEvidenceEntity)
    }
  }

  /**
   * Returns the number of rows updated, so 0 means no row had the entity's local_id. Nothing is
   * inserted in that case.
   */
  override suspend fun update(activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity): Int {
    return performSuspending(
      __db,
      false,
      true,
    ) { _connection ->
      __updateAdapterOfActivityTraceabilityEvidenceEntity.handle(_connection, activityTraceabilityEvidenceEntity)
    }
  }

  /**
   * Despite the name, rows go through the upsert adapter, so an entity whose local_id already
   * exists updates that row instead of failing. The result has one entry per argument, in argument
   * order.
   */
  override suspend fun insertAll(vararg activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity): List<Long> {
    return performSuspending(
      __db,
      false,
      true,
    ) { _connection ->
      __upsertAdapterOfActivityTraceabilityEvidenceEntity.upsertAndReturnIdsList(_connection, activityTraceabilityEvidenceEntity)
    }
  }

  /**
   * Same write path as insertAll, but any IDs are discarded. All entities are written in one
   * transaction.
   */
  override suspend fun upsert(vararg activityTraceabilityEvidenceEntity: ActivityTraceabilityEvidenceEntity) {
    performSuspending(
      __db,
      false,
      true,
    ) { _connection ->
      __upsertAdapterOfActivityTraceabilityEvidenceEntity.upsert(_connection, activityTraceabilityEvidenceEntity)
    }
  }

  /**
   * The SQL keeps its surrounding newlines and spaces; SQLite ignores them. Rows with the same
   * traceability_id come back in no defined order.
   */
  override suspend fun getAll(): List<ActivityTraceabilityEvidenceEntity> {
    val _sql: String =
      "\n" +
        "        SELECT * FROM activity_traceability_evidence\n" +
        "        ORDER BY traceability_id \n" +
        "    "
    // Flags are isReadOnly = true and inTransaction = false: a plain read with no transaction.
    return performSuspending(
      __db,
      true,
      false,
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when a column lookup or getter throws, so its
      // connection resource is always released.
      try {
        // Each of these throws if the column is missing from the result, which catches a table
        // whose schema differs from the four expected columns.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfTraceabilityId: Int = getColumnIndexOrThrow(_stmt, "traceability_id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _result: MutableList<ActivityTraceabilityEvidenceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityTraceabilityEvidenceEntity
          // local_id is nullable, so NULL is checked first; getLong alone would turn NULL into 0
          // and produce a wrong key.
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpTraceabilityId: Long
          _tmpTraceabilityId = _stmt.getLong(_columnIndexOfTraceabilityId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          _item =
            ActivityTraceabilityEvidenceEntity(
              localId = _tmpLocalId,
              traceabilityId = _tmpTraceabilityId,
              url = _tmpUrl,
              comment = _tmpComment,
            )
          _result.add(_item)
        }
        // An empty table yields an empty list, not null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Each time activity_traceability_evidence is invalidated by a write, the block runs again and
   * the Flow emits a fresh full list. The first emission comes from the initial query.
   */
  override fun observerAll(): Flow<List<ActivityTraceabilityEvidenceEntity>> {
    val _sql: String =
      "\n" +
        "        SELECT * FROM activity_traceability_evidence\n" +
        "        ORDER BY traceability_id \n" +
        "    "
    // The second argument is inTransaction = false. The table array decides which writes cause a
    // re-query.
    return createFlow(
      __db,
      false,
      arrayOf<String>("activity_traceability_evidence"),
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfTraceabilityId: Int = getColumnIndexOrThrow(_stmt, "traceability_id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _result: MutableList<ActivityTraceabilityEvidenceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityTraceabilityEvidenceEntity
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpTraceabilityId: Long
          _tmpTraceabilityId = _stmt.getLong(_columnIndexOfTraceabilityId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          _item =
            ActivityTraceabilityEvidenceEntity(
              localId = _tmpLocalId,
              traceabilityId = _tmpTraceabilityId,
              url = _tmpUrl,
              comment = _tmpComment,
            )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The returned source is invalidated when the table changes, and paging then builds a new source
   * that reloads.
   */
  override fun pagingAll(): PagingSource<Int, ActivityTraceabilityEvidenceEntity> {
    val _sql: String =
      "\n" +
        "        SELECT * FROM activity_traceability_evidence\n" +
        "        ORDER BY traceability_id \n" +
        "    "
    // onBindStatement is empty because the base query has no parameters. Only the LIMIT and OFFSET
    // values that the paging source adds get bound.
    return RoomRawQuery(sql = _sql, onBindStatement = {}).let { _rawStatement ->
      object :
        LimitOffsetPagingSource<ActivityTraceabilityEvidenceEntity>(
          sourceQuery = _rawStatement,
          db = __db,
          tables = arrayOf("activity_traceability_evidence"),
        ) {
        protected override suspend
          // limitOffsetQuery is the base query with LIMIT and OFFSET added. For a load of 20 items
          // at offset 40, it yields at most 20 rows, starting after the first 40 rows ordered by
          // traceability_id.
          fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<ActivityTraceabilityEvidenceEntity> =
          performSuspending(
            __db,
            true,
            false,
          ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
            // The binding function must run before the first step; otherwise the LIMIT and OFFSET
            // placeholders stay unbound.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            try {
              val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
              val _columnIndexOfTraceabilityId: Int = getColumnIndexOrThrow(_stmt, "traceability_id")
              val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
              val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
              val _result: MutableList<ActivityTraceabilityEvidenceEntity> = mutableListOf()
              while (_stmt.step()) {
                val _item: ActivityTraceabilityEvidenceEntity
                val _tmpLocalId: Long?
                if (_stmt.isNull(_columnIndexOfLocalId)) {
                  _tmpLocalId = null
                } else {
                  _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
                }
                val _tmpTraceabilityId: Long
                _tmpTraceabilityId = _stmt.getLong(_columnIndexOfTraceabilityId)
                val _tmpUrl: String
                _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                val _tmpComment: String
                _tmpComment = _stmt.getText(_columnIndexOfComment)
                _item =
                  ActivityTraceabilityEvidenceEntity(
                    localId = _tmpLocalId,
                    traceabilityId = _tmpTraceabilityId,
                    url = _tmpUrl,
                    comment = _tmpComment,
                  )
                _result.add(_item)
              }
              _result
            } finally {
              _stmt.close()
            }
          }
      }
    }
  }

  /**
   * The same query as observerAll, filtered to a single traceability_id. It still re-emits on any
   * write to the table, including writes to rows with a different traceability_id.
   */
  override fun observerByTraceabilityId(traceabilityId: Long): Flow<List<ActivityTraceabilityEvidenceEntity>> {
    val _sql: String =
      "\n" +
        "        SELECT * FROM activity_traceability_evidence\n" +
        "        WHERE traceability_id = ?\n" +
        "        ORDER BY traceability_id \n" +
        "    "
    return createFlow(
      __db,
      false,
      arrayOf<String>("activity_traceability_evidence"),
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The ? in WHERE is parameter 1. The bind happens inside the block, so every re-run of the
        // Flow binds the same traceabilityId again.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, traceabilityId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfTraceabilityId: Int = getColumnIndexOrThrow(_stmt, "traceability_id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _result: MutableList<ActivityTraceabilityEvidenceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityTraceabilityEvidenceEntity
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpTraceabilityId: Long
          _tmpTraceabilityId = _stmt.getLong(_columnIndexOfTraceabilityId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          _item =
            ActivityTraceabilityEvidenceEntity(
              localId = _tmpLocalId,
              traceabilityId = _tmpTraceabilityId,
              url = _tmpUrl,
              comment = _tmpComment,
            )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A DELETE with no WHERE clears every row and returns how many were removed, for example 3 for a
   * three-row table and 0 for an empty one.
   */
  override suspend fun truncate(): Int {
    val _sql: String =
      "\n" +
        "        DELETE FROM activity_traceability_evidence\n" +
        "    "
    return performSuspending(
      __db,
      false,
      true,
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The return value of step is not checked. A DELETE produces no result rows, so one step
        // runs it to completion.
        _stmt.step()
        // The count comes from the connection's most recent change, so it must be read right after
        // step and before any other statement runs on this connection.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  companion object {
    /**
     * The list is empty because every column maps to a Long or String that SQLite binds directly,
     * so no type converter is needed.
     */
    val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
