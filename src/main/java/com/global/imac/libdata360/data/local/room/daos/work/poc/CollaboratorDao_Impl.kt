/*
 * Maps rows of the collaborators table to CollaboratorEntity objects and back, and builds a nested
 * read model: each collaborator with its activities, each activity's sub-activities with their
 * local evidences, and each activity's traceability records with their evidences. Writes use three
 * statement adapters that are built once in the constructor and run inside a write transaction,
 * while one-shot reads run read-only. The nested read starts in observerByActivities and goes down
 * through four private fetch functions. Each function collects the keys of its own level, loads
 * the level below with one IN query per batch, and then builds its own objects on the connection
 * that the enclosing flow passes in.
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
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.ActivityTraceabilityWithEvidencesRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorActivityWithTraceabilityRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorWithActivitiesRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.SubActivityWithLocalEvidencesRelation

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements CollaboratorDao over a RoomDatabase. Its only state is the database and the three
 * adapters, all set once in init, so no data is kept between calls.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CollaboratorDao_Impl(
  __db: RoomDatabase,
) : CollaboratorDao {
  /**
   * Database that every read, write and observed query in this class is run against, through
   * performSuspending or createFlow.
   */
  private val __db: RoomDatabase

  /**
   * Deletes by primary key only. bind sets just placeholder 1 to id360, so the other fields of the
   * passed entity have no effect on which row is removed.
   */
  private val __deleteAdapterOfCollaboratorEntity: EntityDeleteOrUpdateAdapter<CollaboratorEntity>

  /**
   * Rewrites every column of the row whose id360 matches. id360 is bound twice, as the new value
   * in slot 1 and as the WHERE key in slot 7, so this statement never changes a row's key.
   */
  private val __updateAdapterOfCollaboratorEntity: EntityDeleteOrUpdateAdapter<CollaboratorEntity>

  /**
   * Pairs a plain INSERT with a plain UPDATE. The upsert tries the insert first and runs the
   * update for the same entity when the insert fails on a uniqueness conflict.
   */
  private val __upsertAdapterOfCollaboratorEntity: EntityUpsertAdapter<CollaboratorEntity>
  init {
    this.__db = __db
    // The row count that handle returns for this statement is what delete() returns: 1 when a row
    // with that id360 existed, 0 when none did.
    this.__deleteAdapterOfCollaboratorEntity = object : EntityDeleteOrUpdateAdapter<CollaboratorEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `collaborators` WHERE `id360` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorEntity) {
        statement.bindLong(1, entity.id360)
      }
    }
    this.__updateAdapterOfCollaboratorEntity = object : EntityDeleteOrUpdateAdapter<CollaboratorEntity>() {
      // OR ABORT makes a constraint violation abort this statement and raise an error, rather than
      // skip or replace the row.
      protected override fun createQuery(): String = "UPDATE OR ABORT `collaborators` SET `id360` = ?,`first_name` = ?,`last_name` = ?,`middle_name` = ?,`payroll_number` = ?,`is_in_working_day` = ? WHERE `id360` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorEntity) {
        statement.bindLong(1, entity.id360)
        statement.bindText(2, entity.firstName)
        statement.bindText(3, entity.lastName)
        statement.bindText(4, entity.middleName)
        statement.bindLong(5, entity.payrollNumber)
        // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
        // binds 0. Every reader below turns any non-zero value back into true.
        val _tmp: Int = if (entity.isInWorkingDay) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.id360)
      }
    }
    // The column order in the INSERT fixes the placeholder order: id360, first_name, last_name,
    // middle_name, payroll_number and is_in_working_day go to slots 1 through 6.
    this.__upsertAdapterOfCollaboratorEntity = EntityUpsertAdapter<CollaboratorEntity>(object : EntityInsertAdapter<CollaboratorEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `collaborators` (`id360`,`first_name`,`last_name`,`middle_name`,`payroll_number`,`is_in_working_day`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorEntity) {
        statement.bindLong(1, entity.id360)
        statement.bindText(2, entity.firstName)
        statement.bindText(3, entity.lastName)
        statement.bindText(4, entity.middleName)
        statement.bindLong(5, entity.payrollNumber)
        val _tmp: Int = if (entity.isInWorkingDay) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<CollaboratorEntity>() {
      // The upsert uses this statement when the insert collides. Unlike the standalone update
      // adapter it has no conflict clause, so SQLite's default conflict resolution applies.
      protected override fun createQuery(): String = "UPDATE `collaborators` SET `id360` = ?,`first_name` = ?,`last_name` = ?,`middle_name` = ?,`payroll_number` = ?,`is_in_working_day` = ? WHERE `id360` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorEntity) {
        statement.bindLong(1, entity.id360)
        statement.bindText(2, entity.firstName)
        statement.bindText(3, entity.lastName)
        statement.bindText(4, entity.middleName)
        statement.bindLong(5, entity.payrollNumber)
        val _tmp: Int = if (entity.isInWorkingDay) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.id360)
      }
    })
  }

  /**
   * Runs as a write (read-only false) inside a transaction (true). The returned Int is the number
   * of rows removed.
   */
  public override suspend fun delete(collaboratorEntity: CollaboratorEntity): Int = performSuspending(__db, false, true) { _connection ->
    val _result: Int = __deleteAdapterOfCollaboratorEntity.handle(_connection, collaboratorEntity)
    _result
  }

  /**
   * Returns the count of changed rows, so 0 means no collaborator with that id360 exists and
   * nothing was written.
   */
  public override suspend fun update(collaboratorEntity: CollaboratorEntity): Int = performSuspending(__db, false, true) { _connection ->
    val _result: Int = __updateAdapterOfCollaboratorEntity.handle(_connection, collaboratorEntity)
    _result
  }

  /**
   * Every entity in the vararg is handled inside one transaction, with one insert-or-update per
   * entity. An exception on any of them leaves the transaction block, and a call with no arguments
   * writes nothing.
   */
  public override suspend fun upsert(vararg collaboratorEntity: CollaboratorEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCollaboratorEntity.upsert(_connection, collaboratorEntity)
  }

  /**
   * Reads every row in a one-shot read-only query outside a transaction. An empty table yields an
   * empty list.
   */
  public override suspend fun getAll(): List<CollaboratorEntity> {
    val _sql: String = "\n        SELECT * FROM collaborators\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop. A missing column throws
        // here rather than producing partly filled entities.
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
        val _columnIndexOfIsInWorkingDay: Int = getColumnIndexOrThrow(_stmt, "is_in_working_day")
        val _result: MutableList<CollaboratorEntity> = mutableListOf()
        // Each step() moves to the next row and returns false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: CollaboratorEntity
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
          val _tmpIsInWorkingDay: Boolean
          val _tmp: Int
          // The stored integer is read as a Long, narrowed to Int and compared with 0. For
          // example, 0 gives false, and 1 or 2 gives true.
          _tmp = _stmt.getLong(_columnIndexOfIsInWorkingDay).toInt()
          _tmpIsInWorkingDay = _tmp != 0
          _item = CollaboratorEntity(_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber,_tmpIsInWorkingDay)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally, so the prepared statement is released even when a column lookup or a
        // row read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the nested list for every collaborator that appears in collaborator_activity. All six
   * tables the tree reads are registered, so a change in any of them, such as a new traceability
   * evidence row, re-runs the whole tree and emits a fresh list.
   */
  public override fun observerByActivities(): Flow<List<CollaboratorWithActivitiesRelation>> {
    // The subquery keeps only collaborators with at least one collaborator_activity row. IN
    // matches each collaborator once either way, so DISTINCT does not change the result.
    val _sql: String = "\n        SELECT * FROM collaborators\n        WHERE id360 IN (\n            SELECT DISTINCT id360 FROM collaborator_activity\n        )\n    "
    // The second argument, true, runs the read in a transaction, so the collaborator rows and
    // every nested level come from the same database state.
    return createFlow(__db, true, arrayOf(
        "sub_activity_evidence_local",
        "sub_activities",
        "activity_traceability_evidence",
        "activity_traceability",
        "collaborator_activity",
        "collaborators")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
        val _columnIndexOfIsInWorkingDay: Int = getColumnIndexOrThrow(_stmt, "is_in_working_day")
        // Keyed by collaborator id360. Each key gets an empty list in the first pass, so the
        // second pass finds a list even for a collaborator whose activities were not loaded.
        val _collectionActivities: LongSparseArray<MutableList<CollaboratorActivityWithTraceabilityRelation>> = LongSparseArray<MutableList<CollaboratorActivityWithTraceabilityRelation>>()
        // First pass collects the parent keys so the relation can be loaded in bulk.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId360)
          // A repeated id is put only once, so the key list bound into the child query has no
          // duplicates.
          if (!_collectionActivities.containsKey(_tmpKey)) {
            _collectionActivities.put(_tmpKey, mutableListOf())
          }
        }
        // reset rewinds the statement so that the second loop steps over the same result rows
        // again, starting from the first.
        _stmt.reset()
        // Fills the lists inside _collectionActivities in place. It must run between the two
        // passes: after every key is known, and before any relation object takes its list.
        __fetchRelationshipcollaboratorActivityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsCollaboratorActivityWithTraceabilityRelation(_connection, _collectionActivities)
        val _result: MutableList<CollaboratorWithActivitiesRelation> = mutableListOf()
        // The second pass over the same rows builds each CollaboratorEntity and attaches the
        // activity list found under its id360.
        while (_stmt.step()) {
          val _item: CollaboratorWithActivitiesRelation
          val _tmpCollaborator: CollaboratorEntity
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
          val _tmpIsInWorkingDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsInWorkingDay).toInt()
          _tmpIsInWorkingDay = _tmp != 0
          _tmpCollaborator = CollaboratorEntity(_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber,_tmpIsInWorkingDay)
          val _tmpActivitiesCollection: List<CollaboratorActivityWithTraceabilityRelation>
          val _key: Long
          _key = _stmt.getLong(_columnIndexOfId360)
          // The first pass put an entry in for every id360 this statement returns, so the lookup
          // finds a list. checkNotNull only converts the nullable get result.
          _tmpActivitiesCollection = checkNotNull(_collectionActivities.get(_key)) { "Required value was null." }
          // The relation receives the same mutable list that the fetch filled, not a separate
          // copy.
          _item = CollaboratorWithActivitiesRelation(_tmpCollaborator,_tmpActivitiesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters on is_in_working_day in SQL. Statement handling and row mapping are the same as in
   * getAll.
   */
  public override suspend fun getOnWorkingDay(): List<CollaboratorEntity> {
    val _sql: String = "\n        SELECT * FROM collaborators\n        WHERE is_in_working_day = \"1\"\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
        val _columnIndexOfIsInWorkingDay: Int = getColumnIndexOrThrow(_stmt, "is_in_working_day")
        val _result: MutableList<CollaboratorEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CollaboratorEntity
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
          val _tmpIsInWorkingDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsInWorkingDay).toInt()
          _tmpIsInWorkingDay = _tmp != 0
          _item = CollaboratorEntity(_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber,_tmpIsInWorkingDay)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Registers only the collaborators table, so changes to the activity or evidence tables do not
   * trigger an emission. false runs each query outside a transaction.
   */
  public override fun observerAll(): Flow<List<CollaboratorEntity>> {
    val _sql: String = "\n        SELECT * FROM collaborators\n    "
    return createFlow(__db, false, arrayOf("collaborators")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfPayrollNumber: Int = getColumnIndexOrThrow(_stmt, "payroll_number")
        val _columnIndexOfIsInWorkingDay: Int = getColumnIndexOrThrow(_stmt, "is_in_working_day")
        val _result: MutableList<CollaboratorEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CollaboratorEntity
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
          val _tmpIsInWorkingDay: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsInWorkingDay).toInt()
          _tmpIsInWorkingDay = _tmp != 0
          _item = CollaboratorEntity(_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber,_tmpIsInWorkingDay)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads the sub_activity_evidence_local rows for the sub-activity ids that are the keys of _map
   * and appends each row to its key's list. It returns nothing and only changes the lists already
   * in _map.
   */
  private fun __fetchRelationshipsubActivityEvidenceLocalAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityEvidenceLocalEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ActivityEvidenceLocalEntity>>) {
    // With no keys there is no IN list to build, so the function returns before preparing any
    // statement.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one bound-parameter list: fetch in chunks.
    if (_map.size() > 999) {
      // recursiveFetchLongSparseArray passes the keys to this same function in batches of at most
      // 999 and merges the filled lists back into _map. For example, 2,500 keys run as three
      // queries of 999, 999 and 502 keys.
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipsubActivityEvidenceLocalAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityEvidenceLocalEntity(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `local_id`,`sub_activity_id`,`id360`,`url`,`file_uri`,`comment`,`status_id`,`percentage_ia`,`error`,`exist_person`,`create_at`,`update_at` FROM `sub_activity_evidence_local` WHERE `sub_activity_id` IN (")
    val _inputSize: Int = _map.size()
    // appendPlaceholders writes one ? per key, separated by commas. Three keys give IN (?,?,?), so
    // the number of placeholders always equals the number of binds below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite bind indexes start at 1. keyAt(i) walks the keys in the map's ascending order, so key
    // i lands in slot i+1.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Uses the lookup that does not throw. If the key column is absent, the function returns
      // with every list still empty, and the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "sub_activity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A row whose sub_activity_id has no entry in _map is skipped rather than added.
        val _tmpRelation: MutableList<ActivityEvidenceLocalEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          // Values are read by position. Indexes 0 to 11 follow the column order of the SELECT
          // text, so reordering that list means renumbering these reads.
          val _item_1: ActivityEvidenceLocalEntity
          val _tmpLocalId: Long?
          if (_stmt.isNull(0)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(0)
          }
          val _tmpSubActivityId: Long
          _tmpSubActivityId = _stmt.getLong(1)
          val _tmpId360: String
          _tmpId360 = _stmt.getText(2)
          val _tmpUrl: String?
          if (_stmt.isNull(3)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(3)
          }
          val _tmpFileUri: String?
          if (_stmt.isNull(4)) {
            _tmpFileUri = null
          } else {
            _tmpFileUri = _stmt.getText(4)
          }
          val _tmpComment: String
          _tmpComment = _stmt.getText(5)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(6)
          val _tmpPercentageIa: Double
          _tmpPercentageIa = _stmt.getDouble(7)
          val _tmpError: String?
          if (_stmt.isNull(8)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(8)
          }
          val _tmpExistPerson: Boolean
          val _tmp: Int
          // exist_person follows the same integer-to-Boolean rule as the collaborator flag: 0 is
          // false and any other value is true.
          _tmp = _stmt.getLong(9).toInt()
          _tmpExistPerson = _tmp != 0
          val _tmpCreateAt: Long
          _tmpCreateAt = _stmt.getLong(10)
          val _tmpUpdateAt: Long?
          if (_stmt.isNull(11)) {
            _tmpUpdateAt = null
          } else {
            _tmpUpdateAt = _stmt.getLong(11)
          }
          _item_1 = ActivityEvidenceLocalEntity(_tmpLocalId,_tmpSubActivityId,_tmpId360,_tmpUrl,_tmpFileUri,_tmpComment,_tmpStatusId,_tmpPercentageIa,_tmpError,_tmpExistPerson,_tmpCreateAt,_tmpUpdateAt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads the sub_activities whose activity_id is a key of _map, then loads their local evidences,
   * and finally appends each sub-activity with its evidences to its activity's list.
   */
  private fun __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`sub_activity_name`,`created_at`,`comments`,`activity_id`,`status_id`,`status`,`status_created_at`,`product_icon_url` FROM `sub_activities` WHERE `activity_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The parent key is activity_id, found by name. The key for the evidence level below is the
      // sub-activity's own id in column 0.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "activity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Keyed by sub-activity id. The first pass gives every sub-activity an empty list, so the
      // later lookup succeeds even when it has zero evidences.
      val _collectionLocalEvidences: LongSparseArray<MutableList<ActivityEvidenceLocalEntity>> = LongSparseArray<MutableList<ActivityEvidenceLocalEntity>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        // Column 0 is id, the sub-activity primary key that evidence rows reference through their
        // sub_activity_id.
        _tmpKey = _stmt.getLong(0)
        if (!_collectionLocalEvidences.containsKey(_tmpKey)) {
          _collectionLocalEvidences.put(_tmpKey, mutableListOf())
        }
      }
      // Rewinds the result so that the second loop can read the same sub-activity rows again once
      // their evidences are loaded.
      _stmt.reset()
      // Evidences are loaded before the second pass because each
      // SubActivityWithLocalEvidencesRelation receives its list when it is constructed.
      __fetchRelationshipsubActivityEvidenceLocalAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityEvidenceLocalEntity(_connection, _collectionLocalEvidences)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        // Reads activity_id through _itemKeyIndex to route the row to its parent activity's list
        // in _map.
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SubActivityWithLocalEvidencesRelation>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: SubActivityWithLocalEvidencesRelation
          val _tmpSubActivity: SubActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpSubActivityName: String
          _tmpSubActivityName = _stmt.getText(1)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(2)
          val _tmpComments: String
          _tmpComments = _stmt.getText(3)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(4)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(5)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(6)
          val _tmpStatusCreatedAt: Long
          _tmpStatusCreatedAt = _stmt.getLong(7)
          val _tmpProductIconUrl: String?
          if (_stmt.isNull(8)) {
            _tmpProductIconUrl = null
          } else {
            _tmpProductIconUrl = _stmt.getText(8)
          }
          _tmpSubActivity = SubActivityEntity(_tmpId,_tmpSubActivityName,_tmpCreatedAt,_tmpComments,_tmpActivityId,_tmpStatusId,_tmpStatus,_tmpStatusCreatedAt,_tmpProductIconUrl)
          val _tmpLocalEvidencesCollection: List<ActivityEvidenceLocalEntity>
          val _key: Long
          _key = _stmt.getLong(0)
          // Every id stepped here was also stepped in the first pass, which put a list under it,
          // so the lookup finds an entry.
          _tmpLocalEvidencesCollection = checkNotNull(_collectionLocalEvidences.get(_key)) { "Required value was null." }
          _item_1 = SubActivityWithLocalEvidencesRelation(_tmpSubActivity,_tmpLocalEvidencesCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Leaf of the traceability branch. It loads activity_traceability_evidence rows whose
   * traceability_id is a key of _map and appends each row to that traceability's list, with
   * nothing loaded below it.
   */
  private fun __fetchRelationshipactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityTraceabilityEvidenceEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ActivityTraceabilityEvidenceEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityTraceabilityEvidenceEntity(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Only four columns are selected, so indexes 0 to 3 below map to local_id, traceability_id,
    // url and comment, in that order.
    _stringBuilder.append("SELECT `local_id`,`traceability_id`,`url`,`comment` FROM `activity_traceability_evidence` WHERE `traceability_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "traceability_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ActivityTraceabilityEvidenceEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ActivityTraceabilityEvidenceEntity
          // local_id may be NULL, so it is checked before it is read. url and comment are read as
          // non-null text.
          val _tmpLocalId: Long?
          if (_stmt.isNull(0)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(0)
          }
          val _tmpTraceabilityId: Long
          _tmpTraceabilityId = _stmt.getLong(1)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(2)
          val _tmpComment: String
          _tmpComment = _stmt.getText(3)
          _item_1 = ActivityTraceabilityEvidenceEntity(_tmpLocalId,_tmpTraceabilityId,_tmpUrl,_tmpComment)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Loads the activity_traceability rows for the activity ids in _map, attaches their
       * evidences, and adds each traceability with its evidences to its activity's list.
       */
      fun __fetchRelationshipactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsActivityTraceabilityWithEvidencesRelation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesRelation>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsActivityTraceabilityWithEvidencesRelation(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`activity_id`,`state_id`,`state`,`traceability_date_time_millis`,`comments`,`id360`,`first_name`,`last_name`,`middle_name`,`payroll_number` FROM `activity_traceability` WHERE `activity_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "activity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Keyed by traceability id, column 0, which is the value evidence rows carry in
      // traceability_id.
      val _collectionEvidences: LongSparseArray<MutableList<ActivityTraceabilityEvidenceEntity>> = LongSparseArray<MutableList<ActivityTraceabilityEvidenceEntity>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(0)
        if (!_collectionEvidences.containsKey(_tmpKey)) {
          _collectionEvidences.put(_tmpKey, mutableListOf())
        }
      }
      // Rewinds the traceability rows so that the second loop can build objects after the
      // evidences are loaded.
      _stmt.reset()
      // Must finish before the second pass, so that every evidence list is complete when a
      // relation object receives it.
      __fetchRelationshipactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocActivityTraceabilityEvidenceEntity(_connection, _collectionEvidences)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ActivityTraceabilityWithEvidencesRelation>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: ActivityTraceabilityWithEvidencesRelation
          val _tmpActivityTraceability: ActivityTraceabilityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(1)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(2).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(3)
          val _tmpTraceabilityDateTimeMillis: Long
          _tmpTraceabilityDateTimeMillis = _stmt.getLong(4)
          val _tmpComments: String
          _tmpComments = _stmt.getText(5)
          val _tmpId360: Long
          // The traceability row carries its own copy of id360 and the name and payroll columns,
          // read at positions 6 to 10, independent of the collaborators table.
          _tmpId360 = _stmt.getLong(6)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(7)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(8)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(9)
          val _tmpPayrollNumber: Long
          _tmpPayrollNumber = _stmt.getLong(10)
          _tmpActivityTraceability =
              ActivityTraceabilityEntity(_tmpId,_tmpActivityId,_tmpStateId,_tmpState,_tmpTraceabilityDateTimeMillis,_tmpComments,_tmpId360,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpPayrollNumber)
          val _tmpEvidencesCollection: List<ActivityTraceabilityEvidenceEntity>
          val _key: Long
          _key = _stmt.getLong(0)
          _tmpEvidencesCollection = checkNotNull(_collectionEvidences.get(_key)) { "Required value was null." }
          _item_1 =
              ActivityTraceabilityWithEvidencesRelation(_tmpActivityTraceability,_tmpEvidencesCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Loads the collaborator_activity rows whose id360 is a key of _map. It fills two child
       * relations for those activities, builds each activity with both lists, and appends it to
       * its collaborator's list.
       */
      fun __fetchRelationshipcollaboratorActivityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsCollaboratorActivityWithTraceabilityRelation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<CollaboratorActivityWithTraceabilityRelation>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipcollaboratorActivityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsCollaboratorActivityWithTraceabilityRelation(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`group_activity_id`,`id360`,`gestion`,`activity_type_id`,`assignment_origin_id`,`assignment_origin`,`minutes`,`activity_type`,`state_id`,`state`,`attention_time_seconds`,`priority`,`origin_priority`,`state_date_time_millis`,`date_start_activity_millis` FROM `collaborator_activity` WHERE `id360` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The parent key here is id360, which links each activity back to a collaborator's list in
      // _map.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id360")
      if (_itemKeyIndex == -1) {
        return
      }
      // There are two maps because an activity has two child lists. Both hold the same keys but
      // separate lists.
      val _collectionSubActivities: LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>> = LongSparseArray<MutableList<SubActivityWithLocalEvidencesRelation>>()
      val _collectionTraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesRelation>> = LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesRelation>>()
      // Both child relations are keyed by the activity id in column 0.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(0)
        if (!_collectionSubActivities.containsKey(_tmpKey)) {
          _collectionSubActivities.put(_tmpKey, mutableListOf())
        }
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(0)
        if (!_collectionTraceabilities.containsKey(_tmpKey_1)) {
          _collectionTraceabilities.put(_tmpKey_1, mutableListOf())
        }
      }
      // Rewinds the activity rows so that the second loop can read them again after both child
      // levels are loaded.
      _stmt.reset()
      // Each fetch fills only its own map, so the sub-activity and traceability loads do not
      // depend on each other. Both must finish before the second pass reads the lists.
      __fetchRelationshipsubActivitiesAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsSubActivityWithLocalEvidencesRelation(_connection, _collectionSubActivities)
      __fetchRelationshipactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesWorkPocRelationsActivityTraceabilityWithEvidencesRelation(_connection, _collectionTraceabilities)
      while (_stmt.step()) {
        val _tmpKey_2: Long
        _tmpKey_2 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<CollaboratorActivityWithTraceabilityRelation>? = _map[_tmpKey_2]
        if (_tmpRelation != null) {
          val _item_1: CollaboratorActivityWithTraceabilityRelation
          val _tmpCollaboratorActivity: CollaboratorActivityEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpGroupActivityId: Long
          _tmpGroupActivityId = _stmt.getLong(1)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(2)
          val _tmpGestion: Boolean
          val _tmp: Int
          // gestion is stored as an integer flag: 0 reads as false and any other value as true.
          _tmp = _stmt.getLong(3).toInt()
          _tmpGestion = _tmp != 0
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(4)
          val _tmpAssignmentOriginId: Int
          // Columns backed by Int fields, such as assignment_origin_id, minutes, state_id and the
          // priorities, are read as Long and narrowed with toInt. Ids and millisecond timestamps
          // stay Long.
          _tmpAssignmentOriginId = _stmt.getLong(5).toInt()
          val _tmpAssignmentOrigin: String
          _tmpAssignmentOrigin = _stmt.getText(6)
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(7).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(8)
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(9).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(10)
          val _tmpAttentionTimeSeconds: Int
          _tmpAttentionTimeSeconds = _stmt.getLong(11).toInt()
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(12).toInt()
          val _tmpOriginPriority: Int
          _tmpOriginPriority = _stmt.getLong(13).toInt()
          val _tmpStateDateTimeMillis: Long
          _tmpStateDateTimeMillis = _stmt.getLong(14)
          val _tmpDateStartActivityMillis: Long
          _tmpDateStartActivityMillis = _stmt.getLong(15)
          _tmpCollaboratorActivity =
              CollaboratorActivityEntity(_tmpId,_tmpGroupActivityId,_tmpId360,_tmpGestion,_tmpActivityTypeId,_tmpAssignmentOriginId,_tmpAssignmentOrigin,_tmpMinutes,_tmpActivityType,_tmpStateId,_tmpState,_tmpAttentionTimeSeconds,_tmpPriority,_tmpOriginPriority,_tmpStateDateTimeMillis,_tmpDateStartActivityMillis)
          val _tmpSubActivitiesCollection: List<SubActivityWithLocalEvidencesRelation>
          val _key: Long
          // Both lists are looked up with the activity id from column 0, the key under which the
          // first pass registered them.
          _key = _stmt.getLong(0)
          _tmpSubActivitiesCollection = checkNotNull(_collectionSubActivities.get(_key)) { "Required value was null." }
          val _tmpTraceabilitiesCollection: List<ActivityTraceabilityWithEvidencesRelation>
          val _key_1: Long
          _key_1 = _stmt.getLong(0)
          _tmpTraceabilitiesCollection = checkNotNull(_collectionTraceabilities.get(_key_1)) { "Required value was null." }
          // The relation receives the two lists the fetches filled. An activity with no
          // sub-activities or traceabilities gets empty lists, never null.
          _item_1 = CollaboratorActivityWithTraceabilityRelation(_tmpCollaboratorActivity,_tmpSubActivitiesCollection,_tmpTraceabilitiesCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column here is bound and read with the statement's
     * built-in long, text and double accessors. Booleans are converted inline, so no converter
     * class is involved.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
