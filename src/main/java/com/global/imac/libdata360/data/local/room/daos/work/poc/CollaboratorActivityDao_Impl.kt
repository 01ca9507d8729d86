/*
 * Reads and writes rows of the collaborator_activity table through SQLite statements and maps each
 * row to a CollaboratorActivityEntity. Writes use four statement adapters built once in the
 * constructor and run inside suspending write transactions. One-shot reads run through
 * performSuspending, while the observe methods return Flows that re-run their query whenever one
 * of their listed tables changes. The relation queries work in three steps: a first pass collects
 * activity ids, the statement is reset, and batched IN (...) queries load sub-activities and
 * traceability records, each with their own evidence lists. A second pass then builds the parent
 * rows and attaches those child lists, so each child fetch has to finish before that second pass
 * begins.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.ActivityTraceabilityWithEvidencesRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.ActivityWithEvidencesLocalRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorActivityWithTraceabilityRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.SubActivityWithLocalEvidencesRelation

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements CollaboratorActivityDao over one RoomDatabase. Every query method prepares its
 * statement, binds its arguments by position, maps columns by name, and closes the statement in a
 * finally block. The private fetch helpers near the end fill LongSparseArray maps keyed by parent
 * id, and the relation observers read those maps to attach child lists.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class CollaboratorActivityDao_Impl(
  __db: RoomDatabase,
) : CollaboratorActivityDao {
  /**
   * Database that every call runs against; each call borrows a connection from it through
   * performSuspending or createFlow.
   */
  private val __db: RoomDatabase

  /**
   * Adapter behind insertReplace; it binds all 16 columns of an entity to an INSERT OR REPLACE
   * statement.
   */
  private val __insertAdapterOfCollaboratorActivityEntity:
      EntityInsertAdapter<CollaboratorActivityEntity>

  /**
   * Adapter behind delete; it binds only the entity's id, so the other field values play no part
   * in choosing the row.
   */
  private val __deleteAdapterOfCollaboratorActivityEntity:
      EntityDeleteOrUpdateAdapter<CollaboratorActivityEntity>

  /**
   * Adapter behind update; it rewrites every column of the row whose id matches the entity's id.
   */
  private val __updateAdapterOfCollaboratorActivityEntity:
      EntityDeleteOrUpdateAdapter<CollaboratorActivityEntity>

  /**
   * Adapter behind upsert, built from a plain insert and a plain update that share the same
   * 16-column binding.
   */
  private val __upsertAdapterOfCollaboratorActivityEntity:
      EntityUpsertAdapter<CollaboratorActivityEntity>
  /**
   * All four adapters are created once per DAO instance and reused by every write, so only the
   * bound values change from call to call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfCollaboratorActivityEntity = object : EntityInsertAdapter<CollaboratorActivityEntity>() {
      // With OR REPLACE, SQLite resolves a key conflict by removing the existing row and inserting
      // the new one, so inserting an entity whose id already exists overwrites every column of
      // that row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `collaborator_activity` (`id`,`group_activity_id`,`id360`,`gestion`,`activity_type_id`,`assignment_origin_id`,`assignment_origin`,`minutes`,`activity_type`,`state_id`,`state`,`attention_time_seconds`,`priority`,`origin_priority`,`state_date_time_millis`,`date_start_activity_millis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.groupActivityId)
        statement.bindLong(3, entity.id360)
        // SQLite has no boolean type, so gestion is stored as 1 for true and 0 for false. The
        // readers below turn any nonzero value back into true.
        val _tmp: Int = if (entity.gestion) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.activityTypeId)
        // Int fields are widened to Long because SQLiteStatement only binds 64-bit integers. The
        // readers narrow them back with toInt().
        statement.bindLong(6, entity.assignmentOriginId.toLong())
        statement.bindText(7, entity.assignmentOrigin)
        statement.bindLong(8, entity.minutes.toLong())
        statement.bindText(9, entity.activityType)
        statement.bindLong(10, entity.stateId.toLong())
        statement.bindText(11, entity.state)
        statement.bindLong(12, entity.attentionTimeSeconds.toLong())
        statement.bindLong(13, entity.priority.toLong())
        statement.bindLong(14, entity.originPriority.toLong())
        statement.bindLong(15, entity.stateDateTimeMillis)
        statement.bindLong(16, entity.dateStartActivityMillis)
      }
    }
    this.__deleteAdapterOfCollaboratorActivityEntity = object : EntityDeleteOrUpdateAdapter<CollaboratorActivityEntity>() {
      // Matches on the primary key only. An entity whose id is absent from the table deletes
      // nothing and makes the delete method return 0.
      protected override fun createQuery(): String = "DELETE FROM `collaborator_activity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfCollaboratorActivityEntity = object : EntityDeleteOrUpdateAdapter<CollaboratorActivityEntity>() {
      // OR ABORT makes a constraint violation stop this statement and raise an error. Because id
      // is both set and matched, a row's id cannot be changed through update.
      protected override fun createQuery(): String = "UPDATE OR ABORT `collaborator_activity` SET `id` = ?,`group_activity_id` = ?,`id360` = ?,`gestion` = ?,`activity_type_id` = ?,`assignment_origin_id` = ?,`assignment_origin` = ?,`minutes` = ?,`activity_type` = ?,`state_id` = ?,`state` = ?,`attention_time_seconds` = ?,`priority` = ?,`origin_priority` = ?,`state_date_time_millis` = ?,`date_start_activity_millis` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.groupActivityId)
        statement.bindLong(3, entity.id360)
        val _tmp: Int = if (entity.gestion) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.activityTypeId)
        statement.bindLong(6, entity.assignmentOriginId.toLong())
        statement.bindText(7, entity.assignmentOrigin)
        statement.bindLong(8, entity.minutes.toLong())
        statement.bindText(9, entity.activityType)
        statement.bindLong(10, entity.stateId.toLong())
        statement.bindText(11, entity.state)
        statement.bindLong(12, entity.attentionTimeSeconds.toLong())
        statement.bindLong(13, entity.priority.toLong())
        statement.bindLong(14, entity.originPriority.toLong())
        statement.bindLong(15, entity.stateDateTimeMillis)
        statement.bindLong(16, entity.dateStartActivityMillis)
        // The 17th placeholder is the WHERE id = ? value. It repeats the id bound at position 1,
        // so the row is looked up by the same id that is written back.
        statement.bindLong(17, entity.id)
      }
    }
    // Room's upsert adapter tries the insert first and, when the insert fails on a uniqueness
    // conflict, runs the update for that entity instead. Because of this, an existing row is
    // changed in place and not deleted and re-inserted as with insertReplace.
    this.__upsertAdapterOfCollaboratorActivityEntity = EntityUpsertAdapter<CollaboratorActivityEntity>(object : EntityInsertAdapter<CollaboratorActivityEntity>() {
      // Plain INSERT with no conflict clause, so a duplicate id raises a constraint error that the
      // upsert adapter catches to switch to the update below.
      protected override fun createQuery(): String = "INSERT INTO `collaborator_activity` (`id`,`group_activity_id`,`id360`,`gestion`,`activity_type_id`,`assignment_origin_id`,`assignment_origin`,`minutes`,`activity_type`,`state_id`,`state`,`attention_time_seconds`,`priority`,`origin_priority`,`state_date_time_millis`,`date_start_activity_millis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.groupActivityId)
        statement.bindLong(3, entity.id360)
        val _tmp: Int = if (entity.gestion) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.activityTypeId)
        statement.bindLong(6, entity.assignmentOriginId.toLong())
        statement.bindText(7, entity.assignmentOrigin)
        statement.bindLong(8, entity.minutes.toLong())
        statement.bindText(9, entity.activityType)
        statement.bindLong(10, entity.stateId.toLong())
        statement.bindText(11, entity.state)
        statement.bindLong(12, entity.attentionTimeSeconds.toLong())
        statement.bindLong(13, entity.priority.toLong())
        statement.bindLong(14, entity.originPriority.toLong())
        statement.bindLong(15, entity.stateDateTimeMillis)
        statement.bindLong(16, entity.dateStartActivityMillis)
      }
    }, object : EntityDeleteOrUpdateAdapter<CollaboratorActivityEntity>() {
      // Update half of the upsert. It is reached only for entities whose insert conflicted, and it
      // matches them by id through the 17th binding.
      protected override fun createQuery(): String = "UPDATE `collaborator_activity` SET `id` = ?,`group_activity_id` = ?,`id360` = ?,`gestion` = ?,`activity_type_id` = ?,`assignment_origin_id` = ?,`assignment_origin` = ?,`minutes` = ?,`activity_type` = ?,`state_id` = ?,`state` = ?,`attention_time_seconds` = ?,`priority` = ?,`origin_priority` = ?,`state_date_time_millis` = ?,`date_start_activity_millis` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.groupActivityId)
        statement.bindLong(3, entity.id360)
        val _tmp: Int = if (entity.gestion) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.activityTypeId)
        statement.bindLong(6, entity.assignmentOriginId.toLong())
        statement.bindText(7, entity.assignmentOrigin)
        statement.bindLong(8, entity.minutes.toLong())
        statement.bindText(9, entity.activityType)
        statement.bindLong(10, entity.stateId.toLong())
        statement.bindText(11, entity.state)
        statement.bindLong(12, entity.attentionTimeSeconds.toLong())
        statement.bindLong(13, entity.priority.toLong())
        statement.bindLong(14, entity.originPriority.toLong())
        statement.bindLong(15, entity.stateDateTimeMillis)
        statement.bindLong(16, entity.dateStartActivityMillis)
        statement.bindLong(17, entity.id)
      }
    })
  }

  /**
   * The second flag runs the batch in one write transaction, so an error part way through rolls
   * back the rows already written. An empty array writes nothing.
   */
  public override suspend fun insertReplace(collaboratorActivityEntity: Array<out CollaboratorActivityEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCollaboratorActivityEntity.insert(_connection, collaboratorActivityEntity)
  }

  /**
   * The returned count comes from the adapter's handle call: 1 when a row with the entity's id was
   * removed and 0 when none matched.
   */
  public override suspend fun delete(collaboratorActivityEntity: CollaboratorActivityEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // The result starts at 0 and adds the rows handled, which keeps the count right even when
    // nothing matches.
    _result += __deleteAdapterOfCollaboratorActivityEntity.handle(_connection, collaboratorActivityEntity)
    _result
  }

  /**
   * Returns the number of rows changed. For example, an entity with id 42 that is not stored
   * yields 0, and the table stays untouched.
   */
  public override suspend fun update(collaboratorActivityEntity: CollaboratorActivityEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfCollaboratorActivityEntity.handle(_connection, collaboratorActivityEntity)
    _result
  }

  /**
   * Runs inside one write transaction, so each entity in the array is either inserted or, on an id
   * conflict, updated, all as a single unit.
   */
  public override suspend fun upsert(collaboratorActivityEntity: Array<out CollaboratorActivityEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCollaboratorActivityEntity.upsert(_connection, collaboratorActivityEntity)
  }

  /**
   * Returns the activities of one id360 whose start time lies in the half-open range from
   * startMillis inclusive to endMillis exclusive. For example, with 1000 and 2000, a row starting
   * at 1999 is included and one starting at 2000 is not. The query has no ORDER BY, so it does not
   * fix the order of the list.
   */
  public override suspend fun getByIdAndRangeDate(
    id360: Long,
    startMillis: Long,
    endMillis: Long,
  ): List<CollaboratorActivityEntity> {
    val _sql: String = """
        |
        |       SELECT * FROM collaborator_activity
        |       WHERE date_start_activity_millis >= ?
        |       AND date_start_activity_millis < ?
        |       AND id360 = ?
        |    
        """.trimMargin()
    // Flags mean read-only and no explicit transaction, which is enough for a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are bound in the order they appear in the SQL: start, then end, then id360.
        // This is not the order of the method's parameters, so any change to the WHERE clause must
        // keep these indices in step.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, startMillis)
        _argIndex = 2
        _stmt.bindLong(_argIndex, endMillis)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id360)
        // Columns are found by name in the SELECT * result. A column missing from the table makes
        // this call throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt, "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt, "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt, "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt, "date_start_activity_millis")
        val _result: MutableList<CollaboratorActivityEntity> = mutableListOf()
        // Each step() moves to the next row and returns false after the last one. An empty range
        // yields an empty list, not null.
        while (_stmt.step()) {
          val _item: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          // The stored integer is read as Long, narrowed to Int, and then compared with 0. For
          // example, 1 gives true, 0 gives false, and any other nonzero value also gives true.
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          // toInt() keeps only the low 32 bits, so a stored value outside the Int range would come
          // back wrapped.
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          // Arguments are positional and must follow the entity constructor's parameter order.
          // This order is the same as the column order used by the insert and update statements.
          _item = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up a single activity by primary key and returns null when no row has that id.
   */
  public override suspend fun getByActivityId(activityId: Long): CollaboratorActivityEntity? {
    val _sql: String = """
        |
        |        SELECT * FROM collaborator_activity
        |        WHERE id = ?
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt, "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt, "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt, "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt, "date_start_activity_millis")
        // Only the first row is mapped. Because id is the key, at most one row can match.
        val _result: CollaboratorActivityEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _result = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
        } else {
          // No matching row is a normal result here, unlike the flow version by activity id, which
          // throws.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the full activity table, newest start time first. Rows that share a start time are
   * ordered by descending id, so the order is fully determined.
   */
  public override fun observerOnlyActivities(): Flow<List<CollaboratorActivityEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM collaborator_activity
        |        ORDER BY date_start_activity_millis DESC, id DESC
        |    
        """.trimMargin()
    // The first flag is false because no child tables are read. The Flow re-runs the query and
    // emits a new list after any change to collaborator_activity.
    return createFlow(__db, false, arrayOf("collaborator_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt, "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt, "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt, "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt, "date_start_activity_millis")
        // The list is rebuilt on every emission, so collectors get a fresh list and not a view
        // that changes later.
        val _result: MutableList<CollaboratorActivityEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _item = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every activity with its sub-activities, their local evidences, and its traceability
   * records with their evidences. Activities are sorted by ascending priority, then newest start,
   * then highest id.
   */
  public override fun observerActivitiesWithTraceability(): Flow<List<CollaboratorActivityWithTraceabilityRelation>> {
    val _sql: String = """
        |
        |        SELECT *
        |        FROM collaborator_activity
        |        ORDER BY priority ASC, date_start_activity_millis DESC, id DESC
        |    
        """.trimMargin()
    // The flow depends on all five tables read here, directly or through the fetch helpers, so a
    // change to any of them triggers a new emission. Running in a transaction means the parent and
    // child queries all see one state of the database.
    return createFlow(__db, true, arrayOf("sub_activity_evidence_local","sub_activities","activity_traceability_evidence","activity_traceability","collaborator_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt, "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt, "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt, "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt, "date_start_activity_millis")
        // Maps each activity id to the list its sub-activity relations will be added to. Keys are
        // filled in the first pass, and the lists are filled by the fetch helper.
        val _collectionSubActivities: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>> = LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>()
        // Second map with the same keys, which collects the traceability relations of each
        // activity.
        val _collectionActivityTraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesRelation>> = LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesRelation>>()
        // First pass collects the parent keys so the relations can be loaded before the rows are built
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          // Creating a list only for an unseen key means each activity id gets exactly one list,
          // even if the same id were read twice.
          if (!_collectionSubActivities.containsKey(_tmpKey)) {
            _collectionSubActivities.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionActivityTraceabilities.containsKey(_tmpKey_1)) {
            _collectionActivityTraceabilities.put(_tmpKey_1, mutableListOf())
          }
        }
        // Rewinds the statement so the second pass reads the same rows again. SQLite's reset keeps
        // the existing bindings, so the query needs no rebinding.
        _stmt.reset()
        // Must run before the second pass, since that pass expects every activity's sub-activity
        // list to be complete already.
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection, _collectionSubActivities)
        // Fills the traceability lists, including each record's evidences, with one batched query
        // per 999 or fewer ids.
        __fetchRelationshipactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsActivityTraceabilityWithEvidencesRelation(_connection,
            _collectionActivityTraceabilities)
        // Parent relations are collected in the SQL order, and each relation carries the child
        // lists filled above.
        val _result: MutableList<CollaboratorActivityWithTraceabilityRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item: CollaboratorActivityWithTraceabilityRelation
          val _tmpActivity: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _tmpActivity = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          val _tmpSubActivitiesCollection: MutableList<SubActivityWithLocalEvidencesRelation>?
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // Every id read in this pass was added to the map in the first pass of the same
          // statement, so the lookup finds a list. An activity without children gets an empty
          // list.
          _tmpSubActivitiesCollection = _collectionSubActivities.get(_tmpKey_2)
          if (_tmpSubActivitiesCollection == null) {
            // Throws IllegalStateException if the list is missing. In a Flow this ends collection
            // with that exception.
            error("Required value was null.")
          }
          val _tmpActivityTraceabilitiesCollection: MutableList<ActivityTraceabilityWithEvidencesRelation>?
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpActivityTraceabilitiesCollection = _collectionActivityTraceabilities.get(_tmpKey_3)
          if (_tmpActivityTraceabilitiesCollection == null) {
            error("Required value was null.")
          }
          // The relation holds the same list objects that the fetch helpers filled, not copies.
          _item = CollaboratorActivityWithTraceabilityRelation(_tmpActivity,_tmpSubActivitiesCollection,_tmpActivityTraceabilitiesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every activity with its sub-activities and each sub-activity's local evidences, using
   * the same ordering as the traceability observer. Traceability is not loaded here.
   */
  public override fun observerActivitiesWithEvidencesLocal(): Flow<List<ActivityWithEvidencesLocalRelation>> {
    val _sql: String = """
        |
        |        SELECT *
        |        FROM collaborator_activity
        |        ORDER BY priority ASC, date_start_activity_millis DESC, id DESC
        |    
        """.trimMargin()
    // Watches the three tables that this query and the sub-activity fetch read. Changes to the
    // traceability tables do not trigger an emission.
    return createFlow(__db, true, arrayOf("sub_activity_evidence_local","sub_activities","collaborator_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt, "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt, "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt, "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt, "date_start_activity_millis")
        val _collectionSubActivities: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>> = LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>()
        // Key collection pass. An empty table leaves the map empty, and the fetch helper then
        // returns without querying.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubActivities.containsKey(_tmpKey)) {
            _collectionSubActivities.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds for the mapping pass. The rows are re-read because the statement can only move
        // forward.
        _stmt.reset()
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection, _collectionSubActivities)
        val _result: MutableList<ActivityWithEvidencesLocalRelation> = mutableListOf()
        // Builds each activity in SQL order and pairs it with its sub-activity list.
        while (_stmt.step()) {
          val _item: ActivityWithEvidencesLocalRelation
          val _tmpActivity: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _tmpActivity = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          val _tmpSubActivitiesCollection: MutableList<SubActivityWithLocalEvidencesRelation>?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpSubActivitiesCollection = _collectionSubActivities.get(_tmpKey_1)
          if (_tmpSubActivitiesCollection == null) {
            error("Required value was null.")
          }
          // An activity with no sub-activities still appears, with an empty list.
          _item = ActivityWithEvidencesLocalRelation(_tmpActivity,_tmpSubActivitiesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow version of the date range lookup. It is limited to one id360 with start times from
   * startMillis inclusive to endMillis exclusive, and it re-emits whenever the activity,
   * sub-activity or local evidence tables change.
   */
  public override fun observerActivitiesWithEvidencesLocalByRangeDate(
    id360: Long,
    startMillis: Long,
    endMillis: Long,
  ): Flow<List<ActivityWithEvidencesLocalRelation>> {
    // Sorted by ascending priority and then ascending start time, which is the opposite of the
    // descending start order of the other observers. Rows equal on both keys have no further
    // tie-break.
    val _sql: String = """
        |
        |    SELECT * FROM collaborator_activity
        |    WHERE id360 = ? 
        |      AND date_start_activity_millis >= ?
        |      AND date_start_activity_millis < ?
        |    ORDER BY priority ASC, date_start_activity_millis ASC
        |
        """.trimMargin()
    // Uses a transaction so the parent rows and their batched child queries come from the same
    // database state.
    return createFlow(__db, true, arrayOf("sub_activity_evidence_local","sub_activities","collaborator_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Here the SQL lists id360 first, so the bindings run id360, start, end. This differs from
        // getByIdAndRangeDate, which binds start, end, id360.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id360)
        _argIndex = 2
        _stmt.bindLong(_argIndex, startMillis)
        _argIndex = 3
        _stmt.bindLong(_argIndex, endMillis)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt, "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt, "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt, "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt, "date_start_activity_millis")
        val _collectionSubActivities: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>> = LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubActivities.containsKey(_tmpKey)) {
            _collectionSubActivities.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection, _collectionSubActivities)
        val _result: MutableList<ActivityWithEvidencesLocalRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityWithEvidencesLocalRelation
          val _tmpActivity: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360_1: Long
          _tmpId360_1 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _tmpActivity = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360_1,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          val _tmpSubActivitiesCollection: MutableList<SubActivityWithLocalEvidencesRelation>?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpSubActivitiesCollection = _collectionSubActivities.get(_tmpKey_1)
          if (_tmpSubActivitiesCollection == null) {
            error("Required value was null.")
          }
          // Each range match becomes one relation, and an empty range emits an empty list.
          _item = ActivityWithEvidencesLocalRelation(_tmpActivity,_tmpSubActivitiesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits activities of one activity type with their sub-activities and local evidences. The Int
   * parameter is compared with the activity_type_id column, which the entity holds as a Long.
   */
  public override fun observerActivitiesWithEvidencesLocalByActivityTypeId(activityTypeId: Int):
      Flow<List<ActivityWithEvidencesLocalRelation>> {
    val _sql: String = """
        |
        |        SELECT *
        |        FROM collaborator_activity
        |        WHERE activity_type_id = ?
        |        ORDER BY priority ASC, date_start_activity_millis DESC, id DESC
        |    
        """.trimMargin()
    // Re-emits on changes to the activity, sub-activity or local evidence tables, whether or not
    // the changed rows belong to this type.
    return createFlow(__db, true, arrayOf("sub_activity_evidence_local","sub_activities","collaborator_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Widened to Long for binding, so a type id such as 7 matches the stored integer 7.
        _stmt.bindLong(_argIndex, activityTypeId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt, "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt, "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt, "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt, "date_start_activity_millis")
        val _collectionSubActivities: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>> = LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubActivities.containsKey(_tmpKey)) {
            _collectionSubActivities.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection, _collectionSubActivities)
        val _result: MutableList<ActivityWithEvidencesLocalRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityWithEvidencesLocalRelation
          val _tmpActivity: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _tmpActivity = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          val _tmpSubActivitiesCollection: MutableList<SubActivityWithLocalEvidencesRelation>?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpSubActivitiesCollection = _collectionSubActivities.get(_tmpKey_1)
          if (_tmpSubActivitiesCollection == null) {
            error("Required value was null.")
          }
          _item = ActivityWithEvidencesLocalRelation(_tmpActivity,_tmpSubActivitiesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits activities in one state with their sub-activities and local evidences, ordered by
   * priority, then newest start, then highest id.
   */
  public override fun observerActivitiesWithEvidencesLocalByStateId(stateId: Int):
      Flow<List<ActivityWithEvidencesLocalRelation>> {
    val _sql: String = """
        |
        |        SELECT *
        |        FROM collaborator_activity
        |        WHERE state_id = ?
        |        ORDER BY priority ASC, date_start_activity_millis DESC, id DESC
        |    
        """.trimMargin()
    return createFlow(__db, true, arrayOf("sub_activity_evidence_local","sub_activities","collaborator_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The state id is widened to Long for the only placeholder in this query.
        _stmt.bindLong(_argIndex, stateId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt, "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt, "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt, "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt, "date_start_activity_millis")
        val _collectionSubActivities: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>> = LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubActivities.containsKey(_tmpKey)) {
            _collectionSubActivities.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection, _collectionSubActivities)
        val _result: MutableList<ActivityWithEvidencesLocalRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActivityWithEvidencesLocalRelation
          val _tmpActivity: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _tmpActivity = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          val _tmpSubActivitiesCollection: MutableList<SubActivityWithLocalEvidencesRelation>?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpSubActivitiesCollection = _collectionSubActivities.get(_tmpKey_1)
          if (_tmpSubActivitiesCollection == null) {
            error("Required value was null.")
          }
          _item = ActivityWithEvidencesLocalRelation(_tmpActivity,_tmpSubActivitiesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits one activity with its sub-activities and their local evidences, and emits again after
   * relevant table changes. The result type is non-null, so the query must find a row.
   */
  public override fun observerActivitiesWithEvidencesLocalByActivityId(activityId: Long):
      Flow<ActivityWithEvidencesLocalRelation> {
    val _sql: String = """
        |
        |        SELECT *
        |        FROM collaborator_activity
        |        WHERE id = ?
        |    
        """.trimMargin()
    // A re-run is triggered by a change to any row of these tables, not only by changes to this
    // activity.
    return createFlow(__db, true, arrayOf("sub_activity_evidence_local","sub_activities","collaborator_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroupActivityId: Int = getColumnIndexOrThrow(_stmt, "group_activity_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfGestion: Int = getColumnIndexOrThrow(_stmt, "gestion")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfAssignmentOriginId: Int = getColumnIndexOrThrow(_stmt, "assignment_origin_id")
        val _columnIndexOfAssignmentOrigin: Int = getColumnIndexOrThrow(_stmt, "assignment_origin")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAttentionTimeSeconds: Int = getColumnIndexOrThrow(_stmt, "attention_time_seconds")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOriginPriority: Int = getColumnIndexOrThrow(_stmt, "origin_priority")
        val _columnIndexOfStateDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "state_date_time_millis")
        val _columnIndexOfDateStartActivityMillis: Int = getColumnIndexOrThrow(_stmt, "date_start_activity_millis")
        val _collectionSubActivities: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>> = LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubActivities.containsKey(_tmpKey)) {
            _collectionSubActivities.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection, _collectionSubActivities)
        val _result: ActivityWithEvidencesLocalRelation
        // Only the first row is used. Since id is the primary key, the query matches at most one
        // row.
        if (_stmt.step()) {
          val _tmpActivity: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(_columnIndexOfGroupActivityId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpGestion: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGestion).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpAssignmentOriginId: Int
          _tmpAssignmentOriginId = _stmt.getLong(_columnIndexOfAssignmentOriginId).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(_columnIndexOfAssignmentOrigin)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(_columnIndexOfAttentionTimeSeconds).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(_columnIndexOfOriginPriority).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(_columnIndexOfStateDateTimeMillis)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(_columnIndexOfDateStartActivityMillis)
          _tmpActivity = CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          val _tmpSubActivitiesCollection: MutableList<SubActivityWithLocalEvidencesRelation>?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpSubActivitiesCollection = _collectionSubActivities.get(_tmpKey_1)
          if (_tmpSubActivitiesCollection == null) {
            error("Required value was null.")
          }
          _result = ActivityWithEvidencesLocalRelation(_tmpActivity,_tmpSubActivitiesCollection)
        } else {
          // When the id is absent, for instance after the activity is deleted, this throws
          // IllegalStateException and the Flow completes with that error. Callers that can outlive
          // the row must handle it.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.global.imac.libdata360.`data`.local.room.entitites.work.poc.relations.ActivityWithEvidencesLocalRelation>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes one id360's activities that start within the half-open range from startMillis
   * inclusive to endMillis exclusive, and returns how many rows were removed.
   */
  public override suspend fun deleteByRangeDateAndId360(
    id360: Long,
    startMillis: Long,
    endMillis: Long,
  ): Int {
    val _sql: String = """
        |
        |        DELETE FROM collaborator_activity
        |        WHERE date_start_activity_millis >= ?
        |        AND date_start_activity_millis < ?
        |        AND id360 = ?
        |    
        """.trimMargin()
    // Runs as a write transaction, so the delete and the change count are read on the same
    // connection with nothing else in between.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bindings follow the SQL order: start, end, then id360. The parameter list puts id360
        // first.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, startMillis)
        _argIndex = 2
        _stmt.bindLong(_argIndex, endMillis)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id360)
        // One step executes the DELETE, since a statement that returns no rows completes in a
        // single step.
        _stmt.step()
        // Reads SQLite's changed-row count for this connection right after the DELETE. For
        // example, three activities in the range give 3, and an empty range gives 0.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the activity with the given id and returns 1 if it existed and 0 otherwise.
   */
  public override suspend fun deleteById(activityId: Long): Int {
    val _sql: String = """
        |
        |        DELETE FROM collaborator_activity
        |        WHERE id = ?
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        _stmt.step()
        // The count is taken right after step(), before any other statement could change it on
        // this connection.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads the local evidence rows of the sub-activities whose ids are the map's keys and adds each
   * row to the list stored under its sub_activity_id. It returns nothing, and its result is the
   * filled lists in the map.
   */
  private fun __fetchRelationshipsubActivityEvidenceLocalAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityEvidenceLocalEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<ActivityEvidenceLocalEntity>>) {
    // No keys means no query is needed, and a SQL IN () with no values is avoided.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are split into chunks to stay below SQLite's bound-variable limit
    if (_map.size() > 999) {
      // Passes smaller sub-maps back into this same function. A call only reaches the query below
      // once it holds 999 keys or fewer, so no single IN list gets more placeholders than that.
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        __fetchRelationshipsubActivityEvidenceLocalAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityEvidenceLocalEntity(_connection,
            _tmpMap)
      }
      // The chunked calls have already filled the lists, so the full-size query is skipped.
      return
    }
    // The IN list is built per call because its length depends on the number of keys.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `local_id`,`sub_activity_id`,`id360`,`url`,`file_uri`,`comment`,`status_id`,`percentage_ia`,`error`,`exist_person`,`create_at`,`update_at` FROM `sub_activity_evidence_local` WHERE `sub_activity_id` IN (")
    val _inputSize: Int = _map.size()
    // Adds one comma-separated placeholder per key. For example, 3 keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's key order, which for LongSparseArray is ascending. Each key
    // takes the next placeholder, from 1 up to the map size.
    for (i in 0..<_map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Finds the join column by name. If the result has no such column, the helper returns and
      // leaves every list empty; the return is inside the try, so finally still closes the
      // statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "sub_activity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indices follow the order of the explicit SELECT list above, so reordering that list
      // requires the same change here.
      val _columnIndexOfLocalId: Int = 0
      val _columnIndexOfSubActivityId: Int = 1
      val _columnIndexOfId360: Int = 2
      val _columnIndexOfUrl: Int = 3
      val _columnIndexOfFileUri: Int = 4
      val _columnIndexOfComment: Int = 5
      val _columnIndexOfStatusId: Int = 6
      val _columnIndexOfPercentageIa: Int = 7
      val _columnIndexOfError: Int = 8
      val _columnIndexOfExistPerson: Int = 9
      val _columnIndexOfCreateAt: Int = 10
      val _columnIndexOfUpdateAt: Int = 11
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Rows are attached only to keys present in the map. The IN clause already limits the
        // result to those keys, so each row finds its list.
        val _tmpRelation: MutableList<ActivityEvidenceLocalEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ActivityEvidenceLocalEntity
          // Nullable columns are checked with isNull first, so a stored NULL becomes a Kotlin null
          // and not a 0 or an empty value.
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpSubActivityId: Long
          _tmpSubActivityId = _stmt.getLong(_columnIndexOfSubActivityId)
          val _tmpId360: String
          // This table's id360 is read as text, while collaborator_activity stores id360 as an
          // integer.
          _tmpId360 = _stmt.getText(_columnIndexOfId360)
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpFileUri: String?
          if (_stmt.isNull(_columnIndexOfFileUri)) {
            _tmpFileUri = null
          } else {
            _tmpFileUri = _stmt.getText(_columnIndexOfFileUri)
          }
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpPercentageIa: Double
          // Read as a floating-point value, unlike the other numeric columns in this file.
          _tmpPercentageIa = _stmt.getDouble(_columnIndexOfPercentageIa)
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpExistPerson: Boolean
          val _tmp: Int
          // Same integer-to-boolean rule as gestion: any nonzero value gives true.
          _tmp = _stmt.getLong(_columnIndexOfExistPerson).toInt()
          _tmpExistPerson = _tmp != 0
          val _tmpCreateAt: Long
          _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(_columnIndexOfUpdateAt)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          }
          // The entity is added to its sub-activity's list in the order the query returns the
          // rows. The query has no ORDER BY.
          _item_1 = ActivityEvidenceLocalEntity(_tmpLocalId,_tmpSubActivityId,_tmpId360,_tmpUrl,_tmpFileUri,_tmpComment,_tmpStatusId,_tmpPercentageIa,_tmpError,_tmpExistPerson,_tmpCreateAt,_tmpUpdateAt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads the sub-activities of the activities whose ids are the map's keys and attaches each
   * one's local evidences. It repeats the parent's two-pass scheme one level down.
   */
  private fun __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The join column is activity_id, which links a sub-activity row to its parent in
    // collaborator_activity.
    _stringBuilder.append("SELECT `id`,`sub_activity_name`,`created_at`,`comments`,`activity_id`,`status_id`,`status`,`status_created_at`,`product_icon_url` FROM `sub_activities` WHERE `activity_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0..<_map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If activity_id is missing from the result, the helper returns early and every activity
      // keeps an empty sub-activity list.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "activity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfSubActivityName: Int = 1
      val _columnIndexOfCreatedAt: Int = 2
      val _columnIndexOfComments: Int = 3
      val _columnIndexOfActivityId: Int = 4
      val _columnIndexOfStatusId: Int = 5
      val _columnIndexOfStatus: Int = 6
      val _columnIndexOfStatusCreatedAt: Int = 7
      val _columnIndexOfProductIconUrl: Int = 8
      // Keyed by sub-activity id, not activity id, because local evidences join on
      // sub_activity_id.
      val _collectionEvidencesLocal: LongSparseArray<MutableList<ActivityEvidenceLocalEntity>> = LongSparseArray<MutableList<ActivityEvidenceLocalEntity>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        // This pass reads the id column, which is the sub-activity's own key, to gather the
        // evidence lookups. It does not read the activity_id join column.
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        if (!_collectionEvidencesLocal.containsKey(_tmpKey)) {
          _collectionEvidencesLocal.put(_tmpKey, mutableListOf())
        }
      }
      // Rewinds the same statement, which keeps its bound activity ids, so the mapping pass sees
      // the same sub-activity rows.
      _stmt.reset()
      // Evidence lists must be complete before the sub-activity relations that hold them are built
      // in the next loop.
      __fetchRelationshipsubActivityEvidenceLocalAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityEvidenceLocalEntity(_connection, _collectionEvidencesLocal)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        // This pass switches to the activity_id column to decide which parent list receives the
        // sub-activity.
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SubActivityWithLocalEvidencesRelation>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: SubActivityWithLocalEvidencesRelation
          val _tmpSubActivity: SubActivityEntity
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
          _tmpSubActivity = SubActivityEntity(_tmpId,_tmpSubActivityName,_tmpCreatedAt,_tmpComments,_tmpActivityId,_tmpStatusId,_tmpStatus,_tmpStatusCreatedAt,_tmpProductIconUrl)
          val _tmpEvidencesLocalCollection: MutableList<ActivityEvidenceLocalEntity>?
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          _tmpEvidencesLocalCollection = _collectionEvidencesLocal.get(_tmpKey_2)
          // Every sub-activity id was added in the first pass, so a list is found. A sub-activity
          // with no evidence gets an empty list.
          if (_tmpEvidencesLocalCollection == null) {
            error("Required value was null.")
          }
          _item_1 = SubActivityWithLocalEvidencesRelation(_tmpSubActivity,_tmpEvidencesLocalCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads traceability evidence rows for the traceability ids that are the map's keys and adds
   * each row to the list stored under its traceability_id.
   */
  private fun __fetchRelationshipactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityTraceabilityEvidenceEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<ActivityTraceabilityEvidenceEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        __fetchRelationshipactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityTraceabilityEvidenceEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Only four columns are selected, and the fixed indices below follow this order.
    _stringBuilder.append("SELECT `local_id`,`traceability_id`,`url`,`comment` FROM `activity_traceability_evidence` WHERE `traceability_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0..<_map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If there is no traceability_id column, the helper returns without adding anything and
      // finally still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "traceability_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfLocalId: Int = 0
      val _columnIndexOfTraceabilityId: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfComment: Int = 3
      // A traceability record with no evidence rows keeps the empty list its caller created.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ActivityTraceabilityEvidenceEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ActivityTraceabilityEvidenceEntity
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
          _item_1 = ActivityTraceabilityEvidenceEntity(_tmpLocalId,_tmpTraceabilityId,_tmpUrl,_tmpComment)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads traceability records for the activity ids that are the map's keys and attaches each
   * record's evidences. It follows the same collect, reset, fetch and map order as the
   * sub-activity helper.
   */
  private fun __fetchRelationshipactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsActivityTraceabilityWithEvidencesRelation(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesRelation>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        __fetchRelationshipactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsActivityTraceabilityWithEvidencesRelation(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Joins on activity_id, and the eleven selected columns give the fixed indices 0 to 10 used
    // below.
    _stringBuilder.append("SELECT `id`,`activity_id`,`state_id`,`state`,`traceability_date_time_millis`,`comments`,`id360`,`first_name`,`last_name`,`middle_name`,`payroll_number` FROM `activity_traceability` WHERE `activity_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0..<_map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "activity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfActivityId: Int = 1
      val _columnIndexOfStateId: Int = 2
      val _columnIndexOfState: Int = 3
      val _columnIndexOfTraceabilityDateTimeMillis: Int = 4
      val _columnIndexOfComments: Int = 5
      val _columnIndexOfId360: Int = 6
      val _columnIndexOfFirstName: Int = 7
      val _columnIndexOfLastName: Int = 8
      val _columnIndexOfMiddleName: Int = 9
      val _columnIndexOfPayrollNumber: Int = 10
      // Keyed by the traceability record's own id, because evidences join on traceability_id.
      val _collectionEvidences: LongSparseArray<MutableList<ActivityTraceabilityEvidenceEntity>> = LongSparseArray<MutableList<ActivityTraceabilityEvidenceEntity>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        if (!_collectionEvidences.containsKey(_tmpKey)) {
          _collectionEvidences.put(_tmpKey, mutableListOf())
        }
      }
      // Rewinds for the mapping pass. The activity id bindings stay in place across the reset.
      _stmt.reset()
      // Runs before the mapping loop so each record's evidence list is already full when its
      // relation is built.
      __fetchRelationshipactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityTraceabilityEvidenceEntity(_connection,
          _collectionEvidences)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ActivityTraceabilityWithEvidencesRelation>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: ActivityTraceabilityWithEvidencesRelation
          val _tmpTraceability: ActivityTraceabilityEntity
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
          _tmpTraceability = ActivityTraceabilityEntity(_tmpId,_tmpActivityId,_tmpStateId,_tmpState,_tmpTraceabilityDateTimeMillis,_tmpComments,_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber)
          val _tmpEvidencesCollection: MutableList<ActivityTraceabilityEvidenceEntity>?
          val _tmpKey_2: Long
          // The lookup uses the record's id column, which is the key the first pass stored, not
          // the activity_id that chose the parent list.
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          _tmpEvidencesCollection = _collectionEvidences.get(_tmpKey_2)
          if (_tmpEvidencesCollection == null) {
            error("Required value was null.")
          }
          _item_1 = ActivityTraceabilityWithEvidencesRelation(_tmpTraceability,_tmpEvidencesCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Holds type-converter information for the DAO instance.
   */
  public companion object {
    /**
     * Empty because every column here maps to a Long, an Int, a String, a Double or a Boolean
     * stored as an integer, which the statements handle directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
