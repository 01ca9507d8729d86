/*
 * Keeps a local SQLite table of subactivity evidence records in step with typed entity objects
 * through Room, converting each entity to and from an 11-column row. Writes go through two
 * prepared adapters built once in the constructor, an insert-or-replace and an update keyed by
 * local_id, or through hand-built DELETE and UPDATE statements that report how many rows they
 * changed. Reads bind a parameter, resolve every column position by name, then map rows back to
 * entities, either once or as a Flow that re-queries when the table changes. Rows with a null
 * server_id are treated as local-only and rows with a server_id as server-backed, and the delete
 * methods split on exactly that test. The two refresh/replace operations hand off to the base
 * class but wrap it in one database transaction.
 */
package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityEvidenceApoloEntity

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "ConvertToStringTemplate")
public class SubactivityEvidenceApoloDao_Impl(
  __db: RoomDatabase,
) : SubactivityEvidenceApoloDao() {
  /**
   * Database handle shared by every query, adapter call and Flow in this class; all connections
   * are obtained through it.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insert and insertAll, so the INSERT text and bind order are
   * fixed for the life of the DAO.
   */
  private val __insertAdapterOfSubactivityEvidenceApoloEntity:
      EntityInsertAdapter<SubactivityEvidenceApoloEntity>

  /**
   * Reused by update; its statement targets the row whose local_id matches the entity's own
   * local_id.
   */
  private val __updateAdapterOfSubactivityEvidenceApoloEntity:
      EntityDeleteOrUpdateAdapter<SubactivityEvidenceApoloEntity>

  /**
   * The adapters are created here rather than on each call, so any change to the column list must
   * be made in both createQuery strings and both bind methods together, keeping placeholder
   * positions in step.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfSubactivityEvidenceApoloEntity = object :
        EntityInsertAdapter<SubactivityEvidenceApoloEntity>() {
      // OR REPLACE means a row that collides on a key or unique constraint is deleted and this one
      // written in its place, instead of the insert failing.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `apolo_subactivity_evidence` (`local_id`,`server_id`,`subactivity_id`,`url`,`file_uri`,`comment`,`ai_approved`,`upload_status_id`,`error`,`created_at_millis`,`updated_at_millis`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are bound by position 1 to 11 in the same order as the column list above;
      // nullable properties become SQL NULL, non-null ones are bound directly.
      public override fun bind(statement: SQLiteStatement, entity: SubactivityEvidenceApoloEntity) {
        val _tmpLocalId: Long? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
        val _tmpServerId: Long? = entity.serverId
        if (_tmpServerId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServerId)
        }
        statement.bindLong(3, entity.subactivityId)
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        val _tmpFileUri: String? = entity.fileUri
        if (_tmpFileUri == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFileUri)
        }
        statement.bindText(6, entity.comment)
        // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays NULL,
        // so three states survive the round trip.
        val _tmp: Int? = entity.aiApproved?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp.toLong())
        }
        statement.bindLong(8, entity.uploadStatusId)
        val _tmpError: String? = entity.error
        if (_tmpError == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpError)
        }
        statement.bindLong(10, entity.createdAtMillis)
        val _tmpUpdatedAtMillis: Long? = entity.updatedAtMillis
        if (_tmpUpdatedAtMillis == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpUpdatedAtMillis)
        }
      }
    }
    this.__updateAdapterOfSubactivityEvidenceApoloEntity = object :
        EntityDeleteOrUpdateAdapter<SubactivityEvidenceApoloEntity>() {
      // OR ABORT makes a constraint violation fail this statement and raise an error rather than
      // silently replacing other rows.
      public override fun createQuery(): String = "UPDATE OR ABORT `apolo_subactivity_evidence` SET `local_id` = ?,`server_id` = ?,`subactivity_id` = ?,`url` = ?,`file_uri` = ?,`comment` = ?,`ai_approved` = ?,`upload_status_id` = ?,`error` = ?,`created_at_millis` = ?,`updated_at_millis` = ? WHERE `local_id` = ?"

      // Positions 1 to 11 fill the SET list in column order; position 12 is the WHERE key, so
      // local_id is bound twice.
      public override fun bind(statement: SQLiteStatement, entity: SubactivityEvidenceApoloEntity) {
        val _tmpLocalId: Long? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId)
        }
        val _tmpServerId: Long? = entity.serverId
        if (_tmpServerId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpServerId)
        }
        statement.bindLong(3, entity.subactivityId)
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        val _tmpFileUri: String? = entity.fileUri
        if (_tmpFileUri == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFileUri)
        }
        statement.bindText(6, entity.comment)
        val _tmp: Int? = entity.aiApproved?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp.toLong())
        }
        statement.bindLong(8, entity.uploadStatusId)
        val _tmpError: String? = entity.error
        if (_tmpError == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpError)
        }
        statement.bindLong(10, entity.createdAtMillis)
        val _tmpUpdatedAtMillis: Long? = entity.updatedAtMillis
        if (_tmpUpdatedAtMillis == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpUpdatedAtMillis)
        }
        // If localId is null the WHERE clause becomes local_id = NULL, which is never true in SQL,
        // so no row is updated and the count is 0.
        val _tmpLocalId_1: Long? = entity.localId
        if (_tmpLocalId_1 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpLocalId_1)
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction and returns the row id SQLite assigned to the inserted
   * row, which is how callers learn a new local_id.
   */
  public override suspend fun insert(subactivityEvidenceApoloEntity: SubactivityEvidenceApoloEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSubactivityEvidenceApoloEntity.insertAndReturnId(_connection, subactivityEvidenceApoloEntity)
  }

  /**
   * All entities go through the same prepared insert on one connection inside one transaction, so
   * a failure part way rolls back the whole batch.
   */
  public override suspend fun insertAll(evidences: List<SubactivityEvidenceApoloEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSubactivityEvidenceApoloEntity.insert(_connection, evidences)
  }

  /**
   * Returns the number of rows changed, so 0 tells the caller no row had that local_id.
   */
  public override suspend fun update(subactivityEvidenceApoloEntity: SubactivityEvidenceApoloEntity): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSubactivityEvidenceApoloEntity.handle(_connection, subactivityEvidenceApoloEntity)
  }

  // Runs the base implementation inside a single transaction.
  public override suspend fun refreshServerEvidencesPreservingLocal(subactivityIds: List<Long>, evidences: List<SubactivityEvidenceApoloEntity>): Unit = performInTransactionSuspending(__db) {
    // Because the call sits inside performInTransactionSuspending, an exception from the base
    // logic rolls back every write it made, and other connections never see a half-refreshed set.
    super.refreshServerEvidencesPreservingLocal(subactivityIds, evidences)
  }

  // Runs the base implementation inside a single transaction.
  public override suspend fun replaceServerEvidences(subactivityIds: List<Long>, evidences: List<SubactivityEvidenceApoloEntity>): Unit = performInTransactionSuspending(__db) {
    super.replaceServerEvidences(subactivityIds, evidences)
  }

  /**
   * Opened read-only and outside a transaction; returns the first matching row or null when none
   * matches.
   */
  public override suspend fun getByLocalId(localId: Long): SubactivityEvidenceApoloEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM apolo_subactivity_evidence WHERE local_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, localId)
      // Column positions are looked up by name from the SELECT * result, so the mapping survives
      // column reordering but throws if a column is renamed or removed.
      val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
      val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
      val _columnIndexOfSubactivityId: Int = getColumnIndexOrThrow(_stmt, "subactivity_id")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfFileUri: Int = getColumnIndexOrThrow(_stmt, "file_uri")
      val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
      val _columnIndexOfAiApproved: Int = getColumnIndexOrThrow(_stmt, "ai_approved")
      val _columnIndexOfUploadStatusId: Int = getColumnIndexOrThrow(_stmt, "upload_status_id")
      val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
      val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
      val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updated_at_millis")
      val _result: SubactivityEvidenceApoloEntity?
      if (_stmt.step()) {
        val _tmpLocalId: Long?
        if (_stmt.isNull(_columnIndexOfLocalId)) {
          _tmpLocalId = null
        } else {
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
        }
        val _tmpServerId: Long?
        if (_stmt.isNull(_columnIndexOfServerId)) {
          _tmpServerId = null
        } else {
          _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
        }
        val _tmpSubactivityId: Long
        _tmpSubactivityId = _stmt.getLong(_columnIndexOfSubactivityId)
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
        val _tmpAiApproved: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfAiApproved)) {
          _tmp = null
        } else {
          // Any nonzero stored value reads back as true, so a stored 2 yields true, 0 yields false
          // and NULL yields null.
          _tmp = _stmt.getLong(_columnIndexOfAiApproved).toInt()
        }
        _tmpAiApproved = _tmp?.let { it != 0 }
        val _tmpUploadStatusId: Long
        _tmpUploadStatusId = _stmt.getLong(_columnIndexOfUploadStatusId)
        val _tmpError_1: String?
        if (_stmt.isNull(_columnIndexOfError)) {
          _tmpError_1 = null
        } else {
          _tmpError_1 = _stmt.getText(_columnIndexOfError)
        }
        val _tmpCreatedAtMillis: Long
        _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
        val _tmpUpdatedAtMillis: Long?
        if (_stmt.isNull(_columnIndexOfUpdatedAtMillis)) {
          _tmpUpdatedAtMillis = null
        } else {
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
        }
        // Constructor arguments are positional and must follow the entity's declared parameter
        // order.
        _result = SubactivityEvidenceApoloEntity(_tmpLocalId,_tmpServerId,_tmpSubactivityId,_tmpUrl,_tmpFileUri,_tmpComment,_tmpAiApproved,_tmpUploadStatusId,_tmpError_1,_tmpCreatedAtMillis,_tmpUpdatedAtMillis)
      } else {
        _result = null
      }
      _result
    } finally {
      // Closing in finally releases the statement even when binding or reading throws.
      _stmt.close()
    }
  }

  /**
   * Returns every row of one subactivity, or an empty list when it has none.
   */
  public override suspend fun getBySubactivityId(subactivityId: Long): List<SubactivityEvidenceApoloEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "\n        SELECT * FROM apolo_subactivity_evidence\n        WHERE subactivity_id = ?\n        ORDER BY created_at_millis ASC, local_id ASC\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, subactivityId)
      val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
      val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
      val _columnIndexOfSubactivityId: Int = getColumnIndexOrThrow(_stmt, "subactivity_id")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfFileUri: Int = getColumnIndexOrThrow(_stmt, "file_uri")
      val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
      val _columnIndexOfAiApproved: Int = getColumnIndexOrThrow(_stmt, "ai_approved")
      val _columnIndexOfUploadStatusId: Int = getColumnIndexOrThrow(_stmt, "upload_status_id")
      val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
      val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
      val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updated_at_millis")
      val _result: MutableList<SubactivityEvidenceApoloEntity> = mutableListOf()
      // Each step advances to the next row until the result is exhausted, building one entity per
      // row.
      while (_stmt.step()) {
        val _item: SubactivityEvidenceApoloEntity
        val _tmpLocalId: Long?
        if (_stmt.isNull(_columnIndexOfLocalId)) {
          _tmpLocalId = null
        } else {
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
        }
        val _tmpServerId: Long?
        if (_stmt.isNull(_columnIndexOfServerId)) {
          _tmpServerId = null
        } else {
          _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
        }
        val _tmpSubactivityId: Long
        _tmpSubactivityId = _stmt.getLong(_columnIndexOfSubactivityId)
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
        val _tmpAiApproved: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfAiApproved)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfAiApproved).toInt()
        }
        _tmpAiApproved = _tmp?.let { it != 0 }
        val _tmpUploadStatusId: Long
        _tmpUploadStatusId = _stmt.getLong(_columnIndexOfUploadStatusId)
        val _tmpError: String?
        if (_stmt.isNull(_columnIndexOfError)) {
          _tmpError = null
        } else {
          _tmpError = _stmt.getText(_columnIndexOfError)
        }
        val _tmpCreatedAtMillis: Long
        _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
        val _tmpUpdatedAtMillis: Long?
        if (_stmt.isNull(_columnIndexOfUpdatedAtMillis)) {
          _tmpUpdatedAtMillis = null
        } else {
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
        }
        _item = SubactivityEvidenceApoloEntity(_tmpLocalId,_tmpServerId,_tmpSubactivityId,_tmpUrl,_tmpFileUri,_tmpComment,_tmpAiApproved,_tmpUploadStatusId,_tmpError,_tmpCreatedAtMillis,_tmpUpdatedAtMillis)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only rows whose url is present and not an empty string are returned; a url that is NULL or ''
   * is skipped, while one holding a single space is kept.
   */
  public override suspend fun getUploadedBySubactivityId(subactivityId: Long): List<SubactivityEvidenceApoloEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "\n        SELECT * FROM apolo_subactivity_evidence\n        WHERE subactivity_id = ? AND url IS NOT NULL AND url != ''\n        ORDER BY created_at_millis ASC, local_id ASC\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, subactivityId)
      val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
      val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
      val _columnIndexOfSubactivityId: Int = getColumnIndexOrThrow(_stmt, "subactivity_id")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfFileUri: Int = getColumnIndexOrThrow(_stmt, "file_uri")
      val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
      val _columnIndexOfAiApproved: Int = getColumnIndexOrThrow(_stmt, "ai_approved")
      val _columnIndexOfUploadStatusId: Int = getColumnIndexOrThrow(_stmt, "upload_status_id")
      val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
      val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
      val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updated_at_millis")
      val _result: MutableList<SubactivityEvidenceApoloEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: SubactivityEvidenceApoloEntity
        val _tmpLocalId: Long?
        if (_stmt.isNull(_columnIndexOfLocalId)) {
          _tmpLocalId = null
        } else {
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
        }
        val _tmpServerId: Long?
        if (_stmt.isNull(_columnIndexOfServerId)) {
          _tmpServerId = null
        } else {
          _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
        }
        val _tmpSubactivityId: Long
        _tmpSubactivityId = _stmt.getLong(_columnIndexOfSubactivityId)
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
        val _tmpAiApproved: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfAiApproved)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfAiApproved).toInt()
        }
        _tmpAiApproved = _tmp?.let { it != 0 }
        val _tmpUploadStatusId: Long
        _tmpUploadStatusId = _stmt.getLong(_columnIndexOfUploadStatusId)
        val _tmpError: String?
        if (_stmt.isNull(_columnIndexOfError)) {
          _tmpError = null
        } else {
          _tmpError = _stmt.getText(_columnIndexOfError)
        }
        val _tmpCreatedAtMillis: Long
        _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
        val _tmpUpdatedAtMillis: Long?
        if (_stmt.isNull(_columnIndexOfUpdatedAtMillis)) {
          _tmpUpdatedAtMillis = null
        } else {
          _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
        }
        _item = SubactivityEvidenceApoloEntity(_tmpLocalId,_tmpServerId,_tmpSubactivityId,_tmpUrl,_tmpFileUri,_tmpComment,_tmpAiApproved,_tmpUploadStatusId,_tmpError,_tmpCreatedAtMillis,_tmpUpdatedAtMillis)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Not suspending: the query runs only when the returned Flow is collected.
   */
  public override fun observeBySubactivityId(subactivityId: Long): Flow<List<SubactivityEvidenceApoloEntity>> {
    val _sql: String = "\n        SELECT * FROM apolo_subactivity_evidence\n        WHERE subactivity_id = ?\n        ORDER BY created_at_millis ASC, local_id ASC\n    "
    // The table name registers this query with Room's invalidation tracking, so every committed
    // write to apolo_subactivity_evidence triggers a fresh run and a new list emission; false
    // means each run is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("apolo_subactivity_evidence"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, subactivityId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfSubactivityId: Int = getColumnIndexOrThrow(_stmt, "subactivity_id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileUri: Int = getColumnIndexOrThrow(_stmt, "file_uri")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfAiApproved: Int = getColumnIndexOrThrow(_stmt, "ai_approved")
        val _columnIndexOfUploadStatusId: Int = getColumnIndexOrThrow(_stmt, "upload_status_id")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updated_at_millis")
        val _result: MutableList<SubactivityEvidenceApoloEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SubactivityEvidenceApoloEntity
          val _tmpLocalId: Long?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
          }
          val _tmpServerId: Long?
          if (_stmt.isNull(_columnIndexOfServerId)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
          }
          val _tmpSubactivityId: Long
          _tmpSubactivityId = _stmt.getLong(_columnIndexOfSubactivityId)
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
          val _tmpAiApproved: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfAiApproved)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfAiApproved).toInt()
          }
          _tmpAiApproved = _tmp?.let { it != 0 }
          val _tmpUploadStatusId: Long
          _tmpUploadStatusId = _stmt.getLong(_columnIndexOfUploadStatusId)
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpUpdatedAtMillis: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAtMillis)) {
            _tmpUpdatedAtMillis = null
          } else {
            _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
          }
          _item = SubactivityEvidenceApoloEntity(_tmpLocalId,_tmpServerId,_tmpSubactivityId,_tmpUrl,_tmpFileUri,_tmpComment,_tmpAiApproved,_tmpUploadStatusId,_tmpError,_tmpCreatedAtMillis,_tmpUpdatedAtMillis)
          _result.add(_item)
        }
        // The lambda's last expression is the value the Flow emits for this run.
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * The SQL is assembled before the connection is opened because the number of placeholders
   * depends on the two list sizes.
   */
  public override suspend fun deleteLocalEvidencesByUrls(subactivityIds: List<Long>, urls: List<String>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n        DELETE FROM apolo_subactivity_evidence\n        WHERE subactivity_id IN (")
    val _inputSize: Int = subactivityIds.size
    // One placeholder per subactivity id; the count here must match the binding loop below or
    // positions shift.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    // Limits the delete to rows with no server_id, so server-backed rows with a matching url are
    // left alone.
    _stringBuilder.append("          AND server_id IS NULL")
    _stringBuilder.append("\n")
    // A row with a NULL url never matches an IN list, so it is never deleted by this method.
    _stringBuilder.append("          AND url IN (")
    val _inputSize_1: Int = urls.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Subactivity ids take positions 1 through n.
        var _argIndex: Int = 1
        for (_item: Long in subactivityIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // Url positions start right after the ids: with 2 ids and 3 urls the ids use 1 and 2 and
        // the urls use 3, 4 and 5.
        var _argIndex_1: Int = 1 + _inputSize
        for (_item_1: String in urls) {
          _stmt.bindText(_argIndex_1, _item_1)
          _argIndex_1++
        }
        // A DELETE produces no result rows, so one step runs the whole statement.
        _stmt.step()
        // Reads the change count of the statement just run, which becomes the method's return
        // value.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counterpart of deleteLocalEvidencesBySubactivityId across many subactivities: it removes only
   * server-backed rows and keeps local-only ones.
   */
  public override suspend fun deleteServerEvidencesBySubactivityIds(subactivityIds: List<Long>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM apolo_subactivity_evidence WHERE subactivity_id IN (")
    val _inputSize: Int = subactivityIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND server_id IS NOT NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Ids are bound in list order at positions 1 through n, matching the placeholders appended
        // above.
        var _argIndex: Int = 1
        for (_item: Long in subactivityIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches on server_id, so rows without one are never touched, and every row sharing the given
   * server_id is updated, with the count returned.
   */
  public override suspend fun updateApprovalByServerId(
    serverId: Long,
    aiApproved: Boolean?,
    comment: String?,
    updatedAtMillis: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "\n        UPDATE apolo_subactivity_evidence SET\n            ai_approved = CASE WHEN ? IS NULL THEN ai_approved ELSE ? END,\n            comment = CASE WHEN ? IS NULL THEN comment ELSE ? END,\n            updated_at_millis = ?\n        WHERE server_id = ?\n    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Positions 1 and 2 carry the same approval value, once for the IS NULL test and once as the
      // new value; with aiApproved false both receive 0 and the column becomes 0.
      val _tmp: Int? = aiApproved?.let { if (it) 1 else 0 }
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp.toLong())
      }
      _argIndex++
      val _tmp_1: Int? = aiApproved?.let { if (it) 1 else 0 }
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
      }
      _argIndex++
      if (comment == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, comment)
      }
      _argIndex++
      if (comment == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, comment)
      }
      _argIndex++
      _stmt.bindLong(_argIndex, updatedAtMillis)
      _argIndex++
      _stmt.bindLong(_argIndex, serverId)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns 1 when a row with that local_id existed and was removed, 0 when none did.
   */
  public override suspend fun deleteByLocalId(localId: Long): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM apolo_subactivity_evidence WHERE local_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, localId)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes only the subactivity's rows that lack a server_id, leaving server-backed rows in
   * place.
   */
  public override suspend fun deleteLocalEvidencesBySubactivityId(subactivityId: Long): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM apolo_subactivity_evidence WHERE subactivity_id = ? AND server_id IS NULL"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, subactivityId)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * The DAO's row mapping needs no type converters because every column is bound and read through
   * plain integer, text or null calls, so the list is empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
