/*
 * Stores and reads traceability evidence rows in the apolo_activity_traceability_evidence table
 * through a RoomDatabase. Writes go through one upsert adapter built in init, which pairs an
 * INSERT with an UPDATE keyed on id; reads and deletes prepare their own SQL. Each method runs
 * inside performSuspending on the connection it is handed, and every prepared statement is closed
 * in a finally block. The nullable aiApproved flag is stored as 1, 0 or NULL and read back the
 * same way.
 */
package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityEvidenceApoloEntity

import kotlin.reflect.KClass

@Suppress("ConvertSecondaryConstructorToPrimary", "UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier")
public class ActivityTraceabilityEvidenceApoloDao_Impl(
    __db: RoomDatabase,
) : ActivityTraceabilityEvidenceApoloDao {
    private val __db: RoomDatabase

    /**
     * Shared by every upsertAll call; holds both the insert half and the update half of the
     * upsert.
     */
    private val __upsertAdapterOfActivityTraceabilityEvidenceApoloEntity:
        EntityUpsertAdapter<ActivityTraceabilityEvidenceApoloEntity>
    init {
        this.__db = __db
        // The upsert adapter first tries the INSERT and, when a row with the same key already
        // exists, runs the UPDATE instead, so both halves must bind the same columns in the same
        // order.
        this.__upsertAdapterOfActivityTraceabilityEvidenceApoloEntity = EntityUpsertAdapter<ActivityTraceabilityEvidenceApoloEntity>(object : EntityInsertAdapter<ActivityTraceabilityEvidenceApoloEntity>() {
            protected override fun createQuery(): String = "INSERT INTO `apolo_activity_traceability_evidence` (`id`,`traceability_id`,`url`,`created_at_millis`,`ai_approved`,`comment`) VALUES (?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEvidenceApoloEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.traceabilityId)
                statement.bindText(3, entity.url)
                statement.bindLong(4, entity.createdAtMillis)
                // Maps the nullable Boolean to SQLite's integer convention: true binds 1, false
                // binds 0 and null binds NULL in the ai_approved column.
                val aiApprovedFlag: Int? = if (entity.aiApproved == null) null else if (entity.aiApproved) 1 else 0
                if (aiApprovedFlag == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, aiApprovedFlag.toLong())
                }
                statement.bindText(6, entity.comment)
            }
        }, object : EntityDeleteOrUpdateAdapter<ActivityTraceabilityEvidenceApoloEntity>() {
            protected override fun createQuery(): String = "UPDATE `apolo_activity_traceability_evidence` SET `id` = ?,`traceability_id` = ?,`url` = ?,`created_at_millis` = ?,`ai_approved` = ?,`comment` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: ActivityTraceabilityEvidenceApoloEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.traceabilityId)
                statement.bindText(3, entity.url)
                statement.bindLong(4, entity.createdAtMillis)
                val aiApprovedFlag: Int? = if (entity.aiApproved == null) null else if (entity.aiApproved) 1 else 0
                if (aiApprovedFlag == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, aiApprovedFlag.toLong())
                }
                statement.bindText(6, entity.comment)
                // The seventh placeholder is the WHERE id, so the row is matched by the same id
                // that the first placeholder writes back.
                statement.bindLong(7, entity.id)
            }
        })
    }

    /**
     * Runs as a writable transaction, so a failure part way through rolls back the rows already
     * written; an empty list writes nothing.
     */
    public override suspend fun upsertAll(evidences: List<ActivityTraceabilityEvidenceApoloEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfActivityTraceabilityEvidenceApoloEntity.upsert(_connection, evidences)
    }

    public override suspend fun getByTraceabilityId(traceabilityId: Long): List<ActivityTraceabilityEvidenceApoloEntity> {
        val _sql: String = "SELECT * FROM apolo_activity_traceability_evidence WHERE traceability_id = ?"
        // Read-only and outside a transaction, since the single SELECT needs neither.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, traceabilityId)
                // Columns are looked up by name because SELECT * gives no fixed order; a missing
                // column throws before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTraceabilityId: Int = getColumnIndexOrThrow(_stmt, "traceability_id")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
                val _columnIndexOfAiApproved: Int = getColumnIndexOrThrow(_stmt, "ai_approved")
                val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
                val _result: MutableList<ActivityTraceabilityEvidenceApoloEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ActivityTraceabilityEvidenceApoloEntity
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
                    // Reads ai_approved back: NULL stays null, 0 becomes false and any other
                    // value, such as 1, becomes true.
                    _tmpAiApproved = _tmp?.let { it != 0 }
                    val _tmpComment: String
                    _tmpComment = _stmt.getText(_columnIndexOfComment)
                    _item = ActivityTraceabilityEvidenceApoloEntity(id = _tmpId, traceabilityId = _tmpTraceabilityId, url = _tmpUrl, createdAtMillis = _tmpCreatedAtMillis, aiApproved = _tmpAiApproved, comment = _tmpComment)
                    _result.add(_item)
                }
                // Empty when no row has the given traceability id.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every evidence row whose traceability_id is in the list and returns how many rows
     * were removed.
     */
    public override suspend fun deleteByTraceabilityIds(traceabilityIds: List<Long>): Int {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM apolo_activity_traceability_evidence WHERE traceability_id IN (")
        val _inputSize: Int = traceabilityIds.size
        // Adds one comma-separated placeholder per id, so three ids give IN (?,?,?); the count
        // must match the binds below.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: Long in traceabilityIds) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
                // The DELETE reports nothing through step, so the result comes from the
                // connection's changed-row count, which for this single statement is the number of
                // rows removed.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Empty because every entity column maps directly to a Long, a String or a nullable
         * Boolean.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
