/*
 * Stores and reads ActivityEvidenceLocalEntity rows in the sub_activity_evidence_local SQLite
 * table through Room, mapping each of the twelve entity properties to one column. Four statement
 * adapters are built once in init and hold the SQL text and column binding for the entity-level
 * insert-or-replace, insert-or-ignore, delete and update calls. The query and bulk-delete methods
 * prepare their own SQL on each call. Every public method runs inside performSuspending on the
 * same RoomDatabase: reads run read-only without a transaction, and writes run inside a
 * transaction. Each statement prepared in this class is closed in a finally block, so an exception
 * from a bind or a step does not leave it open.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity

import kotlin.reflect.KClass

/**
 * Implements ActivityEvidencesLocalDao against the one RoomDatabase passed to the constructor.
 * Every field is assigned once in init and never reassigned, so the object holds no state that
 * changes between calls.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
class ActivityEvidencesLocalDao_Impl(
    __db: RoomDatabase,
) : ActivityEvidencesLocalDao {
    /**
     * Database that every method passes to performSuspending, which supplies the connection the
     * statements run on.
     */
    private val __db: RoomDatabase

    /**
     * Adapter used by insertAll. Its SQL is INSERT OR REPLACE, so a row that clashes on a unique
     * or primary key replaces the stored row instead of failing.
     */
    private val __insertAdapterOfActivityEvidenceLocalEntity: EntityInsertAdapter<ActivityEvidenceLocalEntity>

    /**
     * Adapter used by insert. It has the same columns and binding as the adapter above, but its
     * SQL is INSERT OR IGNORE, so on a key clash the stored row stays and the new row is dropped
     * without an error.
     */
    private val __insertAdapterOfActivityEvidenceLocalEntity_1: EntityInsertAdapter<ActivityEvidenceLocalEntity>

    /**
     * Adapter used by delete. It matches rows by local_id only, so every other property of the
     * passed entity has no effect.
     */
    private val __deleteAdapterOfActivityEvidenceLocalEntity: EntityDeleteOrUpdateAdapter<ActivityEvidenceLocalEntity>

    /**
     * Adapter used by update. It rewrites all twelve columns of the row whose local_id equals the
     * entity's localId.
     */
    private val __updateAdapterOfActivityEvidenceLocalEntity: EntityDeleteOrUpdateAdapter<ActivityEvidenceLocalEntity>

    /**
     * Each adapter's bind must fill the placeholders in the exact order of the column list in its
     * createQuery text, counting from 1. Reordering a column in one place and not the other would
     * write values into the wrong columns.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfActivityEvidenceLocalEntity = object : EntityInsertAdapter<ActivityEvidenceLocalEntity>() {
            // The column list names all twelve columns explicitly, so this insert does not depend
            // on the physical column order of the table.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `sub_activity_evidence_local` (`local_id`,`sub_activity_id`,`id360`,`url`,`file_uri`,`comment`,`status_id`,`percentage_ia`,`error`,`exist_person`,`create_at`,`update_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds the properties to placeholders 1 to 12 in column-list order. Nullable
            // properties go through a null check and become SQL NULL when absent; non-null
            // properties are bound directly.
            protected override fun bind(
                statement: SQLiteStatement,
                entity: ActivityEvidenceLocalEntity,
            ) {
                val _tmpLocalId: Long? = entity.localId
                if (_tmpLocalId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpLocalId)
                }
                statement.bindLong(2, entity.subActivityId)
                statement.bindText(3, entity.id360)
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
                // comment, id360, statusId, subActivityId and createAt are non-null in the entity,
                // so they are bound without a null branch.
                statement.bindText(6, entity.comment)
                statement.bindLong(7, entity.statusId)
                statement.bindDouble(8, entity.percentageIA)
                val _tmpError: String? = entity.error
                if (_tmpError == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpError)
                }
                // SQLite has no boolean type, so existPerson is stored as 1 for true and 0 for
                // false. The readers below map any non-zero value back to true.
                val _tmp: Int = if (entity.existPerson) 1 else 0
                statement.bindLong(10, _tmp.toLong())
                statement.bindLong(11, entity.createAt)
                val _tmpUpdateAt: Long? = entity.updateAt
                if (_tmpUpdateAt == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, _tmpUpdateAt)
                }
            }
        }
        // The binding is identical to the replacing adapter; only the conflict clause in the SQL
        // differs. A change to the column list has to be made in both adapters, and in the update
        // adapter too.
        this.__insertAdapterOfActivityEvidenceLocalEntity_1 = object :
            EntityInsertAdapter<ActivityEvidenceLocalEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `sub_activity_evidence_local` (`local_id`,`sub_activity_id`,`id360`,`url`,`file_uri`,`comment`,`status_id`,`percentage_ia`,`error`,`exist_person`,`create_at`,`update_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds the same twelve placeholders, in the same order, as the replacing adapter.
            protected override fun bind(
                statement: SQLiteStatement,
                entity: ActivityEvidenceLocalEntity,
            ) {
                val _tmpLocalId: Long? = entity.localId
                if (_tmpLocalId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpLocalId)
                }
                statement.bindLong(2, entity.subActivityId)
                statement.bindText(3, entity.id360)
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
                statement.bindLong(7, entity.statusId)
                statement.bindDouble(8, entity.percentageIA)
                val _tmpError: String? = entity.error
                if (_tmpError == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpError)
                }
                val _tmp: Int = if (entity.existPerson) 1 else 0
                statement.bindLong(10, _tmp.toLong())
                statement.bindLong(11, entity.createAt)
                val _tmpUpdateAt: Long? = entity.updateAt
                if (_tmpUpdateAt == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, _tmpUpdateAt)
                }
            }
        }
        // A null localId binds NULL, and in SQL local_id = NULL is never true. Deleting an entity
        // without a localId therefore removes no row, and handle reports 0.
        this.__deleteAdapterOfActivityEvidenceLocalEntity = object :
            EntityDeleteOrUpdateAdapter<ActivityEvidenceLocalEntity>() {
            protected override fun createQuery(): String =
                "DELETE FROM `sub_activity_evidence_local` WHERE `local_id` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: ActivityEvidenceLocalEntity,
            ) {
                val _tmpLocalId: Long? = entity.localId
                if (_tmpLocalId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpLocalId)
                }
            }
        }
        this.__updateAdapterOfActivityEvidenceLocalEntity = object :
            EntityDeleteOrUpdateAdapter<ActivityEvidenceLocalEntity>() {
            // UPDATE OR ABORT makes a constraint violation abort this statement and throw to the
            // caller. The surrounding transaction is then not committed.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `sub_activity_evidence_local` SET `local_id` = ?,`sub_activity_id` = ?,`id360` = ?,`url` = ?,`file_uri` = ?,`comment` = ?,`status_id` = ?,`percentage_ia` = ?,`error` = ?,`exist_person` = ?,`create_at` = ?,`update_at` = ? WHERE `local_id` = ?"

            // Placeholders 1 to 12 are the SET values and placeholder 13 is the WHERE key. Both
            // the first and the last take the entity's localId, so this adapter never changes a
            // row's key.
            protected override fun bind(
                statement: SQLiteStatement,
                entity: ActivityEvidenceLocalEntity,
            ) {
                val _tmpLocalId: Long? = entity.localId
                if (_tmpLocalId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpLocalId)
                }
                statement.bindLong(2, entity.subActivityId)
                statement.bindText(3, entity.id360)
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
                statement.bindLong(7, entity.statusId)
                statement.bindDouble(8, entity.percentageIA)
                val _tmpError: String? = entity.error
                if (_tmpError == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpError)
                }
                val _tmp: Int = if (entity.existPerson) 1 else 0
                statement.bindLong(10, _tmp.toLong())
                statement.bindLong(11, entity.createAt)
                val _tmpUpdateAt: Long? = entity.updateAt
                if (_tmpUpdateAt == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, _tmpUpdateAt)
                }
                // localId is read a second time for the WHERE placeholder. With a null localId no
                // row matches, and the update counts 0 rows.
                val _tmpLocalId_1: Long? = entity.localId
                if (_tmpLocalId_1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, _tmpLocalId_1)
                }
            }
        }
    }

    /**
     * Inserts the whole array inside one transaction and returns one row id per entity, in array
     * order. An empty array inserts nothing and returns an empty list.
     */
    public override suspend fun insertAll(activityEvidenceLocalEntity: Array<out ActivityEvidenceLocalEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfActivityEvidenceLocalEntity.insertAndReturnIdsList(
            _connection,activityEvidenceLocalEntity,
        )
    }

    /**
     * Unlike insertAll, this uses the IGNORE adapter, so an entity whose key already exists leaves
     * the stored row unchanged. It returns the id that insertAndReturnId reads back after the
     * statement.
     */
    public override suspend fun insert(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfActivityEvidenceLocalEntity_1.insertAndReturnId(
            _connection,activityEvidenceLocalEntity,
        )
    }

    /**
     * Returns the number of rows removed. The count is 0 when no row has the entity's localId.
     */
    public override suspend fun delete(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity): Int = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfActivityEvidenceLocalEntity.handle(_connection, activityEvidenceLocalEntity)
    }

    /**
     * Returns the number of rows rewritten. The count is 0 when no row has the entity's localId,
     * so nothing is inserted as a fallback.
     */
    public override suspend fun update(activityEvidenceLocalEntity: ActivityEvidenceLocalEntity): Int = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfActivityEvidenceLocalEntity.handle(_connection, activityEvidenceLocalEntity)
    }

    /**
     * Reads at most one row by local_id on a read-only connection without a transaction. Returns
     * null when no row matches.
     */
    public override suspend fun getByLocalId(localId: Long): ActivityEvidenceLocalEntity? {
        // trimMargin strips each line up to and including its '|' margin, so the text sent to
        // SQLite carries only the query and its line breaks.
        val _sql: String = """
        |
        |        SELECT *  FROM sub_activity_evidence_local
        |        WHERE local_id = ?
        |        LIMIT 1
        |    
        """.trimMargin()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, localId)
                // Columns are looked up by name in the SELECT * result. A name absent from the
                // result throws here instead of reading the wrong slot, so the table must keep
                // these twelve column names.
                val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
                val _columnIndexOfSubActivityId: Int = getColumnIndexOrThrow(_stmt, "sub_activity_id")
                val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfFileUri: Int = getColumnIndexOrThrow(_stmt, "file_uri")
                val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
                val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
                val _columnIndexOfPercentageIA: Int = getColumnIndexOrThrow(_stmt, "percentage_ia")
                val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
                val _columnIndexOfExistPerson: Int = getColumnIndexOrThrow(_stmt, "exist_person")
                val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
                val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
                val _result: ActivityEvidenceLocalEntity?
                if (_stmt.step()) {
                    val _tmpLocalId: Long?
                    if (_stmt.isNull(_columnIndexOfLocalId)) {
                        _tmpLocalId = null
                    } else {
                        _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
                    }
                    val _tmpSubActivityId: Long
                    // Columns behind non-null properties are read with no null check; the code
                    // relies on them always holding a value.
                    _tmpSubActivityId = _stmt.getLong(_columnIndexOfSubActivityId)
                    val _tmpId360: String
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
                    val _tmpPercentageIA: Double
                    _tmpPercentageIA = _stmt.getDouble(_columnIndexOfPercentageIA)
                    val _tmpError: String?
                    if (_stmt.isNull(_columnIndexOfError)) {
                        _tmpError = null
                    } else {
                        _tmpError = _stmt.getText(_columnIndexOfError)
                    }
                    val _tmpExistPerson: Boolean
                    val _tmp: Int
                    // Reverses the boolean encoding. For example, a stored 1 gives true and a
                    // stored 0 gives false.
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
                    // Arguments are positional, so their order must match the parameter order of
                    // the entity's constructor.
                    _result = ActivityEvidenceLocalEntity(_tmpLocalId,_tmpSubActivityId,_tmpId360,_tmpUrl,_tmpFileUri,_tmpComment,_tmpStatusId,_tmpPercentageIA,_tmpError,_tmpExistPerson,_tmpCreateAt,_tmpUpdateAt)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement on both the normal path and
                // the exception path.
                _stmt.close()
            }
        }
    }

    /**
     * Returns every row of one sub-activity whose status_id is -1. The query has no ORDER BY, so
     * rows come in whatever order SQLite yields them. With no match, the result is an empty list,
     * never null.
     */
    public override suspend fun getBySubActivityAndStatusLocal(subActivityId: Long): List<ActivityEvidenceLocalEntity> {
        val _sql: String = """
        |
        |        SELECT *  FROM sub_activity_evidence_local
        |        WHERE sub_activity_id = ? AND status_id = -1 
        |    
        """.trimMargin()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, subActivityId)
                val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
                val _columnIndexOfSubActivityId: Int = getColumnIndexOrThrow(_stmt, "sub_activity_id")
                val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfFileUri: Int = getColumnIndexOrThrow(_stmt, "file_uri")
                val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
                val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
                val _columnIndexOfPercentageIA: Int = getColumnIndexOrThrow(_stmt, "percentage_ia")
                val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
                val _columnIndexOfExistPerson: Int = getColumnIndexOrThrow(_stmt, "exist_person")
                val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
                val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
                // A fresh list is created on each call and stays empty when the loop finds no row.
                val _result: MutableList<ActivityEvidenceLocalEntity> = mutableListOf()
                // Steps until the result set is exhausted and builds one entity per row. The
                // mapping inside repeats the one in getByLocalId and has to change together with
                // it.
                while (_stmt.step()) {
                    val _item: ActivityEvidenceLocalEntity
                    val _tmpLocalId: Long?
                    if (_stmt.isNull(_columnIndexOfLocalId)) {
                        _tmpLocalId = null
                    } else {
                        _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
                    }
                    val _tmpSubActivityId: Long
                    _tmpSubActivityId = _stmt.getLong(_columnIndexOfSubActivityId)
                    val _tmpId360: String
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
                    val _tmpPercentageIA: Double
                    _tmpPercentageIA = _stmt.getDouble(_columnIndexOfPercentageIA)
                    val _tmpError: String?
                    if (_stmt.isNull(_columnIndexOfError)) {
                        _tmpError = null
                    } else {
                        _tmpError = _stmt.getText(_columnIndexOfError)
                    }
                    val _tmpExistPerson: Boolean
                    val _tmp: Int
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
                    _item = ActivityEvidenceLocalEntity(_tmpLocalId,_tmpSubActivityId,_tmpId360,_tmpUrl,_tmpFileUri,_tmpComment,_tmpStatusId,_tmpPercentageIA,_tmpError,_tmpExistPerson,_tmpCreateAt,_tmpUpdateAt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Uses the same row mapping as getBySubActivityAndStatusLocal but applies no status filter, so
     * it returns all rows of the sub-activity.
     */
    public override suspend fun getBySubActivity(subActivityId: Long): List<ActivityEvidenceLocalEntity> {
        val _sql: String = """
        |
        |        SELECT *  FROM sub_activity_evidence_local
        |        WHERE sub_activity_id = ?
        |    
        """.trimMargin()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, subActivityId)
                val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
                val _columnIndexOfSubActivityId: Int = getColumnIndexOrThrow(_stmt, "sub_activity_id")
                val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfFileUri: Int = getColumnIndexOrThrow(_stmt, "file_uri")
                val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
                val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
                val _columnIndexOfPercentageIA: Int = getColumnIndexOrThrow(_stmt, "percentage_ia")
                val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
                val _columnIndexOfExistPerson: Int = getColumnIndexOrThrow(_stmt, "exist_person")
                val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
                val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
                val _result: MutableList<ActivityEvidenceLocalEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ActivityEvidenceLocalEntity
                    val _tmpLocalId: Long?
                    if (_stmt.isNull(_columnIndexOfLocalId)) {
                        _tmpLocalId = null
                    } else {
                        _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId)
                    }
                    val _tmpSubActivityId: Long
                    _tmpSubActivityId = _stmt.getLong(_columnIndexOfSubActivityId)
                    val _tmpId360: String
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
                    val _tmpPercentageIA: Double
                    _tmpPercentageIA = _stmt.getDouble(_columnIndexOfPercentageIA)
                    val _tmpError: String?
                    if (_stmt.isNull(_columnIndexOfError)) {
                        _tmpError = null
                    } else {
                        _tmpError = _stmt.getText(_columnIndexOfError)
                    }
                    val _tmpExistPerson: Boolean
                    val _tmp: Int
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
                    _item = ActivityEvidenceLocalEntity(_tmpLocalId,_tmpSubActivityId,_tmpId360,_tmpUrl,_tmpFileUri,_tmpComment,_tmpStatusId,_tmpPercentageIA,_tmpError,_tmpExistPerson,_tmpCreateAt,_tmpUpdateAt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes rows whose status_id is anything other than -1, across several sub-activities in one
     * statement. Rows with -1 remain; deleteOnlyStatusLocalBySubActivityId removes those, for one
     * sub-activity at a time.
     */
    public override suspend fun deleteAllWithoutStatusLocalBySubActivity(subActivityId: List<Long>): Int {
        // The SQL is built on each call because the IN list needs one placeholder per id, so it
        // cannot be a fixed string.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        DELETE FROM sub_activity_evidence_local")
        _stringBuilder.append("\n")
        _stringBuilder.append("        WHERE status_id != -1 AND sub_activity_id IN (")
        val _inputSize: Int = subActivityId.size
        // For example, the list [7, 9] produces IN (?,?), and the loop below binds 7 at index 1
        // and 9 at index 2. An empty list produces IN (), which SQLite accepts and treats as
        // matching nothing, so 0 rows are deleted.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("    ")
        val _sql: String = _stringBuilder.toString()
        // The delete runs in a transaction, so either all matching rows are removed or none are.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Binding follows list order, so placeholder i holds the i-th id. A repeated id
                // only repeats a value in the IN test, and each matching row is still deleted
                // once.
                for (_item in subActivityId) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                // A DELETE returns no rows, so a single step runs it to completion.
                _stmt.step()
                val _result: Int
                // getTotalChangedRows reports the rows changed by the latest statement on this
                // connection. It must therefore run after step and on the same connection.
                _result = getTotalChangedRows(_connection)
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes only the rows with status_id -1 for one sub-activity and returns how many were
     * deleted. It complements deleteAllWithoutStatusLocalBySubActivity.
     */
    public override suspend fun deleteOnlyStatusLocalBySubActivityId(subActivityId: Long): Int {
        val _sql: String = """
        |
        |        DELETE FROM sub_activity_evidence_local
        |        WHERE sub_activity_id = ? AND status_id = -1
        |    
        """.trimMargin()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The one placeholder is the sub-activity id; the -1 is written into the SQL text
                // itself.
                _stmt.bindLong(_argIndex, subActivityId)
                _stmt.step()
                val _result: Int
                _result = getTotalChangedRows(_connection)
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Changes only status_id and percentage_ia of one row; update_at and every other column keep
     * their stored values. Returns the number of rows changed, which is 0 when localId matches no
     * row.
     */
    public override suspend fun updateStatusIA(
        localId: Long,
        evidenceStatusId: Long,
        percentageIA: Double,
    ): Int {
        val _sql: String = """
        |
        |        UPDATE sub_activity_evidence_local
        |        SET status_id = ?, percentage_ia = ? 
        |        WHERE local_id = ?
        |    
        """.trimMargin()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Bind indexes follow the SQL, not the order of the method's parameters. For
                // example, localId 5, evidenceStatusId 2 and percentageIA 0.8 bind 2 at index 1,
                // 0.8 at index 2 and 5 at index 3.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, evidenceStatusId)
                _argIndex = 2
                _stmt.bindDouble(_argIndex, percentageIA)
                _argIndex = 3
                _stmt.bindLong(_argIndex, localId)
                _stmt.step()
                val _result: Int
                _result = getTotalChangedRows(_connection)
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The list is empty because every property maps directly to a SQLite integer, real or text
     * value, so no type converter class is needed.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = listOf()
    }
}
