/*
 * Stores and reads activity traceability rows for a RoomDatabase: it upserts rows into
 * apolo_activity_traceability, reads the single active row of an activity, streams every row of an
 * activity together with its evidence rows, and deletes rows by activity. One-shot calls run on a
 * connection from __db through performSuspending, while the observing query uses createFlow over
 * both the traceability and the evidence table. Evidence is loaded in three steps: the first pass
 * over the result collects traceability ids into a LongSparseArray of empty lists,
 * fetchRelationshipEvidences fills those lists in batches, and the second pass builds the relation
 * objects. The state shared across calls is the database and the upsert adapter built once in
 * init.
 */
package com.global.imac.libdata360.data.local.room.daos.apolo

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

import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityEvidenceApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityTraceabilityWithEvidencesApoloRelation

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "ClassName")
class ActivityTraceabilityApoloDao_Impl(
  __db: RoomDatabase,
) : ActivityTraceabilityApoloDao {
  private val __db: RoomDatabase

  /**
   * Built in init from an insert adapter and an update adapter; upsert tries the insert first and
   * falls back to the update when the row already exists.
   */
  private val __upsertAdapterOfActivityTraceabilityApoloEntity:
      EntityUpsertAdapter<ActivityTraceabilityApoloEntity>

  init {
    this.__db = __db
    this.__upsertAdapterOfActivityTraceabilityApoloEntity =
        EntityUpsertAdapter<ActivityTraceabilityApoloEntity>(object :
            EntityInsertAdapter<ActivityTraceabilityApoloEntity>() {
          // Twelve placeholders in column order, so the bind indexes below must follow that same
          // order.
          protected override fun createQuery(): String =
              "INSERT INTO `apolo_activity_traceability` (`id`,`activity_id`,`status_id`,`status`,`is_active`,`created_at_millis`,`comments`,`id360`,`first_name`,`paternal_last_name`,`maternal_last_name`,`employee_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement,
              entity: ActivityTraceabilityApoloEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.activityId)
            statement.bindLong(3, entity.statusId)
            statement.bindText(4, entity.status)
            // Booleans are stored as 1 or 0; the read paths treat any non-zero value as true.
            val _tmp: Int = if (entity.isActive) 1 else 0
            statement.bindLong(5, _tmp.toLong())
            statement.bindLong(6, entity.createdAtMillis)
            statement.bindText(7, entity.comments)
            statement.bindLong(8, entity.id360)
            statement.bindText(9, entity.firstName)
            statement.bindText(10, entity.paternalLastName)
            statement.bindText(11, entity.maternalLastName)
            statement.bindLong(12, entity.employeeNumber)
          }
        }, object : EntityDeleteOrUpdateAdapter<ActivityTraceabilityApoloEntity>() {
          // Thirteen placeholders: the first twelve set every column, and the thirteenth is the
          // WHERE key, so id is bound twice.
          protected override fun createQuery(): String =
              "UPDATE `apolo_activity_traceability` SET `id` = ?,`activity_id` = ?,`status_id` = ?,`status` = ?,`is_active` = ?,`created_at_millis` = ?,`comments` = ?,`id360` = ?,`first_name` = ?,`paternal_last_name` = ?,`maternal_last_name` = ?,`employee_number` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement,
              entity: ActivityTraceabilityApoloEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.activityId)
            statement.bindLong(3, entity.statusId)
            statement.bindText(4, entity.status)
            val _tmp: Int = if (entity.isActive) 1 else 0
            statement.bindLong(5, _tmp.toLong())
            statement.bindLong(6, entity.createdAtMillis)
            statement.bindText(7, entity.comments)
            statement.bindLong(8, entity.id360)
            statement.bindText(9, entity.firstName)
            statement.bindText(10, entity.paternalLastName)
            statement.bindText(11, entity.maternalLastName)
            statement.bindLong(12, entity.employeeNumber)
            // Binds the id a second time for the WHERE clause, so the update targets the row whose
            // key matches the entity.
            statement.bindLong(13, entity.id)
          }
        })
  }

  /**
   * Runs as a writable call inside a transaction, so the whole list is written as one unit; an
   * empty list writes nothing.
   */
  public override suspend fun upsertAll(traceability: List<ActivityTraceabilityApoloEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    this@ActivityTraceabilityApoloDao_Impl.__upsertAdapterOfActivityTraceabilityApoloEntity.upsert(_connection, traceability)
  }

  /**
   * Returns the first row of the activity with is_active = 1, or null when there is none; with
   * LIMIT 1 and no ORDER BY, the query does not fix which row comes back if several are active.
   */
  public override suspend fun getActiveByActivityId(activityId: Long): ActivityTraceabilityApoloEntity?  {
    val _sql: String = "SELECT * FROM apolo_activity_traceability WHERE activity_id = ? AND is_active = 1 LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        // SELECT * leaves column positions to the table layout, so each index is looked up by
        // name, and a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfPaternalLastName: Int = getColumnIndexOrThrow(_stmt, "paternal_last_name")
        val _columnIndexOfMaternalLastName: Int = getColumnIndexOrThrow(_stmt, "maternal_last_name")
        val _columnIndexOfEmployeeNumber: Int = getColumnIndexOrThrow(_stmt, "employee_number")
        val _result: ActivityTraceabilityApoloEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpPaternalLastName: String
          _tmpPaternalLastName = _stmt.getText(_columnIndexOfPaternalLastName)
          val _tmpMaternalLastName: String
          _tmpMaternalLastName = _stmt.getText(_columnIndexOfMaternalLastName)
          val _tmpEmployeeNumber: Long
          _tmpEmployeeNumber = _stmt.getLong(_columnIndexOfEmployeeNumber)
          _result = ActivityTraceabilityApoloEntity(id = _tmpId,
              activityId = _tmpActivityId,
              statusId = _tmpStatusId,
              status = _tmpStatus,
              isActive = _tmpIsActive,
              createdAtMillis = _tmpCreatedAtMillis,
              comments = _tmpComments,
              id360 = _tmpId360,
              firstName = _tmpFirstName,
              paternalLastName = _tmpPaternalLastName,
              maternalLastName = _tmpMaternalLastName,
              employeeNumber = _tmpEmployeeNumber)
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
   * Emits the rows of an activity in creation-time order, with id breaking ties between equal
   * timestamps, each paired with its evidence list.
   */
  public override fun observeByActivityId(activityId: Long): Flow<List<ActivityTraceabilityWithEvidencesApoloRelation>> {
    val _sql: String =
        "\n        SELECT * FROM apolo_activity_traceability\n        WHERE activity_id = ?\n        ORDER BY created_at_millis ASC, id ASC\n    "
    // Both table names are listed even though the SQL reads only the traceability table, so a
    // change to evidence rows also re-runs the query and emits a new list.
    return createFlow(__db, true, arrayOf("apolo_activity_traceability_evidence",
        "apolo_activity_traceability")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfPaternalLastName: Int = getColumnIndexOrThrow(_stmt, "paternal_last_name")
        val _columnIndexOfMaternalLastName: Int = getColumnIndexOrThrow(_stmt, "maternal_last_name")
        val _columnIndexOfEmployeeNumber: Int = getColumnIndexOrThrow(_stmt, "employee_number")
        // Maps each traceability id to the evidence list that fetchRelationshipEvidences fills in;
        // the keys come from the first pass below.
        val _collectionEvidences: LongSparseArray<MutableList<ActivityTraceabilityEvidenceApoloEntity>> = LongSparseArray<MutableList<ActivityTraceabilityEvidenceApoloEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          // The guard keeps one shared list per id, so a repeated id would not replace a list that
          // already exists.
          if (!_collectionEvidences.containsKey(_tmpKey)) {
            val _item_1: MutableList<ActivityTraceabilityEvidenceApoloEntity> = ArrayList<ActivityTraceabilityEvidenceApoloEntity>()
            _collectionEvidences.put(_tmpKey, _item_1)
          }
        }
        // Rewinds the same statement so the second pass reads the same rows again; the bound
        // activityId stays in place, because resetting a SQLite statement does not clear its
        // bindings.
        _stmt.reset()
        // Has to finish before the second pass so each list already holds its evidence when it is
        // attached to a relation.
        fetchRelationshipEvidences(_connection, _collectionEvidences)
        val _result: MutableList<ActivityTraceabilityWithEvidencesApoloRelation> = mutableListOf<ActivityTraceabilityWithEvidencesApoloRelation>()
        while (_stmt.step()) {
          val _item_2: ActivityTraceabilityWithEvidencesApoloRelation
          val _tmpTraceability: ActivityTraceabilityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpPaternalLastName: String
          _tmpPaternalLastName = _stmt.getText(_columnIndexOfPaternalLastName)
          val _tmpMaternalLastName: String
          _tmpMaternalLastName = _stmt.getText(_columnIndexOfMaternalLastName)
          val _tmpEmployeeNumber: Long
          _tmpEmployeeNumber = _stmt.getLong(_columnIndexOfEmployeeNumber)
          _tmpTraceability = ActivityTraceabilityApoloEntity(id = _tmpId, activityId =
              _tmpActivityId, statusId = _tmpStatusId, status = _tmpStatus, isActive =
              _tmpIsActive, createdAtMillis = _tmpCreatedAtMillis, comments = _tmpComments,
              id360 = _tmpId360, firstName = _tmpFirstName, paternalLastName =
              _tmpPaternalLastName, maternalLastName = _tmpMaternalLastName, employeeNumber =
              _tmpEmployeeNumber)
          val _tmpEvidencesCollection: MutableList<ActivityTraceabilityEvidenceApoloEntity>
          val _key: Long
          _key = _stmt.getLong(_columnIndexOfId)
          // Every id read here was put into the map in the first pass, so this lookup finds a
          // list; for example, ids 5 and 7 give the map {5: [], 7: []}, and row 5 receives the
          // evidence whose traceability_id is 5.
          _tmpEvidencesCollection = _collectionEvidences.get(_key)?:error("Required value was null.")
          _item_2 = ActivityTraceabilityWithEvidencesApoloRelation(traceability = _tmpTraceability,
              evidences = _tmpEvidencesCollection)
          _result.add(_item_2)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every traceability row of the activity inside a transaction and returns how many rows
   * the connection reports as changed, which is 0 when nothing matched.
   */
  public override suspend fun deleteByActivityId(activityId: Long): Int  {
    val _sql: String = "DELETE FROM apolo_activity_traceability WHERE activity_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        _stmt.step()
        // Reads the change count on the same connection right after step(), so the count reflects
        // this DELETE.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills the lists in _map in place with evidence rows whose traceability_id is one of the map's
   * keys; it returns nothing.
   */
  private fun fetchRelationshipEvidences(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<ActivityTraceabilityEvidenceApoloEntity>>) {
    // With no keys there is nothing to look up, and returning here avoids building an empty IN ()
    // clause.
    if (_map.isEmpty()) {
      return
    }
    // More than 999 keys would exceed SQLite's default limit on bound parameters, so the map is
    // split into smaller maps that each go back through this method; for example, 1200 ids are
    // fetched as one batch of 999 and one of 201.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        this@ActivityTraceabilityApoloDao_Impl.fetchRelationshipEvidences(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns are named explicitly, so their positions are fixed, and the hard-coded indexes
    // below rely on this order.
    _stringBuilder.append("SELECT `id`,`traceability_id`,`url`,`created_at_millis`,`ai_approved`,`comment` FROM `apolo_activity_traceability_evidence` WHERE `traceability_id` IN (")
    // Adds one comma-separated ? for each key, matching the number of bindLong calls in the loop
    // below.
    appendPlaceholders(_stringBuilder, _map.size())
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds the keys in the map's key order, starting at parameter 1.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "traceability_id")
      // If the key column is missing, no row can be matched to a list, so the method returns
      // early; the finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions match the order of the column list in the SELECT above.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTraceabilityId: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfCreatedAtMillis: Int = 3
      val _columnIndexOfAiApproved: Int = 4
      val _columnIndexOfComment: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Only rows whose traceability_id is a key of this map are kept; any other row is skipped.
        val _tmpRelation: MutableList<ActivityTraceabilityEvidenceApoloEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ActivityTraceabilityEvidenceApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTraceabilityId: Long
          _tmpTraceabilityId = _stmt.getLong(_columnIndexOfTraceabilityId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpAiApproved: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfAiApproved)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfAiApproved).toInt()
          }
          _tmpAiApproved = _tmp?.let { it != 0 }
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          _item_1 = ActivityTraceabilityEvidenceApoloEntity(id = _tmpId, traceabilityId =
              _tmpTraceabilityId, url = _tmpUrl, createdAtMillis = _tmpCreatedAtMillis,
              aiApproved = _tmpAiApproved, comment = _tmpComment)
          // Evidence is appended in the order the query returns it, and the SQL has no ORDER BY.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, because no column here needs a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
