package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityTraceabilityWithEvidencesApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityWithDetailApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.SubactivityWithEvidencesApoloRelation
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO implementation. Each query prepares its own statement on the connection that Room hands
 * to the block.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ActivityApoloDao_Impl(
  __db: RoomDatabase,
) : ActivityApoloDao() {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override suspend fun getIdsByUser(id360: Long): List<Long> {
    val _sql: String = "SELECT id FROM apolo_activity WHERE id360 = ?"
    // Runs as a read-only call outside a transaction. Any number of ids may come back, including
    // none.
    return performSuspending(__db, true, false) { _connection ->
      queryIdsByUser(_sql, id360, _connection)
    }
  }

  public override fun observeAll(): Flow<List<ActivityWithDetailApoloRelation>> {
    // Ordering is by priority first, then newest date. id DESC breaks ties so that rows with equal
    // priority and date keep a stable order between emissions.
    val _sql: String = "\n        SELECT * FROM apolo_activity\n        ORDER BY priority ASC, date_millis DESC, id DESC\n    "
    // The flow re-runs the query when any listed table changes. The child tables are included so
    // that edits to subactivities, traceabilities or evidences also emit a fresh list, not just
    // edits to apolo_activity.
    return createFlow(__db, true, arrayOf("apolo_subactivity_evidence", "apolo_subactivity_traceability", "apolo_subactivity", "apolo_activity_traceability_evidence", "apolo_activity_traceability", "apolo_activity")) { _connection ->
      queryAllActivities(_sql, this, _connection)
    }
  }

  public companion object {
    /**
     * Helpers live in the companion and receive the DAO as `this` so they can call the
     * relationship fetchers. Each one owns and closes the statement it prepares.
     */
    private fun queryWithDetailById(
      _sql: String,
      id: Long,
      `this`: ActivityApoloDao_Impl,
      _connection: SQLiteConnection,
    ): ActivityWithDetailApoloRelation? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite parameters are 1-based, so the single placeholder binds at 1.
        _stmt.bindLong(_argIndex, id)
        // Columns are resolved by name before stepping. A column missing from the query throws
        // here, before any relation is fetched.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _cursorIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _cursorIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _cursorIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt,
            "group_activity_type_id")
        val _cursorIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt, "group_activity_type")
        val _cursorIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _cursorIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _cursorIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _cursorIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_count")
        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _cursorIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_paternal_last_name")
        val _cursorIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_maternal_last_name")
        val _cursorIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _cursorIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt,
            "activity_type_priority")
        val _cursorIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_id")
        val _cursorIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt, "assignment_source")
        val _cursorIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_priority")
        val _cursorIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _cursorIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _cursorIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_attention_time")
        val _cursorIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_start_at_millis")
        val _cursorIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_pause_time")
        val _cursorIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_resume_at_millis")
        val _cursorIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _cursorIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _cursorIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_generated")
        val _cursorIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _cursorIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _cursorIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _cursorIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt,
            "requires_completion")
        val _cursorIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _cursorIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _cursorIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _cursorIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _cursorIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "detail_synced_at_millis")
        // Both maps are keyed by activity id. The relation fetchers fill the lists in place, and
        // the second pass reads them back by the same key.
        val _collectionSubactivities: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
        // First pass only gathers the activity ids as keys. Each id gets an empty list up front,
        // so an activity with no subactivities or traceabilities still ends up with an empty list
        // rather than a missing entry.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_cursorIndexOfId)
          // Checking with containsKey means a repeated id keeps its first list instead of being
          // replaced.
          if (!_collectionSubactivities.containsKey(_tmpKey)) {
            _collectionSubactivities.put(_tmpKey,
                mutableListOf<SubactivityWithEvidencesApoloRelation>())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_cursorIndexOfId)
          if (!_collectionTraceabilities.containsKey(_tmpKey_1)) {
            _collectionTraceabilities.put(_tmpKey_1,
                mutableListOf<ActivityTraceabilityWithEvidencesApoloRelation>())
          }
        }
        // The loop above has already run the statement to its end, so reset rewinds it to the
        // first row. Without this the step() below would return false and every call would yield
        // null.
        _stmt.reset()
        // Both relation lists are filled between the two passes, using the same connection. The
        // map keys were collected from every row in the first pass.
        `this`.__fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection, _collectionSubactivities)
        `this`.__fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection, _collectionTraceabilities)
        val _result: ActivityWithDetailApoloRelation?
        if (_stmt.step()) {
          val _tmpEntity: ActivityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_cursorIndexOfId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_cursorIndexOfId360)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_cursorIndexOfDate)
          val _tmpDateSysMilli: Long
          _tmpDateSysMilli = _stmt.getLong(_cursorIndexOfDateMillis)
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_cursorIndexOfActivityTypeId)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_cursorIndexOfActivityType)
          val _tmpGroupActivityTypeId: Long
          _tmpGroupActivityTypeId = _stmt.getLong(_cursorIndexOfGroupActivityTypeId)
          val _tmpGroupActivityType: String
          _tmpGroupActivityType = _stmt.getText(_cursorIndexOfGroupActivityType)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_cursorIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_cursorIndexOfStatus)
          val _tmpPriority: Int
          // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32
          // bits. For example, 4294967297 becomes 1.
          _tmpPriority = _stmt.getLong(_cursorIndexOfPriority).toInt()
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(_cursorIndexOfStatusAtMillis)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_cursorIndexOfCreatedAtMillis)
          val _tmpSubactivitiesCount: Int
          _tmpSubactivitiesCount = _stmt.getLong(_cursorIndexOfSubactivitiesCount).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_cursorIndexOfUserName)
          val _tmpUserPaternalLastName: String
          _tmpUserPaternalLastName = _stmt.getText(_cursorIndexOfUserPaternalLastName)
          val _tmpUserMaternalLastName: String
          _tmpUserMaternalLastName = _stmt.getText(_cursorIndexOfUserMaternalLastName)
          val _tmpIsSubordinate: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfIsSubordinate).toInt()
          // Flags are stored as integers, and any nonzero value counts as true. For example, 2
          // maps to true and 0 to false.
          _tmpIsSubordinate = _tmp != 0
          val _tmpActivityTypePriority: Int
          _tmpActivityTypePriority = _stmt.getLong(_cursorIndexOfActivityTypePriority).toInt()
          val _tmpAssignmentSourceId: Long
          _tmpAssignmentSourceId = _stmt.getLong(_cursorIndexOfAssignmentSourceId)
          val _tmpAssignmentSource: String
          _tmpAssignmentSource = _stmt.getText(_cursorIndexOfAssignmentSource)
          val _tmpAssignmentSourcePriority: Int
          _tmpAssignmentSourcePriority = _stmt.getLong(_cursorIndexOfAssignmentSourcePriority).toInt()
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_cursorIndexOfMinutes).toInt()
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpAccumulatedAttentionTime: Long
          _tmpAccumulatedAttentionTime = _stmt.getLong(_cursorIndexOfAccumulatedAttentionTime)
          val _tmpLastStartAtMillis: Long
          _tmpLastStartAtMillis = _stmt.getLong(_cursorIndexOfLastStartAtMillis)
          val _tmpAccumulatedPauseTime: Long
          _tmpAccumulatedPauseTime = _stmt.getLong(_cursorIndexOfAccumulatedPauseTime)
          val _tmpLastResumeAtMillis: Long
          _tmpLastResumeAtMillis = _stmt.getLong(_cursorIndexOfLastResumeAtMillis)
          val _tmpRestartCount: Int
          _tmpRestartCount = _stmt.getLong(_cursorIndexOfRestartCount).toInt()
          val _tmpIsManaged: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_cursorIndexOfIsManaged).toInt()
          _tmpIsManaged = _tmp_2 != 0
          val _tmpComments: String
          _tmpComments = _stmt.getText(_cursorIndexOfComments)
          val _tmpSubactivitiesGenerated: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_cursorIndexOfSubactivitiesGenerated).toInt()
          _tmpSubactivitiesGenerated = _tmp_3 != 0
          // Only bulk_uuid, request_help_id and activity_help_id are checked for NULL here. The
          // other columns are read directly as non-null values.
          val _tmpBulkUuid: String?
          if (_stmt.isNull(_cursorIndexOfBulkUuid)) {
            _tmpBulkUuid = null
          } else {
            _tmpBulkUuid = _stmt.getText(_cursorIndexOfBulkUuid)
          }
          val _tmpBulkRowNumber: Int
          _tmpBulkRowNumber = _stmt.getLong(_cursorIndexOfBulkRowNumber).toInt()
          val _tmpRequiresStartup: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_cursorIndexOfRequiresStartup).toInt()
          _tmpRequiresStartup = _tmp_4 != 0
          val _tmpRequiresCompletion: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_cursorIndexOfRequiresCompletion).toInt()
          _tmpRequiresCompletion = _tmp_5 != 0
          val _tmpCanBePaused: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_cursorIndexOfCanBePaused).toInt()
          _tmpCanBePaused = _tmp_6 != 0
          val _tmpCanRequestHelp: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_cursorIndexOfCanRequestHelp).toInt()
          _tmpCanRequestHelp = _tmp_7 != 0
          val _tmpRequestHelpId: Long?
          if (_stmt.isNull(_cursorIndexOfRequestHelpId)) {
            _tmpRequestHelpId = null
          } else {
            _tmpRequestHelpId = _stmt.getLong(_cursorIndexOfRequestHelpId)
          }
          val _tmpActivityHelpId: Long?
          if (_stmt.isNull(_cursorIndexOfActivityHelpId)) {
            _tmpActivityHelpId = null
          } else {
            _tmpActivityHelpId = _stmt.getLong(_cursorIndexOfActivityHelpId)
          }
          val _tmpDetailSyncedAtMillis: Long
          _tmpDetailSyncedAtMillis = _stmt.getLong(_cursorIndexOfDetailSyncedAtMillis)
          _tmpEntity =
              ActivityApoloEntity(id=_tmpId,id360=_tmpId360,date=_tmpDate,dateSysMilli=_tmpDateSysMilli,activityTypeId=_tmpActivityTypeId,activityType=_tmpActivityType,groupActivityTypeId=_tmpGroupActivityTypeId,groupActivityType=_tmpGroupActivityType,statusId=_tmpStatusId,status=_tmpStatus,priority=_tmpPriority,statusAtMillis=_tmpStatusAtMillis,createdAtMillis=_tmpCreatedAtMillis,subactivitiesCount=_tmpSubactivitiesCount,description=_tmpDescription,userName=_tmpUserName,userPaternalLastName=_tmpUserPaternalLastName,userMaternalLastName=_tmpUserMaternalLastName,isSubordinate=_tmpIsSubordinate,activityTypePriority=_tmpActivityTypePriority,assignmentSourceId=_tmpAssignmentSourceId,assignmentSource=_tmpAssignmentSource,assignmentSourcePriority=_tmpAssignmentSourcePriority,minutes=_tmpMinutes,isActive=_tmpIsActive,accumulatedAttentionTime=_tmpAccumulatedAttentionTime,lastStartAtMillis=_tmpLastStartAtMillis,accumulatedPauseTime=_tmpAccumulatedPauseTime,lastResumeAtMillis=_tmpLastResumeAtMillis,restartCount=_tmpRestartCount,isManaged=_tmpIsManaged,comments=_tmpComments,subactivitiesGenerated=_tmpSubactivitiesGenerated,bulkUuid=_tmpBulkUuid,bulkRowNumber=_tmpBulkRowNumber,requiresStartup=_tmpRequiresStartup,requiresCompletion=_tmpRequiresCompletion,canBePaused=_tmpCanBePaused,canRequestHelp=_tmpCanRequestHelp,requestHelpId=_tmpRequestHelpId,activityHelpId=_tmpActivityHelpId,detailSyncedAtMillis=_tmpDetailSyncedAtMillis)
          val _tmpSubactivitiesCollectionKey: Long
          _tmpSubactivitiesCollectionKey = _stmt.getLong(_cursorIndexOfId)
          val subactivitiesCollection: MutableList<SubactivityWithEvidencesApoloRelation>? =
              _collectionSubactivities.get(_tmpSubactivitiesCollectionKey)
          // Not reachable with an unchanged result set: the first pass put this same id into the
          // map.
          if (subactivitiesCollection == null) {
            error("Required value was null.")
          }
          val _tmpTraceabilitiesCollectionKey: Long
          _tmpTraceabilitiesCollectionKey = _stmt.getLong(_cursorIndexOfId)
          val traceabilitiesCollection: MutableList<ActivityTraceabilityWithEvidencesApoloRelation>? =
              _collectionTraceabilities.get(_tmpTraceabilitiesCollectionKey)
          if (traceabilitiesCollection == null) {
            error("Required value was null.")
          }
          _result = ActivityWithDetailApoloRelation(entity = _tmpEntity,
              subactivities = subactivitiesCollection,
              traceabilities = traceabilitiesCollection)
        } else {
          // No row matched the id, so the caller gets null rather than an exception.
          _result = null
        }
        return _result
      } finally {
        // The statement is closed on every path, including when a column lookup or the error above
        // throws.
        _stmt.close()
      }
    }

    private fun queryIdsByUser(
      _sql: String,
      id360: Long,
      _connection: SQLiteConnection,
    ): List<Long> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id360)
        // Left empty when no activity has this id360.
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _tmpResult: Long
          // Index 0 is the only selected column, id.
          _tmpResult = _stmt.getLong(0)
          _result.add(_tmpResult)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
