package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityEvidenceApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityEvidenceApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityTraceabilityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityTraceabilityWithEvidencesApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.SubactivityWithEvidencesApoloRelation
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNUSED_PARAMETER", "unused", "LocalVariableName", "RedundantVisibilityModifier", "RemoveRedundantBackticks", "SENSELESS_COMPARISON", "FunctionName", "DuplicatedCode", "REDUNDANT_NULLABLE", "RedundantNullableReturnType", "RemoveExplicitTypeArguments", "RedundantSuppression", "USELESS_CAST", "UNCHECKED_CAST", "LocalVariableName", "ReplaceGetOrSet")
public class ActivityApoloDao_Impl(__db: RoomDatabase) : ActivityApoloDao() {
  private val __db: RoomDatabase = __db

  /**
   * Deletes only rows flagged is_subordinate = 1 and returns how many were removed, or 0 if none
   * matched.
   */
  public override suspend fun deleteSubordinates(): Int {
      // performSuspending is given a writable connection inside a transaction, so the delete and
      // the row count read after it see the same state.
      val _result: Int = performSuspending(__db, false, true) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM apolo_activity WHERE is_subordinate = 1")
          try {
              _stmt.step()
              // Read right after step(), this reports the rows changed by the delete just run;
              // another write in between would change the number.
              getTotalChangedRows(_connection)
          } finally {
              _stmt.close()
          }
      }
      return _result
  }

  /**
   * Deletes every row of apolo_activity and returns the count removed; an empty table returns 0.
   */
  public override suspend fun truncate(): Int {
      val _result: Int = performSuspending(__db, false, true) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM apolo_activity")
          try {
              _stmt.step()
              getTotalChangedRows(_connection)
          } finally {
              _stmt.close()
          }
      }
      return _result
  }

  /**
   * Appends each evidence row to the list in _map whose key equals its subactivity_id. Lists are
   * changed in place, and keys with no matching rows keep whatever list they had.
   */
  private fun
      __fetchRelationshipapoloSubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<SubactivityEvidenceApoloEntity>?>): Unit {
    // With no keys the IN clause would be empty, so no query is sent.
    if (_map.isEmpty()) {
      return
    }
    // SQLite limits how many ? parameters one statement may bind, 999 by default in older builds,
    // so larger key sets are split into batches of at most 999 keys and this method runs once per
    // batch.
    if(_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        __fetchRelationshipapoloSubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity(_connection,
            _tmpMap)
      }
      // The batches have already filled the lists, so running the full query here as well would
      // add every row twice.
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `local_id`,`server_id`,`subactivity_id`,`url`,`file_uri`,`comment`,`ai_approved`,`upload_status_id`,`error`,`created_at_millis`,`updated_at_millis` FROM `apolo_subactivity_evidence` WHERE `subactivity_id` IN (")
    val _inputSize: Int = _map.size()
    // Adds one ? per key; the keys are bound below in the same order as keyAt(i).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite bind indexes start at 1, while column indexes used by the getters start at 0.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "subactivity_id")
      // If the key column were missing from the result, no row could be matched to a list, so the
      // lists stay unchanged.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SubactivityEvidenceApoloEntity>? = _map[_tmpKey]
        // A row whose key is not in the map is skipped rather than creating a new list.
        if (_tmpRelation != null) {
          val _tmp: SubactivityEvidenceApoloEntity
          // Column indexes 0 to 10 follow the order of the SELECT list above; reordering that list
          // means renumbering every getter here.
          val _tmpLocalId: Long?
          if (_stmt.isNull(0)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(0)
          }
          val _tmpServerId: Long?
          if (_stmt.isNull(1)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(1)
          }
          val _tmpSubactivityId: Long
          _tmpSubactivityId = _stmt.getLong(2)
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
          val _tmpAiApproved: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(6)) {
            _tmp_1 = null
          } else {
            // toInt() keeps only the low 32 bits, which is enough here because only zero versus
            // nonzero is tested.
            _tmp_1 = _stmt.getLong(6).toInt()
          }
          // A stored NULL stays null; any nonzero value is true, so 1 and 2 both give true and
          // only 0 gives false.
          _tmpAiApproved = _tmp_1?.let { it != 0 }
          val _tmpUploadStatusId: Long
          _tmpUploadStatusId = _stmt.getLong(7)
          val _tmpError: String?
          if (_stmt.isNull(8)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(8)
          }
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(9)
          val _tmpUpdatedAtMillis: Long?
          if (_stmt.isNull(10)) {
            _tmpUpdatedAtMillis = null
          } else {
            _tmpUpdatedAtMillis = _stmt.getLong(10)
          }
          _tmp = SubactivityEvidenceApoloEntity(_tmpLocalId,_tmpServerId,_tmpSubactivityId,_tmpUrl,_tmpFileUri,_tmpComment,_tmpAiApproved,_tmpUploadStatusId,_tmpError,_tmpCreatedAtMillis,_tmpUpdatedAtMillis)
          _tmpRelation.add(_tmp)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same batching and in-place filling as the evidence fetch, keyed by subactivity_id; each row
   * becomes one traceability entity.
   */
  private fun
      __fetchRelationshipapoloSubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<SubactivityTraceabilityApoloEntity>?>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if(_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        __fetchRelationshipapoloSubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`subactivity_id`,`status_id`,`status`,`is_active`,`id360`,`created_at_millis` FROM `apolo_subactivity_traceability` WHERE `subactivity_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "subactivity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SubactivityTraceabilityApoloEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmp: SubactivityTraceabilityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpSubactivityId: Long
          _tmpSubactivityId = _stmt.getLong(1)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(2)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(3)
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(4).toInt()
          // Non-null flag: 0 is false, any other stored value is true.
          _tmpIsActive = _tmp_1 != 0
          val _tmpId360: Long?
          if (_stmt.isNull(5)) {
            _tmpId360 = null
          } else {
            _tmpId360 = _stmt.getLong(5)
          }
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(6)
          _tmp =
              SubactivityTraceabilityApoloEntity(_tmpId,_tmpSubactivityId,_tmpStatusId,_tmpStatus,_tmpIsActive,_tmpId360,_tmpCreatedAtMillis)
          _tmpRelation.add(_tmp)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads subactivities for the activity ids in _map, then their evidence and traceability lists,
   * and wraps each in a SubactivityWithEvidencesApoloRelation added to the list for its
   * activity_id.
   */
  private fun
      __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>?>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if(_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`activity_id`,`subactivity`,`detail`,`is_active`,`created_at_millis`,`readonly`,`require_evidence`,`requires_completion`,`amount_evidence`,`subactivity_help_id`,`activity_type_id`,`id360`,`requires_validation_ia`,`process_ia_id`,`extend_id`,`extend_sku`,`extend_name`,`extend_price`,`extend_promotion_price`,`attachments`,`status_id`,`status`,`status_at_millis` FROM `apolo_subactivity` WHERE `activity_id` IN (")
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
      // The parent map is keyed by activity_id (column 1), but the child maps below are keyed by
      // this row's own id (column 0), so the same row feeds two different lookups.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "activity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionsubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity:
          LongSparseArray<MutableList<SubactivityEvidenceApoloEntity>?> =
          LongSparseArray<MutableList<SubactivityEvidenceApoloEntity>?>()
      val _collectionsubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity:
          LongSparseArray<MutableList<SubactivityTraceabilityApoloEntity>?> =
          LongSparseArray<MutableList<SubactivityTraceabilityApoloEntity>?>()
      // First pass reads only the subactivity ids, so that evidence and traceability can each be
      // loaded with one IN query instead of one query per row.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(0)
        // containsKey keeps a list that already exists, so a repeated id maps to one shared list
        // rather than a replaced one.
        if (!_collectionsubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity.containsKey(_tmpKey)) {
          _collectionsubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(0)
        if (!_collectionsubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity.containsKey(_tmpKey_1)) {
          _collectionsubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity.put(_tmpKey_1, ArrayList())
        }
      }
      // reset() rewinds the statement to its first row and keeps the bound keys, so the second
      // loop reads the same result set again without rebinding.
      _stmt.reset()
      // Both child fetches must finish before the second pass, because the lists they fill are the
      // ones attached to each relation object there.
      __fetchRelationshipapoloSubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity(_connection,
          _collectionsubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity)
      __fetchRelationshipapoloSubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity(_connection,
          _collectionsubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity)
      while (_stmt.step()) {
        val _tmpKey_2: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SubactivityWithEvidencesApoloRelation>? = _map[_tmpKey_2]
        if (_tmpRelation != null) {
          val _tmp:
              SubactivityWithEvidencesApoloRelation?
          val _tmpValue: SubactivityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(1)
          val _tmpSubactivity: String
          _tmpSubactivity = _stmt.getText(2)
          val _tmpDetail: String
          _tmpDetail = _stmt.getText(3)
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(4).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(5)
          val _tmpReadonly: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(6).toInt()
          _tmpReadonly = _tmp_2 != 0
          val _tmpRequireEvidence: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(7).toInt()
          _tmpRequireEvidence = _tmp_3 != 0
          val _tmpRequiresCompletion: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(8).toInt()
          _tmpRequiresCompletion = _tmp_4 != 0
          val _tmpAmountEvidence: Int
          // toInt() truncates to the low 32 bits, so a stored value above Int.MAX_VALUE would come
          // back wrapped around.
          _tmpAmountEvidence = _stmt.getLong(9).toInt()
          val _tmpSubactivityHelpId: Long?
          if (_stmt.isNull(10)) {
            _tmpSubactivityHelpId = null
          } else {
            _tmpSubactivityHelpId = _stmt.getLong(10)
          }
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(11)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(12)
          val _tmpRequiresValidationIa: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(13).toInt()
          _tmpRequiresValidationIa = _tmp_5 != 0
          val _tmpProcessIaId: Long?
          if (_stmt.isNull(14)) {
            _tmpProcessIaId = null
          } else {
            _tmpProcessIaId = _stmt.getLong(14)
          }
          val _tmpExtendId: Long?
          if (_stmt.isNull(15)) {
            _tmpExtendId = null
          } else {
            _tmpExtendId = _stmt.getLong(15)
          }
          val _tmpExtendSku: String?
          if (_stmt.isNull(16)) {
            _tmpExtendSku = null
          } else {
            _tmpExtendSku = _stmt.getText(16)
          }
          val _tmpExtendName: String?
          if (_stmt.isNull(17)) {
            _tmpExtendName = null
          } else {
            _tmpExtendName = _stmt.getText(17)
          }
          val _tmpExtendPrice: Double?
          if (_stmt.isNull(18)) {
            _tmpExtendPrice = null
          } else {
            _tmpExtendPrice = _stmt.getDouble(18)
          }
          val _tmpExtendPromotionPrice: Double?
          if (_stmt.isNull(19)) {
            _tmpExtendPromotionPrice = null
          } else {
            _tmpExtendPromotionPrice = _stmt.getDouble(19)
          }
          val _tmpAttachments: String
          _tmpAttachments = _stmt.getText(20)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(21)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(22)
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(23)
          _tmpValue =
              SubactivityApoloEntity(_tmpId,_tmpActivityId,_tmpSubactivity,_tmpDetail,_tmpIsActive,_tmpCreatedAtMillis,_tmpReadonly,_tmpRequireEvidence,_tmpRequiresCompletion,_tmpAmountEvidence,_tmpSubactivityHelpId,_tmpActivityTypeId,_tmpId360,_tmpRequiresValidationIa,_tmpProcessIaId,_tmpExtendId,_tmpExtendSku,_tmpExtendName,_tmpExtendPrice,_tmpExtendPromotionPrice,_tmpAttachments,_tmpStatusId,_tmpStatus,_tmpStatusAtMillis)
          // checkNotNull holds as long as both passes see the same rows, because the first pass
          // created a list for every id this query returns; a subactivity with no children gets an
          // empty list, never null.
          val _tmpSubactivityEvidenceApoloEntityCollection:
              MutableList<SubactivityEvidenceApoloEntity> =
              checkNotNull(_collectionsubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity[_stmt.getLong(0)])
          val _tmpSubactivityTraceabilityApoloEntityCollection:
              MutableList<SubactivityTraceabilityApoloEntity> =
              checkNotNull(_collectionsubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity[_stmt.getLong(0)])
          _tmp =
              SubactivityWithEvidencesApoloRelation(_tmpValue,_tmpSubactivityEvidenceApoloEntityCollection,_tmpSubactivityTraceabilityApoloEntityCollection)
          _tmpRelation.add(_tmp)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends evidence rows to the list whose key equals their traceability_id; same batching and
   * empty-map rules as the other fetches.
   */
  private fun
      __fetchRelationshipapoloActivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<ActivityTraceabilityEvidenceApoloEntity>?>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if(_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        __fetchRelationshipapoloActivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`traceability_id`,`url`,`created_at_millis`,`ai_approved`,`comment` FROM `apolo_activity_traceability_evidence` WHERE `traceability_id` IN (")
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
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ActivityTraceabilityEvidenceApoloEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmp: ActivityTraceabilityEvidenceApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpTraceabilityId: Long
          _tmpTraceabilityId = _stmt.getLong(1)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(2)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(3)
          val _tmpAiApproved: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(4)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(4).toInt()
          }
          // NULL stays null; otherwise nonzero means true and 0 means false.
          _tmpAiApproved = _tmp_1?.let { it != 0 }
          val _tmpComment: String
          _tmpComment = _stmt.getText(5)
          _tmp =
              ActivityTraceabilityEvidenceApoloEntity(_tmpId,_tmpTraceabilityId,_tmpUrl,_tmpCreatedAtMillis,_tmpAiApproved,_tmpComment)
          _tmpRelation.add(_tmp)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads traceability rows for the activity ids in _map, attaches each one's evidence list, and
   * adds the result to the list for its activity_id.
   */
  private fun
      __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>?>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if(_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`activity_id`,`status_id`,`status`,`is_active`,`created_at_millis`,`comments`,`id360`,`first_name`,`paternal_last_name`,`maternal_last_name`,`employee_number` FROM `apolo_activity_traceability` WHERE `activity_id` IN (")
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
      val _collectionactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity:
          LongSparseArray<MutableList<ActivityTraceabilityEvidenceApoloEntity>?> =
          LongSparseArray<MutableList<ActivityTraceabilityEvidenceApoloEntity>?>()
      // First pass gathers traceability ids (column 0) so all their evidence rows come from one
      // batched query; the parent map itself is keyed by activity_id.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(0)
        if (!_collectionactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity.containsKey(_tmpKey)) {
          _collectionactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity.put(_tmpKey, ArrayList())
        }
      }
      // Rewinds with bindings kept; the evidence fetch must run before the second pass fills the
      // relation objects.
      _stmt.reset()
      __fetchRelationshipapoloActivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity(_connection,
          _collectionactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity)
      while (_stmt.step()) {
        val _tmpKey_1: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ActivityTraceabilityWithEvidencesApoloRelation>? =
            _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _tmp: ActivityTraceabilityWithEvidencesApoloRelation?
          val _tmpValue: ActivityTraceabilityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(1)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(2)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(3)
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(4).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(5)
          val _tmpComments: String
          _tmpComments = _stmt.getText(6)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(7)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(8)
          val _tmpPaternalLastName: String
          _tmpPaternalLastName = _stmt.getText(9)
          val _tmpMaternalLastName: String
          _tmpMaternalLastName = _stmt.getText(10)
          val _tmpEmployeeNumber: Long
          _tmpEmployeeNumber = _stmt.getLong(11)
          _tmpValue =
              ActivityTraceabilityApoloEntity(_tmpId,_tmpActivityId,_tmpStatusId,_tmpStatus,_tmpIsActive,_tmpCreatedAtMillis,_tmpComments,_tmpId360,_tmpFirstName,_tmpPaternalLastName,_tmpMaternalLastName,_tmpEmployeeNumber)
          // Never null while the result set is unchanged between passes, since the first pass
          // added an entry for every id; a traceability with no evidence gets an empty list.
          val _tmpActivityTraceabilityEvidenceApoloEntityCollection:
              MutableList<ActivityTraceabilityEvidenceApoloEntity> =
              checkNotNull(_collectionactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity[_stmt.getLong(0)])
          _tmp =
              ActivityTraceabilityWithEvidencesApoloRelation(_tmpValue,_tmpActivityTraceabilityEvidenceApoloEntityCollection)
          _tmpRelation.add(_tmp)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed: every column here is read directly as a long, double or text
     * value.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
