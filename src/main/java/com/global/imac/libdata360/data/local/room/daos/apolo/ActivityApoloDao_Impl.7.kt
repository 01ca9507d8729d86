package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityTraceabilityWithEvidencesApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityWithDetailApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.SubactivityWithEvidencesApoloRelation
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ActivityApoloDao_Impl(
  __db: RoomDatabase,
) : ActivityApoloDao() {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override fun observeByStatus(
    id360: Long,
    statusIds: List<Long>,
  ): Flow<List<ActivityWithDetailApoloRelation>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM apolo_activity\n")
    _stringBuilder.append("        WHERE id360 = ? AND is_subordinate = 0")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND status_id IN (")
    val _inputSize: Int = statusIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ORDER BY priority ASC, date_millis DESC, id DESC")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, true, arrayOf(
        "apolo_subactivity_evidence",
        "apolo_subactivity_traceability",
        "apolo_subactivity",
        "apolo_activity_traceability_evidence",
        "apolo_activity_traceability",
        "apolo_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id360)
        var _argIndex_1: Int = 2
        for (_item: Long in statusIds) {
          _stmt.bindLong(_argIndex_1, _item)
          _argIndex_1++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt,
            "group_activity_type_id")
        val _columnIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt,
            "group_activity_type")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_count")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_paternal_last_name")
        val _columnIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_maternal_last_name")
        val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _columnIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt,
            "activity_type_priority")
        val _columnIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_id")
        val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source")
        val _columnIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_priority")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_attention_time")
        val _columnIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_start_at_millis")
        val _columnIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_pause_time")
        val _columnIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_resume_at_millis")
        val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_generated")
        val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt,
            "requires_completion")
        val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _columnIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "detail_synced_at_millis")
        val _collectionSubactivities: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> = LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> = LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
        // First pass gathers the activity ids so the related rows can be loaded in bulk.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubactivities.containsKey(_key)) {
            _collectionSubactivities.put(_key, ArrayList<SubactivityWithEvidencesApoloRelation>())
          }
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceabilities.containsKey(_key_1)) {
            _collectionTraceabilities.put(_key_1,
                ArrayList<ActivityTraceabilityWithEvidencesApoloRelation>())
          }
        }
        _stmt.reset()
        __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection, _collectionSubactivities)
        __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection, _collectionTraceabilities)
        val _result: MutableList<ActivityWithDetailApoloRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ActivityWithDetailApoloRelation
          val _tmpActivity: ActivityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpDateMillis: Long
          _tmpDateMillis = _stmt.getLong(_columnIndexOfDateMillis)
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpGroupActivityTypeId: Long
          _tmpGroupActivityTypeId = _stmt.getLong(_columnIndexOfGroupActivityTypeId)
          val _tmpGroupActivityType: String
          _tmpGroupActivityType = _stmt.getText(_columnIndexOfGroupActivityType)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(_columnIndexOfStatusAtMillis)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpSubactivitiesCount: Int
          _tmpSubactivitiesCount = _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          val _tmpUserPaternalLastName: String
          _tmpUserPaternalLastName = _stmt.getText(_columnIndexOfUserPaternalLastName)
          val _tmpUserMaternalLastName: String
          _tmpUserMaternalLastName = _stmt.getText(_columnIndexOfUserMaternalLastName)
          val _tmpIsSubordinate: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSubordinate).toInt()
          _tmpIsSubordinate = _tmp != 0
          val _tmpActivityTypePriority: Int
          _tmpActivityTypePriority = _stmt.getLong(_columnIndexOfActivityTypePriority).toInt()
          val _tmpAssignmentSourceId: Long
          _tmpAssignmentSourceId = _stmt.getLong(_columnIndexOfAssignmentSourceId)
          val _tmpAssignmentSource: String
          _tmpAssignmentSource = _stmt.getText(_columnIndexOfAssignmentSource)
          val _tmpAssignmentSourcePriority: Int
          _tmpAssignmentSourcePriority =
              _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt()
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpAccumulatedAttentionTime: Long
          _tmpAccumulatedAttentionTime = _stmt.getLong(_columnIndexOfAccumulatedAttentionTime)
          val _tmpLastStartAtMillis: Long
          _tmpLastStartAtMillis = _stmt.getLong(_columnIndexOfLastStartAtMillis)
          val _tmpAccumulatedPauseTime: Long
          _tmpAccumulatedPauseTime = _stmt.getLong(_columnIndexOfAccumulatedPauseTime)
          val _tmpLastResumeAtMillis: Long
          _tmpLastResumeAtMillis = _stmt.getLong(_columnIndexOfLastResumeAtMillis)
          val _tmpRestartCount: Int
          _tmpRestartCount = _stmt.getLong(_columnIndexOfRestartCount).toInt()
          val _tmpIsManaged: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsManaged).toInt()
          _tmpIsManaged = _tmp_2 != 0
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpSubactivitiesGenerated: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt()
          _tmpSubactivitiesGenerated = _tmp_3 != 0
          val _tmpBulkUuid: String?
          if (_stmt.isNull(_columnIndexOfBulkUuid)) {
            _tmpBulkUuid = null
          } else {
            _tmpBulkUuid = _stmt.getText(_columnIndexOfBulkUuid)
          }
          val _tmpBulkRowNumber: Int
          _tmpBulkRowNumber = _stmt.getLong(_columnIndexOfBulkRowNumber).toInt()
          val _tmpRequiresStartup: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRequiresStartup).toInt()
          _tmpRequiresStartup = _tmp_4 != 0
          val _tmpRequiresCompletion: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt()
          _tmpRequiresCompletion = _tmp_5 != 0
          val _tmpCanBePaused: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCanBePaused).toInt()
          _tmpCanBePaused = _tmp_6 != 0
          val _tmpCanRequestHelp: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfCanRequestHelp).toInt()
          _tmpCanRequestHelp = _tmp_7 != 0
          val _tmpRequestHelpId: Long?
          if (_stmt.isNull(_columnIndexOfRequestHelpId)) {
            _tmpRequestHelpId = null
          } else {
            _tmpRequestHelpId = _stmt.getLong(_columnIndexOfRequestHelpId)
          }
          val _tmpActivityHelpId: Long?
          if (_stmt.isNull(_columnIndexOfActivityHelpId)) {
            _tmpActivityHelpId = null
          } else {
            _tmpActivityHelpId = _stmt.getLong(_columnIndexOfActivityHelpId)
          }
          val _tmpDetailSyncedAtMillis: Long
          _tmpDetailSyncedAtMillis = _stmt.getLong(_columnIndexOfDetailSyncedAtMillis)
          _tmpActivity =
              ActivityApoloEntity(_tmpId,_tmpId360,_tmpDate,_tmpDateMillis,_tmpActivityTypeId,_tmpActivityType,_tmpGroupActivityTypeId,_tmpGroupActivityType,_tmpStatusId,_tmpStatus,_tmpPriority,_tmpStatusAtMillis,_tmpCreatedAtMillis,_tmpSubactivitiesCount,_tmpDescription,_tmpUserName,_tmpUserPaternalLastName,_tmpUserMaternalLastName,_tmpIsSubordinate,_tmpActivityTypePriority,_tmpAssignmentSourceId,_tmpAssignmentSource,_tmpAssignmentSourcePriority,_tmpMinutes,_tmpIsActive,_tmpAccumulatedAttentionTime,_tmpLastStartAtMillis,_tmpAccumulatedPauseTime,_tmpLastResumeAtMillis,_tmpRestartCount,_tmpIsManaged,_tmpComments,_tmpSubactivitiesGenerated,_tmpBulkUuid,_tmpBulkRowNumber,_tmpRequiresStartup,_tmpRequiresCompletion,_tmpCanBePaused,_tmpCanRequestHelp,_tmpRequestHelpId,_tmpActivityHelpId,_tmpDetailSyncedAtMillis)
          val _tmpSubactivitiesCollection: MutableList<SubactivityWithEvidencesApoloRelation>
          val _key_2: Long
          _key_2 = _stmt.getLong(_columnIndexOfId)
          _tmpSubactivitiesCollection = checkNotNull(_collectionSubactivities.get(_key_2))
          val _tmpTraceabilitiesCollection: MutableList<ActivityTraceabilityWithEvidencesApoloRelation>
          val _key_3: Long
          _key_3 = _stmt.getLong(_columnIndexOfId)
          _tmpTraceabilitiesCollection = checkNotNull(_collectionTraceabilities.get(_key_3))
          _item_1 =
              ActivityWithDetailApoloRelation(_tmpActivity,_tmpSubactivitiesCollection,_tmpTraceabilitiesCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeByDateRange(
    id360: Long,
    startMillis: Long,
    endMillis: Long,
  ): Flow<List<ActivityWithDetailApoloRelation>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM apolo_activity\n")
    _stringBuilder.append("        WHERE id360 = ? AND is_subordinate = 0\n")
    _stringBuilder.append("          AND date_millis >= ? AND date_millis <= ?")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ORDER BY priority ASC, date_millis DESC, id DESC")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, true, arrayOf(
        "apolo_subactivity_evidence",
        "apolo_subactivity_traceability",
        "apolo_subactivity",
        "apolo_activity_traceability_evidence",
        "apolo_activity_traceability",
        "apolo_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id360)
        val _argIndex_1: Int = 2
        _stmt.bindLong(_argIndex_1, startMillis)
        val _argIndex_2: Int = 3
        _stmt.bindLong(_argIndex_2, endMillis)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt,
            "group_activity_type_id")
        val _columnIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt,
            "group_activity_type")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_count")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_paternal_last_name")
        val _columnIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_maternal_last_name")
        val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _columnIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt,
            "activity_type_priority")
        val _columnIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_id")
        val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source")
        val _columnIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_priority")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_attention_time")
        val _columnIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_start_at_millis")
        val _columnIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_pause_time")
        val _columnIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_resume_at_millis")
        val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_generated")
        val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt,
            "requires_completion")
        val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _columnIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "detail_synced_at_millis")
        val _collectionSubactivities: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> = LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> = LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
        // First pass gathers the activity ids so the related rows can be loaded in bulk.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubactivities.containsKey(_key)) {
            _collectionSubactivities.put(_key, ArrayList<SubactivityWithEvidencesApoloRelation>())
          }
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceabilities.containsKey(_key_1)) {
            _collectionTraceabilities.put(_key_1,
                ArrayList<ActivityTraceabilityWithEvidencesApoloRelation>())
          }
        }
        _stmt.reset()
        __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection, _collectionSubactivities)
        __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection, _collectionTraceabilities)
        val _result: MutableList<ActivityWithDetailApoloRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ActivityWithDetailApoloRelation
          val _tmpActivity: ActivityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpDateMillis: Long
          _tmpDateMillis = _stmt.getLong(_columnIndexOfDateMillis)
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpGroupActivityTypeId: Long
          _tmpGroupActivityTypeId = _stmt.getLong(_columnIndexOfGroupActivityTypeId)
          val _tmpGroupActivityType: String
          _tmpGroupActivityType = _stmt.getText(_columnIndexOfGroupActivityType)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(_columnIndexOfStatusAtMillis)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpSubactivitiesCount: Int
          _tmpSubactivitiesCount = _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          val _tmpUserPaternalLastName: String
          _tmpUserPaternalLastName = _stmt.getText(_columnIndexOfUserPaternalLastName)
          val _tmpUserMaternalLastName: String
          _tmpUserMaternalLastName = _stmt.getText(_columnIndexOfUserMaternalLastName)
          val _tmpIsSubordinate: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSubordinate).toInt()
          _tmpIsSubordinate = _tmp != 0
          val _tmpActivityTypePriority: Int
          _tmpActivityTypePriority = _stmt.getLong(_columnIndexOfActivityTypePriority).toInt()
          val _tmpAssignmentSourceId: Long
          _tmpAssignmentSourceId = _stmt.getLong(_columnIndexOfAssignmentSourceId)
          val _tmpAssignmentSource: String
          _tmpAssignmentSource = _stmt.getText(_columnIndexOfAssignmentSource)
          val _tmpAssignmentSourcePriority: Int
          _tmpAssignmentSourcePriority =
              _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt()
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpAccumulatedAttentionTime: Long
          _tmpAccumulatedAttentionTime = _stmt.getLong(_columnIndexOfAccumulatedAttentionTime)
          val _tmpLastStartAtMillis: Long
          _tmpLastStartAtMillis = _stmt.getLong(_columnIndexOfLastStartAtMillis)
          val _tmpAccumulatedPauseTime: Long
          _tmpAccumulatedPauseTime = _stmt.getLong(_columnIndexOfAccumulatedPauseTime)
          val _tmpLastResumeAtMillis: Long
          _tmpLastResumeAtMillis = _stmt.getLong(_columnIndexOfLastResumeAtMillis)
          val _tmpRestartCount: Int
          _tmpRestartCount = _stmt.getLong(_columnIndexOfRestartCount).toInt()
          val _tmpIsManaged: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsManaged).toInt()
          _tmpIsManaged = _tmp_2 != 0
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpSubactivitiesGenerated: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt()
          _tmpSubactivitiesGenerated = _tmp_3 != 0
          val _tmpBulkUuid: String?
          if (_stmt.isNull(_columnIndexOfBulkUuid)) {
            _tmpBulkUuid = null
          } else {
            _tmpBulkUuid = _stmt.getText(_columnIndexOfBulkUuid)
          }
          val _tmpBulkRowNumber: Int
          _tmpBulkRowNumber = _stmt.getLong(_columnIndexOfBulkRowNumber).toInt()
          val _tmpRequiresStartup: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRequiresStartup).toInt()
          _tmpRequiresStartup = _tmp_4 != 0
          val _tmpRequiresCompletion: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt()
          _tmpRequiresCompletion = _tmp_5 != 0
          val _tmpCanBePaused: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCanBePaused).toInt()
          _tmpCanBePaused = _tmp_6 != 0
          val _tmpCanRequestHelp: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfCanRequestHelp).toInt()
          _tmpCanRequestHelp = _tmp_7 != 0
          val _tmpRequestHelpId: Long?
          if (_stmt.isNull(_columnIndexOfRequestHelpId)) {
            _tmpRequestHelpId = null
          } else {
            _tmpRequestHelpId = _stmt.getLong(_columnIndexOfRequestHelpId)
          }
          val _tmpActivityHelpId: Long?
          if (_stmt.isNull(_columnIndexOfActivityHelpId)) {
            _tmpActivityHelpId = null
          } else {
            _tmpActivityHelpId = _stmt.getLong(_columnIndexOfActivityHelpId)
          }
          val _tmpDetailSyncedAtMillis: Long
          _tmpDetailSyncedAtMillis = _stmt.getLong(_columnIndexOfDetailSyncedAtMillis)
          _tmpActivity =
              ActivityApoloEntity(_tmpId,_tmpId360,_tmpDate,_tmpDateMillis,_tmpActivityTypeId,_tmpActivityType,_tmpGroupActivityTypeId,_tmpGroupActivityType,_tmpStatusId,_tmpStatus,_tmpPriority,_tmpStatusAtMillis,_tmpCreatedAtMillis,_tmpSubactivitiesCount,_tmpDescription,_tmpUserName,_tmpUserPaternalLastName,_tmpUserMaternalLastName,_tmpIsSubordinate,_tmpActivityTypePriority,_tmpAssignmentSourceId,_tmpAssignmentSource,_tmpAssignmentSourcePriority,_tmpMinutes,_tmpIsActive,_tmpAccumulatedAttentionTime,_tmpLastStartAtMillis,_tmpAccumulatedPauseTime,_tmpLastResumeAtMillis,_tmpRestartCount,_tmpIsManaged,_tmpComments,_tmpSubactivitiesGenerated,_tmpBulkUuid,_tmpBulkRowNumber,_tmpRequiresStartup,_tmpRequiresCompletion,_tmpCanBePaused,_tmpCanRequestHelp,_tmpRequestHelpId,_tmpActivityHelpId,_tmpDetailSyncedAtMillis)
          val _tmpSubactivitiesCollection: MutableList<SubactivityWithEvidencesApoloRelation>
          val _key_2: Long
          _key_2 = _stmt.getLong(_columnIndexOfId)
          _tmpSubactivitiesCollection = checkNotNull(_collectionSubactivities.get(_key_2))
          val _tmpTraceabilitiesCollection: MutableList<ActivityTraceabilityWithEvidencesApoloRelation>
          val _key_3: Long
          _key_3 = _stmt.getLong(_columnIndexOfId)
          _tmpTraceabilitiesCollection = checkNotNull(_collectionTraceabilities.get(_key_3))
          _item_1 =
              ActivityWithDetailApoloRelation(_tmpActivity,_tmpSubactivitiesCollection,_tmpTraceabilitiesCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
