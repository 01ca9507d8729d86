/*
 * Stores, reads and watches rows of the apolo_subactivity table through a RoomDatabase, turning
 * each row into a SubactivityApoloEntity and back by binding or reading its 24 columns in one
 * fixed order. Writes go through three statement adapters built once in init: insert-or-ignore,
 * update-or-abort, and an insert-then-update upsert. Reads and deletes prepare their SQL on each
 * call and close the statement in a finally block. Relation reads first collect the selected
 * subactivity ids and rewind the cursor. They then load the matching evidence and traceability
 * rows in bulk through two private helpers, and walk the cursor again to pair each subactivity
 * with its lists.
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
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityEvidenceApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityTraceabilityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.SubactivityWithEvidencesApoloRelation

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements SubactivityApoloDao against one RoomDatabase. Every SQL string here names
 * apolo_subactivity columns by hand. A renamed or added column in SubactivityApoloEntity therefore
 * has to be mirrored in each adapter's column list, each bind position and each read block.
 * Otherwise getColumnIndexOrThrow fails on reads, and writes place values in the wrong columns.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_NULLABLE")
public class SubactivityApoloDao_Impl(
  __db: RoomDatabase,
) : SubactivityApoloDao {
  /**
   * The database handle used by every method. Each call borrows a connection through
   * performSuspending, performInTransactionSuspending or createFlow, and no connection is stored
   * in a field between calls.
   */
  private val __db: RoomDatabase

  /**
   * Adapter behind insertMissingForRecovery. Its statement drops rows that hit a constraint
   * instead of failing the whole batch.
   */
  private val __insertAdapterOfSubactivityApoloEntity: EntityInsertAdapter<SubactivityApoloEntity>

  /**
   * Adapter behind updateForRecovery. It rewrites every column of the row whose id equals the
   * entity's id.
   */
  private val __updateAdapterOfSubactivityApoloEntity: EntityDeleteOrUpdateAdapter<SubactivityApoloEntity>

  /**
   * Adapter behind upsert and upsertAll. It pairs a plain insert with a fallback update for rows
   * whose key is already taken.
   */
  private val __upsertAdapterOfSubactivityApoloEntity: EntityUpsertAdapter<SubactivityApoloEntity>

  /**
   * Assigns the database and then builds the three adapters. The init block itself opens no
   * connection; the adapters get one only when a write method passes it in.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfSubactivityApoloEntity = object : EntityInsertAdapter<SubactivityApoloEntity>() {
      // nullif(?, 0) stores an id of 0 as NULL, which lets SQLite choose the key when id is the
      // table's integer primary key; any other id is stored as given. OR IGNORE silently drops a
      // row that breaks a primary-key, unique or NOT NULL constraint. For example, inserting ids 5
      // and 6 when 5 already exists adds only 6 and raises no error.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `apolo_subactivity` (`id`,`activity_id`,`subactivity`,`detail`,`is_active`,`created_at_millis`,`readonly`,`require_evidence`,`requires_completion`,`amount_evidence`,`subactivity_help_id`,`activity_type_id`,`id360`,`requires_validation_ia`,`process_ia_id`,`extend_id`,`extend_sku`,`extend_name`,`extend_price`,`extend_promotion_price`,`attachments`,`status_id`,`status`,`status_at_millis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the entity in the exact order of the column list above, positions 1 to 24, because
      // SQLite parameters are 1-based. Moving a line here without changing the SQL stores that
      // value in a different column.
      protected override fun bind(statement: SQLiteStatement, entity: SubactivityApoloEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.activityId)
        statement.bindText(3, entity.subactivity)
        statement.bindText(4, entity.detail)
        // Booleans are stored as integers, with true as 1 and false as 0. The read paths turn them
        // back by testing != 0.
        val _tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.createdAtMillis)
        val _tmp_1: Int = if (entity.readonly) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.requireEvidence) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.requiresCompletion) 1 else 0
        statement.bindLong(9, _tmp_3.toLong())
        // amountEvidence is an Int widened to Long for binding. Reads narrow it back with toInt(),
        // so a stored value outside the Int range would not come back unchanged.
        statement.bindLong(10, entity.amountEvidence.toLong())
        // Each nullable field picks between bindNull and the typed bind, so a Kotlin null becomes
        // SQL NULL rather than 0 or an empty string. The same pattern covers positions 15 through
        // 20.
        val _tmpSubactivityHelpId: Long? = entity.subactivityHelpId
        if (_tmpSubactivityHelpId == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpSubactivityHelpId)
        }
        statement.bindLong(12, entity.activityTypeId)
        statement.bindLong(13, entity.id360)
        val _tmp_4: Int = if (entity.requiresValidationIa) 1 else 0
        statement.bindLong(14, _tmp_4.toLong())
        val _tmpProcessIaId: Long? = entity.processIaId
        if (_tmpProcessIaId == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpProcessIaId)
        }
        val _tmpExtendId: Long? = entity.extendId
        if (_tmpExtendId == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpExtendId)
        }
        val _tmpExtendSku: String? = entity.extendSku
        if (_tmpExtendSku == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpExtendSku)
        }
        val _tmpExtendName: String? = entity.extendName
        if (_tmpExtendName == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpExtendName)
        }
        val _tmpExtendPrice: Double? = entity.extendPrice
        if (_tmpExtendPrice == null) {
          statement.bindNull(19)
        } else {
          statement.bindDouble(19, _tmpExtendPrice)
        }
        val _tmpExtendPromotionPrice: Double? = entity.extendPromotionPrice
        if (_tmpExtendPromotionPrice == null) {
          statement.bindNull(20)
        } else {
          statement.bindDouble(20, _tmpExtendPromotionPrice)
        }
        // attachments, status_id, status and status_at_millis are bound with no null branch, since
        // the entity exposes them as non-null types.
        statement.bindText(21, entity.attachments)
        statement.bindLong(22, entity.statusId)
        statement.bindText(23, entity.status)
        statement.bindLong(24, entity.statusAtMillis)
      }
    }
    // Update adapter for updateForRecovery. handleMultiple runs this statement once for each
    // entity in the list.
    this.__updateAdapterOfSubactivityApoloEntity = object : EntityDeleteOrUpdateAdapter<SubactivityApoloEntity>() {
      // Every column, id included, is set from the entity, and the row is found by that same id,
      // so the id never changes. An entity whose id has no row updates nothing and raises no
      // error. OR ABORT makes a constraint failure undo just this statement and throw.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `apolo_subactivity` SET `id` = ?,`activity_id` = ?,`subactivity` = ?,`detail` = ?,`is_active` = ?,`created_at_millis` = ?,`readonly` = ?,`require_evidence` = ?,`requires_completion` = ?,`amount_evidence` = ?,`subactivity_help_id` = ?,`activity_type_id` = ?,`id360` = ?,`requires_validation_ia` = ?,`process_ia_id` = ?,`extend_id` = ?,`extend_sku` = ?,`extend_name` = ?,`extend_price` = ?,`extend_promotion_price` = ?,`attachments` = ?,`status_id` = ?,`status` = ?,`status_at_millis` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SubactivityApoloEntity) {
        // The first 24 bindings mirror the insert adapter position for position; only position 25
        // is added.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.activityId)
        statement.bindText(3, entity.subactivity)
        statement.bindText(4, entity.detail)
        val _tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.createdAtMillis)
        val _tmp_1: Int = if (entity.readonly) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.requireEvidence) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.requiresCompletion) 1 else 0
        statement.bindLong(9, _tmp_3.toLong())
        statement.bindLong(10, entity.amountEvidence.toLong())
        val _tmpSubactivityHelpId: Long? = entity.subactivityHelpId
        if (_tmpSubactivityHelpId == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpSubactivityHelpId)
        }
        statement.bindLong(12, entity.activityTypeId)
        statement.bindLong(13, entity.id360)
        val _tmp_4: Int = if (entity.requiresValidationIa) 1 else 0
        statement.bindLong(14, _tmp_4.toLong())
        val _tmpProcessIaId: Long? = entity.processIaId
        if (_tmpProcessIaId == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpProcessIaId)
        }
        val _tmpExtendId: Long? = entity.extendId
        if (_tmpExtendId == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpExtendId)
        }
        val _tmpExtendSku: String? = entity.extendSku
        if (_tmpExtendSku == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpExtendSku)
        }
        val _tmpExtendName: String? = entity.extendName
        if (_tmpExtendName == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpExtendName)
        }
        val _tmpExtendPrice: Double? = entity.extendPrice
        if (_tmpExtendPrice == null) {
          statement.bindNull(19)
        } else {
          statement.bindDouble(19, _tmpExtendPrice)
        }
        val _tmpExtendPromotionPrice: Double? = entity.extendPromotionPrice
        if (_tmpExtendPromotionPrice == null) {
          statement.bindNull(20)
        } else {
          statement.bindDouble(20, _tmpExtendPromotionPrice)
        }
        statement.bindText(21, entity.attachments)
        statement.bindLong(22, entity.statusId)
        statement.bindText(23, entity.status)
        statement.bindLong(24, entity.statusAtMillis)
        // Position 25 fills the WHERE id = ? placeholder with entity.id again, so the SET and
        // WHERE parts name the same row.
        statement.bindLong(25, entity.id)
      }
    }
    // The upsert adapter tries the insert first for each entity. When the insert fails on a
    // primary-key or unique conflict, it runs the update for that same entity instead.
    this.__upsertAdapterOfSubactivityApoloEntity = EntityUpsertAdapter<SubactivityApoloEntity>(object : EntityInsertAdapter<SubactivityApoloEntity>() {
      // This insert has no OR IGNORE, because the conflict has to surface as an error for the
      // upsert adapter to detect it and switch to the update. nullif(?, 0) again stores an id of 0
      // as NULL.
      protected override fun createQuery(): String =
          "INSERT INTO `apolo_subactivity` (`id`,`activity_id`,`subactivity`,`detail`,`is_active`,`created_at_millis`,`readonly`,`require_evidence`,`requires_completion`,`amount_evidence`,`subactivity_help_id`,`activity_type_id`,`id360`,`requires_validation_ia`,`process_ia_id`,`extend_id`,`extend_sku`,`extend_name`,`extend_price`,`extend_promotion_price`,`attachments`,`status_id`,`status`,`status_at_millis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // The same 24 bindings in the same order as the recovery insert. Both blocks must stay
      // aligned with the column list in their SQL.
      protected override fun bind(statement: SQLiteStatement, entity: SubactivityApoloEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.activityId)
        statement.bindText(3, entity.subactivity)
        statement.bindText(4, entity.detail)
        val _tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.createdAtMillis)
        val _tmp_1: Int = if (entity.readonly) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.requireEvidence) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.requiresCompletion) 1 else 0
        statement.bindLong(9, _tmp_3.toLong())
        statement.bindLong(10, entity.amountEvidence.toLong())
        val _tmpSubactivityHelpId: Long? = entity.subactivityHelpId
        if (_tmpSubactivityHelpId == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpSubactivityHelpId)
        }
        statement.bindLong(12, entity.activityTypeId)
        statement.bindLong(13, entity.id360)
        val _tmp_4: Int = if (entity.requiresValidationIa) 1 else 0
        statement.bindLong(14, _tmp_4.toLong())
        val _tmpProcessIaId: Long? = entity.processIaId
        if (_tmpProcessIaId == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpProcessIaId)
        }
        val _tmpExtendId: Long? = entity.extendId
        if (_tmpExtendId == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpExtendId)
        }
        val _tmpExtendSku: String? = entity.extendSku
        if (_tmpExtendSku == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpExtendSku)
        }
        val _tmpExtendName: String? = entity.extendName
        if (_tmpExtendName == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpExtendName)
        }
        val _tmpExtendPrice: Double? = entity.extendPrice
        if (_tmpExtendPrice == null) {
          statement.bindNull(19)
        } else {
          statement.bindDouble(19, _tmpExtendPrice)
        }
        val _tmpExtendPromotionPrice: Double? = entity.extendPromotionPrice
        if (_tmpExtendPromotionPrice == null) {
          statement.bindNull(20)
        } else {
          statement.bindDouble(20, _tmpExtendPromotionPrice)
        }
        statement.bindText(21, entity.attachments)
        statement.bindLong(22, entity.statusId)
        statement.bindText(23, entity.status)
        statement.bindLong(24, entity.statusAtMillis)
      }
    }, object : EntityDeleteOrUpdateAdapter<SubactivityApoloEntity>() {
      // Plain UPDATE keyed on id, reached only for entities whose insert conflicted. It overwrites
      // all 24 columns with the entity's values.
      protected override fun createQuery(): String =
          "UPDATE `apolo_subactivity` SET `id` = ?,`activity_id` = ?,`subactivity` = ?,`detail` = ?,`is_active` = ?,`created_at_millis` = ?,`readonly` = ?,`require_evidence` = ?,`requires_completion` = ?,`amount_evidence` = ?,`subactivity_help_id` = ?,`activity_type_id` = ?,`id360` = ?,`requires_validation_ia` = ?,`process_ia_id` = ?,`extend_id` = ?,`extend_sku` = ?,`extend_name` = ?,`extend_price` = ?,`extend_promotion_price` = ?,`attachments` = ?,`status_id` = ?,`status` = ?,`status_at_millis` = ? WHERE `id` = ?"

      // Positions 1 to 24 match the SET list, and position 25 repeats the id for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: SubactivityApoloEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.activityId)
        statement.bindText(3, entity.subactivity)
        statement.bindText(4, entity.detail)
        val _tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.createdAtMillis)
        val _tmp_1: Int = if (entity.readonly) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.requireEvidence) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.requiresCompletion) 1 else 0
        statement.bindLong(9, _tmp_3.toLong())
        statement.bindLong(10, entity.amountEvidence.toLong())
        val _tmpSubactivityHelpId: Long? = entity.subactivityHelpId
        if (_tmpSubactivityHelpId == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpSubactivityHelpId)
        }
        statement.bindLong(12, entity.activityTypeId)
        statement.bindLong(13, entity.id360)
        val _tmp_4: Int = if (entity.requiresValidationIa) 1 else 0
        statement.bindLong(14, _tmp_4.toLong())
        val _tmpProcessIaId: Long? = entity.processIaId
        if (_tmpProcessIaId == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpProcessIaId)
        }
        val _tmpExtendId: Long? = entity.extendId
        if (_tmpExtendId == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpExtendId)
        }
        val _tmpExtendSku: String? = entity.extendSku
        if (_tmpExtendSku == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpExtendSku)
        }
        val _tmpExtendName: String? = entity.extendName
        if (_tmpExtendName == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpExtendName)
        }
        val _tmpExtendPrice: Double? = entity.extendPrice
        if (_tmpExtendPrice == null) {
          statement.bindNull(19)
        } else {
          statement.bindDouble(19, _tmpExtendPrice)
        }
        val _tmpExtendPromotionPrice: Double? = entity.extendPromotionPrice
        if (_tmpExtendPromotionPrice == null) {
          statement.bindNull(20)
        } else {
          statement.bindDouble(20, _tmpExtendPromotionPrice)
        }
        statement.bindText(21, entity.attachments)
        statement.bindLong(22, entity.statusId)
        statement.bindText(23, entity.status)
        statement.bindLong(24, entity.statusAtMillis)
        // Repeats entity.id so the update targets the row whose insert just conflicted.
        statement.bindLong(25, entity.id)
      }
    })
  }

  /**
   * Runs as a write inside a transaction and inserts each entity in list order. Rows whose
   * non-zero id already exists are skipped by OR IGNORE, so passing the same list twice adds
   * nothing the second time. Entities with id 0 get a fresh row each call, and an empty list
   * inserts nothing.
   */
  public override suspend fun insertMissingForRecovery(subactivities: List<SubactivityApoloEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSubactivityApoloEntity.insert(_connection, subactivities)
  }

  /**
   * All updates run in one write transaction. If one entity's update throws, the updates already
   * applied in the same call are rolled back with it.
   */
  public override suspend fun updateForRecovery(subactivities: List<SubactivityApoloEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSubactivityApoloEntity.handleMultiple(_connection, subactivities)
  }

  /**
   * Runs the interface's own default mergeForRecovery body inside a single transaction. Whatever
   * writes that body makes are committed together, or rolled back together if it throws.
   */
  public override suspend fun mergeForRecovery(subactivities: List<SubactivityApoloEntity>): Unit = performInTransactionSuspending(__db) {
    super@SubactivityApoloDao_Impl.mergeForRecovery(subactivities)
  }

  /**
   * Upserts the vararg entities one by one in a write transaction. Each entity is inserted if its
   * key is free and updated otherwise.
   */
  public override suspend fun upsert(vararg subactivityApoloEntity: SubactivityApoloEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSubactivityApoloEntity.upsert(_connection, subactivityApoloEntity)
  }

  /**
   * List form of upsert, with the same insert-or-update rule. Entities are handled in list order,
   * so when two share a non-zero id, the first is inserted and the second overwrites it.
   */
  public override suspend fun upsertAll(subactivities: List<SubactivityApoloEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSubactivityApoloEntity.upsert(_connection, subactivities)
  }

  /**
   * Reads one subactivity by id and returns null when no row has that id.
   */
  public override suspend fun getById(subactivityId: Long): SubactivityApoloEntity? {
    val _sql: String = "SELECT * FROM apolo_subactivity WHERE id = ?"
    // Read-only and outside a transaction, because a single SELECT needs no transaction to give a
    // consistent row.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, subactivityId)
        // Column positions are looked up by name once, before stepping. getColumnIndexOrThrow
        // fails at once if the table lacks a column the entity needs, rather than letting a later
        // read use a wrong index.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfSubactivity: Int = getColumnIndexOrThrow(_stmt, "subactivity")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfReadonly: Int = getColumnIndexOrThrow(_stmt, "readonly")
        val _columnIndexOfRequireEvidence: Int = getColumnIndexOrThrow(_stmt, "require_evidence")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt, "requires_completion")
        val _columnIndexOfAmountEvidence: Int = getColumnIndexOrThrow(_stmt, "amount_evidence")
        val _columnIndexOfSubactivityHelpId: Int = getColumnIndexOrThrow(_stmt, "subactivity_help_id")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfRequiresValidationIa: Int = getColumnIndexOrThrow(_stmt, "requires_validation_ia")
        val _columnIndexOfProcessIaId: Int = getColumnIndexOrThrow(_stmt, "process_ia_id")
        val _columnIndexOfExtendId: Int = getColumnIndexOrThrow(_stmt, "extend_id")
        val _columnIndexOfExtendSku: Int = getColumnIndexOrThrow(_stmt, "extend_sku")
        val _columnIndexOfExtendName: Int = getColumnIndexOrThrow(_stmt, "extend_name")
        val _columnIndexOfExtendPrice: Int = getColumnIndexOrThrow(_stmt, "extend_price")
        val _columnIndexOfExtendPromotionPrice: Int = getColumnIndexOrThrow(_stmt, "extend_promotion_price")
        val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        // step() is called once here, so only the first matching row is mapped.
        val _result: SubactivityApoloEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpSubactivity: String
          _tmpSubactivity = _stmt.getText(_columnIndexOfSubactivity)
          val _tmpDetail: String
          _tmpDetail = _stmt.getText(_columnIndexOfDetail)
          val _tmpIsActive: Boolean
          val _tmp: Int
          // The stored flag is narrowed to Int and any non-zero value counts as true. Values 1, 2
          // and -1 all read back as true, and only 0 as false.
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpReadonly: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfReadonly).toInt()
          _tmpReadonly = _tmp_1 != 0
          val _tmpRequireEvidence: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRequireEvidence).toInt()
          _tmpRequireEvidence = _tmp_2 != 0
          val _tmpRequiresCompletion: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt()
          _tmpRequiresCompletion = _tmp_3 != 0
          val _tmpAmountEvidence: Int
          _tmpAmountEvidence = _stmt.getLong(_columnIndexOfAmountEvidence).toInt()
          // Nullable columns are checked with isNull before reading. Without the check, getLong on
          // a NULL cell yields 0, and a missing value could not be told apart from zero.
          val _tmpSubactivityHelpId: Long?
          if (_stmt.isNull(_columnIndexOfSubactivityHelpId)) {
            _tmpSubactivityHelpId = null
          } else {
            _tmpSubactivityHelpId = _stmt.getLong(_columnIndexOfSubactivityHelpId)
          }
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpRequiresValidationIa: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRequiresValidationIa).toInt()
          _tmpRequiresValidationIa = _tmp_4 != 0
          val _tmpProcessIaId: Long?
          if (_stmt.isNull(_columnIndexOfProcessIaId)) {
            _tmpProcessIaId = null
          } else {
            _tmpProcessIaId = _stmt.getLong(_columnIndexOfProcessIaId)
          }
          val _tmpExtendId: Long?
          if (_stmt.isNull(_columnIndexOfExtendId)) {
            _tmpExtendId = null
          } else {
            _tmpExtendId = _stmt.getLong(_columnIndexOfExtendId)
          }
          val _tmpExtendSku: String?
          if (_stmt.isNull(_columnIndexOfExtendSku)) {
            _tmpExtendSku = null
          } else {
            _tmpExtendSku = _stmt.getText(_columnIndexOfExtendSku)
          }
          val _tmpExtendName: String?
          if (_stmt.isNull(_columnIndexOfExtendName)) {
            _tmpExtendName = null
          } else {
            _tmpExtendName = _stmt.getText(_columnIndexOfExtendName)
          }
          val _tmpExtendPrice: Double?
          if (_stmt.isNull(_columnIndexOfExtendPrice)) {
            _tmpExtendPrice = null
          } else {
            _tmpExtendPrice = _stmt.getDouble(_columnIndexOfExtendPrice)
          }
          val _tmpExtendPromotionPrice: Double?
          if (_stmt.isNull(_columnIndexOfExtendPromotionPrice)) {
            _tmpExtendPromotionPrice = null
          } else {
            _tmpExtendPromotionPrice = _stmt.getDouble(_columnIndexOfExtendPromotionPrice)
          }
          val _tmpAttachments: String
          _tmpAttachments = _stmt.getText(_columnIndexOfAttachments)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(_columnIndexOfStatusAtMillis)
          // Builds the entity with named arguments, so the order of the reads above does not need
          // to match the constructor's parameter order.
          _result = SubactivityApoloEntity(id = _tmpId,
              activityId = _tmpActivityId,
              subactivity = _tmpSubactivity,
              detail = _tmpDetail,
              isActive = _tmpIsActive,
              createdAtMillis = _tmpCreatedAtMillis,
              readonly = _tmpReadonly,
              requireEvidence = _tmpRequireEvidence,
              requiresCompletion = _tmpRequiresCompletion,
              amountEvidence = _tmpAmountEvidence,
              subactivityHelpId = _tmpSubactivityHelpId,
              activityTypeId = _tmpActivityTypeId,
              id360 = _tmpId360,
              requiresValidationIa = _tmpRequiresValidationIa,
              processIaId = _tmpProcessIaId,
              extendId = _tmpExtendId,
              extendSku = _tmpExtendSku,
              extendName = _tmpExtendName,
              extendPrice = _tmpExtendPrice,
              extendPromotionPrice = _tmpExtendPromotionPrice,
              attachments = _tmpAttachments,
              statusId = _tmpStatusId,
              status = _tmpStatus,
              statusAtMillis = _tmpStatusAtMillis)
        } else {
          // No row for the id, so the method returns null instead of throwing.
          _result = null
        }
        _result
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup or read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every subactivity of one activity, or an empty list when it has none. The SQL has no
   * ORDER BY, so the list order is whatever SQLite returns.
   */
  public override suspend fun getByActivityId(activityId: Long): List<SubactivityApoloEntity> {
    val _sql: String = "SELECT * FROM apolo_subactivity WHERE activity_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfSubactivity: Int = getColumnIndexOrThrow(_stmt, "subactivity")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfReadonly: Int = getColumnIndexOrThrow(_stmt, "readonly")
        val _columnIndexOfRequireEvidence: Int = getColumnIndexOrThrow(_stmt, "require_evidence")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt, "requires_completion")
        val _columnIndexOfAmountEvidence: Int = getColumnIndexOrThrow(_stmt, "amount_evidence")
        val _columnIndexOfSubactivityHelpId: Int = getColumnIndexOrThrow(_stmt, "subactivity_help_id")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfRequiresValidationIa: Int = getColumnIndexOrThrow(_stmt, "requires_validation_ia")
        val _columnIndexOfProcessIaId: Int = getColumnIndexOrThrow(_stmt, "process_ia_id")
        val _columnIndexOfExtendId: Int = getColumnIndexOrThrow(_stmt, "extend_id")
        val _columnIndexOfExtendSku: Int = getColumnIndexOrThrow(_stmt, "extend_sku")
        val _columnIndexOfExtendName: Int = getColumnIndexOrThrow(_stmt, "extend_name")
        val _columnIndexOfExtendPrice: Int = getColumnIndexOrThrow(_stmt, "extend_price")
        val _columnIndexOfExtendPromotionPrice: Int = getColumnIndexOrThrow(_stmt, "extend_promotion_price")
        val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        // The result grows by one entity for each row the loop steps through.
        val _result: MutableList<SubactivityApoloEntity> = mutableListOf()
        // step() returns false after the last row, so an activity with no subactivities skips the
        // loop and returns the empty list.
        while (_stmt.step()) {
          val _item: SubactivityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpSubactivity: String
          _tmpSubactivity = _stmt.getText(_columnIndexOfSubactivity)
          val _tmpDetail: String
          _tmpDetail = _stmt.getText(_columnIndexOfDetail)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpReadonly: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfReadonly).toInt()
          _tmpReadonly = _tmp_1 != 0
          val _tmpRequireEvidence: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRequireEvidence).toInt()
          _tmpRequireEvidence = _tmp_2 != 0
          val _tmpRequiresCompletion: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt()
          _tmpRequiresCompletion = _tmp_3 != 0
          val _tmpAmountEvidence: Int
          _tmpAmountEvidence = _stmt.getLong(_columnIndexOfAmountEvidence).toInt()
          val _tmpSubactivityHelpId: Long?
          if (_stmt.isNull(_columnIndexOfSubactivityHelpId)) {
            _tmpSubactivityHelpId = null
          } else {
            _tmpSubactivityHelpId = _stmt.getLong(_columnIndexOfSubactivityHelpId)
          }
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpRequiresValidationIa: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRequiresValidationIa).toInt()
          _tmpRequiresValidationIa = _tmp_4 != 0
          val _tmpProcessIaId: Long?
          if (_stmt.isNull(_columnIndexOfProcessIaId)) {
            _tmpProcessIaId = null
          } else {
            _tmpProcessIaId = _stmt.getLong(_columnIndexOfProcessIaId)
          }
          val _tmpExtendId: Long?
          if (_stmt.isNull(_columnIndexOfExtendId)) {
            _tmpExtendId = null
          } else {
            _tmpExtendId = _stmt.getLong(_columnIndexOfExtendId)
          }
          val _tmpExtendSku: String?
          if (_stmt.isNull(_columnIndexOfExtendSku)) {
            _tmpExtendSku = null
          } else {
            _tmpExtendSku = _stmt.getText(_columnIndexOfExtendSku)
          }
          val _tmpExtendName: String?
          if (_stmt.isNull(_columnIndexOfExtendName)) {
            _tmpExtendName = null
          } else {
            _tmpExtendName = _stmt.getText(_columnIndexOfExtendName)
          }
          val _tmpExtendPrice: Double?
          if (_stmt.isNull(_columnIndexOfExtendPrice)) {
            _tmpExtendPrice = null
          } else {
            _tmpExtendPrice = _stmt.getDouble(_columnIndexOfExtendPrice)
          }
          val _tmpExtendPromotionPrice: Double?
          if (_stmt.isNull(_columnIndexOfExtendPromotionPrice)) {
            _tmpExtendPromotionPrice = null
          } else {
            _tmpExtendPromotionPrice = _stmt.getDouble(_columnIndexOfExtendPromotionPrice)
          }
          val _tmpAttachments: String
          _tmpAttachments = _stmt.getText(_columnIndexOfAttachments)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(_columnIndexOfStatusAtMillis)
          _item = SubactivityApoloEntity(id = _tmpId,
              activityId = _tmpActivityId,
              subactivity = _tmpSubactivity,
              detail = _tmpDetail,
              isActive = _tmpIsActive,
              createdAtMillis = _tmpCreatedAtMillis,
              readonly = _tmpReadonly,
              requireEvidence = _tmpRequireEvidence,
              requiresCompletion = _tmpRequiresCompletion,
              amountEvidence = _tmpAmountEvidence,
              subactivityHelpId = _tmpSubactivityHelpId,
              activityTypeId = _tmpActivityTypeId,
              id360 = _tmpId360,
              requiresValidationIa = _tmpRequiresValidationIa,
              processIaId = _tmpProcessIaId,
              extendId = _tmpExtendId,
              extendSku = _tmpExtendSku,
              extendName = _tmpExtendName,
              extendPrice = _tmpExtendPrice,
              extendPromotionPrice = _tmpExtendPromotionPrice,
              attachments = _tmpAttachments,
              statusId = _tmpStatusId,
              status = _tmpStatus,
              statusAtMillis = _tmpStatusAtMillis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the subactivities_count column of the apolo_activity row with this id; it does not count
   * apolo_subactivity rows. observeCountByActivityId is the method that counts those rows.
   */
  public override suspend fun getSubactivitiesCount(activityId: Long): Int? {
    val _sql: String = "SELECT subactivities_count FROM apolo_activity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          // A missing activity row also returns null, so callers cannot tell it apart from a count
          // that was never set.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads one subactivity together with its evidence and traceability lists, or returns null when
   * no row has the id.
   */
  public override suspend fun getWithEvidencesById(subactivityId: Long): SubactivityWithEvidencesApoloRelation? {
    val _sql: String = "SELECT * FROM apolo_subactivity WHERE id = ?"
    // Read-only but inside a transaction, so the subactivity SELECT and the two child SELECTs run
    // on one connection. That keeps a write committed between them from mixing old and new data.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, subactivityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfSubactivity: Int = getColumnIndexOrThrow(_stmt, "subactivity")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfReadonly: Int = getColumnIndexOrThrow(_stmt, "readonly")
        val _columnIndexOfRequireEvidence: Int = getColumnIndexOrThrow(_stmt, "require_evidence")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt, "requires_completion")
        val _columnIndexOfAmountEvidence: Int = getColumnIndexOrThrow(_stmt, "amount_evidence")
        val _columnIndexOfSubactivityHelpId: Int = getColumnIndexOrThrow(_stmt, "subactivity_help_id")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfRequiresValidationIa: Int = getColumnIndexOrThrow(_stmt, "requires_validation_ia")
        val _columnIndexOfProcessIaId: Int = getColumnIndexOrThrow(_stmt, "process_ia_id")
        val _columnIndexOfExtendId: Int = getColumnIndexOrThrow(_stmt, "extend_id")
        val _columnIndexOfExtendSku: Int = getColumnIndexOrThrow(_stmt, "extend_sku")
        val _columnIndexOfExtendName: Int = getColumnIndexOrThrow(_stmt, "extend_name")
        val _columnIndexOfExtendPrice: Int = getColumnIndexOrThrow(_stmt, "extend_price")
        val _columnIndexOfExtendPromotionPrice: Int = getColumnIndexOrThrow(_stmt, "extend_promotion_price")
        val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        // Maps each subactivity id to the list its evidences will be appended to. The next map
        // does the same for traceability rows.
        val _collectionEvidences: LongSparseArray<MutableList<SubactivityEvidenceApoloEntity>> =
            LongSparseArray<MutableList<SubactivityEvidenceApoloEntity>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<SubactivityTraceabilityApoloEntity>> =
            LongSparseArray<MutableList<SubactivityTraceabilityApoloEntity>>()
        // First pass over the rows reads only the id and gives each id an empty list in both maps.
        // A subactivity with no children therefore ends up with an empty list rather than a
        // missing key.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          // containsKey stops a repeated id from replacing a list already placed in the map.
          if (!_collectionEvidences.containsKey(_tmpKey)) {
            _collectionEvidences.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceabilities.containsKey(_tmpKey_1)) {
            _collectionTraceabilities.put(_tmpKey_1, mutableListOf())
          }
        }
        // Rewinds the statement so the same query can be stepped again from its first row after
        // the child rows are loaded. The subactivityId binding stays in place across the reset.
        _stmt.reset()
        // Fills the evidence list of every collected id with one batched query. This must run
        // before the second pass, which reads the filled lists.
        __fetchRelationshipapoloSubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity(_connection,
            _collectionEvidences)
        // Same step for traceability rows. It only touches its own map, so it does not depend on
        // the evidence fetch.
        __fetchRelationshipapoloSubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity(_connection,
            _collectionTraceabilities)
        // Second pass, which builds the result from the first row now that both maps hold complete
        // lists.
        val _result: SubactivityWithEvidencesApoloRelation?
        if (_stmt.step()) {
          // Rebuilds the subactivity from the row with the same column reads as getById.
          val _tmpSubactivity_1: SubactivityApoloEntity
          val _tmpId_1: Long
          _tmpId_1 = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId_1: Long
          _tmpActivityId_1 = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpSubactivity_2: String
          _tmpSubactivity_2 = _stmt.getText(_columnIndexOfSubactivity)
          val _tmpDetail: String
          _tmpDetail = _stmt.getText(_columnIndexOfDetail)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpReadonly: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfReadonly).toInt()
          _tmpReadonly = _tmp_1 != 0
          val _tmpRequireEvidence: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRequireEvidence).toInt()
          _tmpRequireEvidence = _tmp_2 != 0
          val _tmpRequiresCompletion: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt()
          _tmpRequiresCompletion = _tmp_3 != 0
          val _tmpAmountEvidence: Int
          _tmpAmountEvidence = _stmt.getLong(_columnIndexOfAmountEvidence).toInt()
          val _tmpSubactivityHelpId: Long?
          if (_stmt.isNull(_columnIndexOfSubactivityHelpId)) {
            _tmpSubactivityHelpId = null
          } else {
            _tmpSubactivityHelpId = _stmt.getLong(_columnIndexOfSubactivityHelpId)
          }
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpRequiresValidationIa: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRequiresValidationIa).toInt()
          _tmpRequiresValidationIa = _tmp_4 != 0
          val _tmpProcessIaId: Long?
          if (_stmt.isNull(_columnIndexOfProcessIaId)) {
            _tmpProcessIaId = null
          } else {
            _tmpProcessIaId = _stmt.getLong(_columnIndexOfProcessIaId)
          }
          val _tmpExtendId: Long?
          if (_stmt.isNull(_columnIndexOfExtendId)) {
            _tmpExtendId = null
          } else {
            _tmpExtendId = _stmt.getLong(_columnIndexOfExtendId)
          }
          val _tmpExtendSku: String?
          if (_stmt.isNull(_columnIndexOfExtendSku)) {
            _tmpExtendSku = null
          } else {
            _tmpExtendSku = _stmt.getText(_columnIndexOfExtendSku)
          }
          val _tmpExtendName: String?
          if (_stmt.isNull(_columnIndexOfExtendName)) {
            _tmpExtendName = null
          } else {
            _tmpExtendName = _stmt.getText(_columnIndexOfExtendName)
          }
          val _tmpExtendPrice: Double?
          if (_stmt.isNull(_columnIndexOfExtendPrice)) {
            _tmpExtendPrice = null
          } else {
            _tmpExtendPrice = _stmt.getDouble(_columnIndexOfExtendPrice)
          }
          val _tmpExtendPromotionPrice: Double?
          if (_stmt.isNull(_columnIndexOfExtendPromotionPrice)) {
            _tmpExtendPromotionPrice = null
          } else {
            _tmpExtendPromotionPrice = _stmt.getDouble(_columnIndexOfExtendPromotionPrice)
          }
          val _tmpAttachments: String
          _tmpAttachments = _stmt.getText(_columnIndexOfAttachments)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(_columnIndexOfStatusAtMillis)
          _tmpSubactivity_1 = SubactivityApoloEntity(id = _tmpId_1,
              activityId = _tmpActivityId_1,
              subactivity = _tmpSubactivity_2,
              detail = _tmpDetail,
              isActive = _tmpIsActive,
              createdAtMillis = _tmpCreatedAtMillis,
              readonly = _tmpReadonly,
              requireEvidence = _tmpRequireEvidence,
              requiresCompletion = _tmpRequiresCompletion,
              amountEvidence = _tmpAmountEvidence,
              subactivityHelpId = _tmpSubactivityHelpId,
              activityTypeId = _tmpActivityTypeId,
              id360 = _tmpId360,
              requiresValidationIa = _tmpRequiresValidationIa,
              processIaId = _tmpProcessIaId,
              extendId = _tmpExtendId,
              extendSku = _tmpExtendSku,
              extendName = _tmpExtendName,
              extendPrice = _tmpExtendPrice,
              extendPromotionPrice = _tmpExtendPromotionPrice,
              attachments = _tmpAttachments,
              statusId = _tmpStatusId,
              status = _tmpStatus,
              statusAtMillis = _tmpStatusAtMillis)
          val _tmpEvidencesCollection: MutableList<SubactivityEvidenceApoloEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // The lookup uses the id the first pass stored. Inside this transaction the row is
          // unchanged between passes, so the list is expected to exist.
          _tmpEvidencesCollection = checkNotNull(_collectionEvidences.get(_tmpKey_2)) {
            "Required value was null."
          }
          val _tmpTraceabilitiesCollection: MutableList<SubactivityTraceabilityApoloEntity>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpTraceabilitiesCollection = checkNotNull(_collectionTraceabilities.get(_tmpKey_3)) {
            "Required value was null."
          }
          // The relation receives the same list objects the fetch helpers filled, not copies.
          _result = SubactivityWithEvidencesApoloRelation(subactivity = _tmpSubactivity_1,
              evidences = _tmpEvidencesCollection,
              traceability = _tmpTraceabilitiesCollection)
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
   * Emits the subactivities of one activity, each with its evidences and traceability rows. It
   * emits again whenever any of the three watched tables changes.
   */
  public override fun observeByActivityId(activityId: Long): Flow<List<SubactivityWithEvidencesApoloRelation>> {
    // Rows come oldest created_at_millis first, and equal timestamps are ordered by id, which
    // keeps the order stable between emissions. trimMargin strips the | markers; the blank lines
    // and spaces it leaves are ignored by SQLite.
    val _sql: String = """
        |
        |        SELECT * FROM apolo_subactivity
        |        WHERE activity_id = ?
        |        ORDER BY created_at_millis ASC, id ASC
        |    
        """.trimMargin()
    // The query reruns when apolo_subactivity_evidence, apolo_subactivity_traceability or
    // apolo_subactivity changes. A new evidence row therefore re-emits even if the subactivity
    // itself is untouched. The true flag runs each rerun in a transaction, so parent and child
    // reads agree.
    return createFlow(__db, true, arrayOf("apolo_subactivity_evidence",
        "apolo_subactivity_traceability", "apolo_subactivity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfSubactivity: Int = getColumnIndexOrThrow(_stmt, "subactivity")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfReadonly: Int = getColumnIndexOrThrow(_stmt, "readonly")
        val _columnIndexOfRequireEvidence: Int = getColumnIndexOrThrow(_stmt, "require_evidence")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt, "requires_completion")
        val _columnIndexOfAmountEvidence: Int = getColumnIndexOrThrow(_stmt, "amount_evidence")
        val _columnIndexOfSubactivityHelpId: Int = getColumnIndexOrThrow(_stmt, "subactivity_help_id")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfRequiresValidationIa: Int = getColumnIndexOrThrow(_stmt, "requires_validation_ia")
        val _columnIndexOfProcessIaId: Int = getColumnIndexOrThrow(_stmt, "process_ia_id")
        val _columnIndexOfExtendId: Int = getColumnIndexOrThrow(_stmt, "extend_id")
        val _columnIndexOfExtendSku: Int = getColumnIndexOrThrow(_stmt, "extend_sku")
        val _columnIndexOfExtendName: Int = getColumnIndexOrThrow(_stmt, "extend_name")
        val _columnIndexOfExtendPrice: Int = getColumnIndexOrThrow(_stmt, "extend_price")
        val _columnIndexOfExtendPromotionPrice: Int = getColumnIndexOrThrow(_stmt, "extend_promotion_price")
        val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _collectionEvidences: LongSparseArray<MutableList<SubactivityEvidenceApoloEntity>> =
            LongSparseArray<MutableList<SubactivityEvidenceApoloEntity>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<SubactivityTraceabilityApoloEntity>> =
            LongSparseArray<MutableList<SubactivityTraceabilityApoloEntity>>()
        // Collects the ids of this activity's subactivities. The child fetches can then load all
        // their evidences and traceability rows in two batched queries instead of one per
        // subactivity.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionEvidences.containsKey(_tmpKey)) {
            _collectionEvidences.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceabilities.containsKey(_tmpKey_1)) {
            _collectionTraceabilities.put(_tmpKey_1, mutableListOf())
          }
        }
        // Rewinds to the first row, keeping the activityId binding for the second pass.
        _stmt.reset()
        __fetchRelationshipapoloSubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity(_connection,
            _collectionEvidences)
        __fetchRelationshipapoloSubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity(_connection,
            _collectionTraceabilities)
        // The second pass keeps the ORDER BY sequence, so the emitted list follows
        // created_at_millis, then id.
        val _result: MutableList<SubactivityWithEvidencesApoloRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item: SubactivityWithEvidencesApoloRelation
          val _tmpSubactivity: SubactivityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpSubactivity_1: String
          _tmpSubactivity_1 = _stmt.getText(_columnIndexOfSubactivity)
          val _tmpDetail: String
          _tmpDetail = _stmt.getText(_columnIndexOfDetail)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpReadonly: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfReadonly).toInt()
          _tmpReadonly = _tmp_1 != 0
          val _tmpRequireEvidence: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRequireEvidence).toInt()
          _tmpRequireEvidence = _tmp_2 != 0
          val _tmpRequiresCompletion: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt()
          _tmpRequiresCompletion = _tmp_3 != 0
          val _tmpAmountEvidence: Int
          _tmpAmountEvidence = _stmt.getLong(_columnIndexOfAmountEvidence).toInt()
          val _tmpSubactivityHelpId: Long?
          if (_stmt.isNull(_columnIndexOfSubactivityHelpId)) {
            _tmpSubactivityHelpId = null
          } else {
            _tmpSubactivityHelpId = _stmt.getLong(_columnIndexOfSubactivityHelpId)
          }
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpRequiresValidationIa: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRequiresValidationIa).toInt()
          _tmpRequiresValidationIa = _tmp_4 != 0
          val _tmpProcessIaId: Long?
          if (_stmt.isNull(_columnIndexOfProcessIaId)) {
            _tmpProcessIaId = null
          } else {
            _tmpProcessIaId = _stmt.getLong(_columnIndexOfProcessIaId)
          }
          val _tmpExtendId: Long?
          if (_stmt.isNull(_columnIndexOfExtendId)) {
            _tmpExtendId = null
          } else {
            _tmpExtendId = _stmt.getLong(_columnIndexOfExtendId)
          }
          val _tmpExtendSku: String?
          if (_stmt.isNull(_columnIndexOfExtendSku)) {
            _tmpExtendSku = null
          } else {
            _tmpExtendSku = _stmt.getText(_columnIndexOfExtendSku)
          }
          val _tmpExtendName: String?
          if (_stmt.isNull(_columnIndexOfExtendName)) {
            _tmpExtendName = null
          } else {
            _tmpExtendName = _stmt.getText(_columnIndexOfExtendName)
          }
          val _tmpExtendPrice: Double?
          if (_stmt.isNull(_columnIndexOfExtendPrice)) {
            _tmpExtendPrice = null
          } else {
            _tmpExtendPrice = _stmt.getDouble(_columnIndexOfExtendPrice)
          }
          val _tmpExtendPromotionPrice: Double?
          if (_stmt.isNull(_columnIndexOfExtendPromotionPrice)) {
            _tmpExtendPromotionPrice = null
          } else {
            _tmpExtendPromotionPrice = _stmt.getDouble(_columnIndexOfExtendPromotionPrice)
          }
          val _tmpAttachments: String
          _tmpAttachments = _stmt.getText(_columnIndexOfAttachments)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(_columnIndexOfStatusAtMillis)
          _tmpSubactivity = SubactivityApoloEntity(id = _tmpId,
              activityId = _tmpActivityId,
              subactivity = _tmpSubactivity_1,
              detail = _tmpDetail,
              isActive = _tmpIsActive,
              createdAtMillis = _tmpCreatedAtMillis,
              readonly = _tmpReadonly,
              requireEvidence = _tmpRequireEvidence,
              requiresCompletion = _tmpRequiresCompletion,
              amountEvidence = _tmpAmountEvidence,
              subactivityHelpId = _tmpSubactivityHelpId,
              activityTypeId = _tmpActivityTypeId,
              id360 = _tmpId360,
              requiresValidationIa = _tmpRequiresValidationIa,
              processIaId = _tmpProcessIaId,
              extendId = _tmpExtendId,
              extendSku = _tmpExtendSku,
              extendName = _tmpExtendName,
              extendPrice = _tmpExtendPrice,
              extendPromotionPrice = _tmpExtendPromotionPrice,
              attachments = _tmpAttachments,
              statusId = _tmpStatusId,
              status = _tmpStatus,
              statusAtMillis = _tmpStatusAtMillis)
          val _tmpEvidencesCollection: MutableList<SubactivityEvidenceApoloEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // Every id met in this pass was put in the map during the first pass, which is why the
          // lookup is expected to succeed.
          _tmpEvidencesCollection = checkNotNull(_collectionEvidences.get(_tmpKey_2)) {
            "Required value was null."
          }
          val _tmpTraceabilitiesCollection: MutableList<SubactivityTraceabilityApoloEntity>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpTraceabilitiesCollection = checkNotNull(_collectionTraceabilities.get(_tmpKey_3)) {
            "Required value was null."
          }
          _item = SubactivityWithEvidencesApoloRelation(subactivity = _tmpSubactivity,
              evidences = _tmpEvidencesCollection,
              traceability = _tmpTraceabilitiesCollection)
          // The item is added in cursor order, so each position in the list matches the SQL
          // ordering.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Paged form of observeByActivityId. It keeps the same ordering and returns at most limit rows
   * after skipping offset rows.
   */
  public override fun observeByActivityIdPaged(
    activityId: Long,
    limit: Int,
    offset: Int,
  ): Flow<List<SubactivityWithEvidencesApoloRelation>> {
    // LIMIT and OFFSET apply after the ORDER BY. With limit 20 and offset 40, the page holds the
    // 41st to 60th subactivities in created_at_millis, id order. In SQLite a negative limit means
    // no upper bound.
    val _sql: String = """
        |
        |        SELECT * FROM apolo_subactivity
        |        WHERE activity_id = ?
        |        ORDER BY created_at_millis ASC, id ASC
        |        LIMIT ? OFFSET ?
        |    
        """.trimMargin()
    // Any change in the three tables reruns the query with the same limit and offset. A new row
    // that sorts before the page therefore shifts which rows the page shows.
    return createFlow(__db, true, arrayOf("apolo_subactivity_evidence",
        "apolo_subactivity_traceability", "apolo_subactivity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        // Placeholders are numbered in the order they appear in the SQL: 1 is activity_id, 2 the
        // limit and 3 the offset.
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfSubactivity: Int = getColumnIndexOrThrow(_stmt, "subactivity")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfReadonly: Int = getColumnIndexOrThrow(_stmt, "readonly")
        val _columnIndexOfRequireEvidence: Int = getColumnIndexOrThrow(_stmt, "require_evidence")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt, "requires_completion")
        val _columnIndexOfAmountEvidence: Int = getColumnIndexOrThrow(_stmt, "amount_evidence")
        val _columnIndexOfSubactivityHelpId: Int = getColumnIndexOrThrow(_stmt, "subactivity_help_id")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfRequiresValidationIa: Int = getColumnIndexOrThrow(_stmt, "requires_validation_ia")
        val _columnIndexOfProcessIaId: Int = getColumnIndexOrThrow(_stmt, "process_ia_id")
        val _columnIndexOfExtendId: Int = getColumnIndexOrThrow(_stmt, "extend_id")
        val _columnIndexOfExtendSku: Int = getColumnIndexOrThrow(_stmt, "extend_sku")
        val _columnIndexOfExtendName: Int = getColumnIndexOrThrow(_stmt, "extend_name")
        val _columnIndexOfExtendPrice: Int = getColumnIndexOrThrow(_stmt, "extend_price")
        val _columnIndexOfExtendPromotionPrice: Int = getColumnIndexOrThrow(_stmt, "extend_promotion_price")
        val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _collectionEvidences: LongSparseArray<MutableList<SubactivityEvidenceApoloEntity>> =
            LongSparseArray<MutableList<SubactivityEvidenceApoloEntity>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<SubactivityTraceabilityApoloEntity>> =
            LongSparseArray<MutableList<SubactivityTraceabilityApoloEntity>>()
        // Only ids on the current page go into the maps, so children are fetched for at most limit
        // subactivities.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionEvidences.containsKey(_tmpKey)) {
            _collectionEvidences.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceabilities.containsKey(_tmpKey_1)) {
            _collectionTraceabilities.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipapoloSubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity(_connection,
            _collectionEvidences)
        __fetchRelationshipapoloSubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity(_connection,
            _collectionTraceabilities)
        val _result: MutableList<SubactivityWithEvidencesApoloRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item: SubactivityWithEvidencesApoloRelation
          val _tmpSubactivity: SubactivityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpSubactivity_1: String
          _tmpSubactivity_1 = _stmt.getText(_columnIndexOfSubactivity)
          val _tmpDetail: String
          _tmpDetail = _stmt.getText(_columnIndexOfDetail)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpReadonly: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfReadonly).toInt()
          _tmpReadonly = _tmp_1 != 0
          val _tmpRequireEvidence: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRequireEvidence).toInt()
          _tmpRequireEvidence = _tmp_2 != 0
          val _tmpRequiresCompletion: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt()
          _tmpRequiresCompletion = _tmp_3 != 0
          val _tmpAmountEvidence: Int
          _tmpAmountEvidence = _stmt.getLong(_columnIndexOfAmountEvidence).toInt()
          val _tmpSubactivityHelpId: Long?
          if (_stmt.isNull(_columnIndexOfSubactivityHelpId)) {
            _tmpSubactivityHelpId = null
          } else {
            _tmpSubactivityHelpId = _stmt.getLong(_columnIndexOfSubactivityHelpId)
          }
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpRequiresValidationIa: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRequiresValidationIa).toInt()
          _tmpRequiresValidationIa = _tmp_4 != 0
          val _tmpProcessIaId: Long?
          if (_stmt.isNull(_columnIndexOfProcessIaId)) {
            _tmpProcessIaId = null
          } else {
            _tmpProcessIaId = _stmt.getLong(_columnIndexOfProcessIaId)
          }
          val _tmpExtendId: Long?
          if (_stmt.isNull(_columnIndexOfExtendId)) {
            _tmpExtendId = null
          } else {
            _tmpExtendId = _stmt.getLong(_columnIndexOfExtendId)
          }
          val _tmpExtendSku: String?
          if (_stmt.isNull(_columnIndexOfExtendSku)) {
            _tmpExtendSku = null
          } else {
            _tmpExtendSku = _stmt.getText(_columnIndexOfExtendSku)
          }
          val _tmpExtendName: String?
          if (_stmt.isNull(_columnIndexOfExtendName)) {
            _tmpExtendName = null
          } else {
            _tmpExtendName = _stmt.getText(_columnIndexOfExtendName)
          }
          val _tmpExtendPrice: Double?
          if (_stmt.isNull(_columnIndexOfExtendPrice)) {
            _tmpExtendPrice = null
          } else {
            _tmpExtendPrice = _stmt.getDouble(_columnIndexOfExtendPrice)
          }
          val _tmpExtendPromotionPrice: Double?
          if (_stmt.isNull(_columnIndexOfExtendPromotionPrice)) {
            _tmpExtendPromotionPrice = null
          } else {
            _tmpExtendPromotionPrice = _stmt.getDouble(_columnIndexOfExtendPromotionPrice)
          }
          val _tmpAttachments: String
          _tmpAttachments = _stmt.getText(_columnIndexOfAttachments)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(_columnIndexOfStatusAtMillis)
          _tmpSubactivity = SubactivityApoloEntity(id = _tmpId,
              activityId = _tmpActivityId,
              subactivity = _tmpSubactivity_1,
              detail = _tmpDetail,
              isActive = _tmpIsActive,
              createdAtMillis = _tmpCreatedAtMillis,
              readonly = _tmpReadonly,
              requireEvidence = _tmpRequireEvidence,
              requiresCompletion = _tmpRequiresCompletion,
              amountEvidence = _tmpAmountEvidence,
              subactivityHelpId = _tmpSubactivityHelpId,
              activityTypeId = _tmpActivityTypeId,
              id360 = _tmpId360,
              requiresValidationIa = _tmpRequiresValidationIa,
              processIaId = _tmpProcessIaId,
              extendId = _tmpExtendId,
              extendSku = _tmpExtendSku,
              extendName = _tmpExtendName,
              extendPrice = _tmpExtendPrice,
              extendPromotionPrice = _tmpExtendPromotionPrice,
              attachments = _tmpAttachments,
              statusId = _tmpStatusId,
              status = _tmpStatus,
              statusAtMillis = _tmpStatusAtMillis)
          val _tmpEvidencesCollection: MutableList<SubactivityEvidenceApoloEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          _tmpEvidencesCollection = checkNotNull(_collectionEvidences.get(_tmpKey_2)) {
            "Required value was null."
          }
          val _tmpTraceabilitiesCollection: MutableList<SubactivityTraceabilityApoloEntity>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpTraceabilitiesCollection = checkNotNull(_collectionTraceabilities.get(_tmpKey_3)) {
            "Required value was null."
          }
          _item = SubactivityWithEvidencesApoloRelation(subactivity = _tmpSubactivity,
              evidences = _tmpEvidencesCollection,
              traceability = _tmpTraceabilitiesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the number of subactivities of one activity and re-emits whenever apolo_subactivity
   * changes.
   */
  public override fun observeCountByActivityId(activityId: Long): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM apolo_subactivity WHERE activity_id = ?"
    // Runs outside a transaction and watches only apolo_subactivity, since the single COUNT query
    // reads no other table.
    return createFlow(__db, false, arrayOf("apolo_subactivity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        val _result: Int
        // COUNT(*) always produces exactly one row; for an activity with no subactivities, that
        // row holds 0.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // Fallback when no row is returned, giving the same 0 as an empty activity.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Watches one subactivity with its evidences and traceability rows. It emits null while no row
   * has the id and a relation once the row exists.
   */
  public override fun observeById(subactivityId: Long): Flow<SubactivityWithEvidencesApoloRelation?> {
    val _sql: String = "SELECT * FROM apolo_subactivity WHERE id = ?"
    // Changes in either child table also rerun the query, so an edited evidence or a new
    // traceability row re-emits the relation.
    return createFlow(__db, true, arrayOf("apolo_subactivity_evidence",
        "apolo_subactivity_traceability", "apolo_subactivity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, subactivityId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity_id")
        val _columnIndexOfSubactivity: Int = getColumnIndexOrThrow(_stmt, "subactivity")
        val _columnIndexOfDetail: Int = getColumnIndexOrThrow(_stmt, "detail")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfReadonly: Int = getColumnIndexOrThrow(_stmt, "readonly")
        val _columnIndexOfRequireEvidence: Int = getColumnIndexOrThrow(_stmt, "require_evidence")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt, "requires_completion")
        val _columnIndexOfAmountEvidence: Int = getColumnIndexOrThrow(_stmt, "amount_evidence")
        val _columnIndexOfSubactivityHelpId: Int = getColumnIndexOrThrow(_stmt, "subactivity_help_id")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfRequiresValidationIa: Int = getColumnIndexOrThrow(_stmt, "requires_validation_ia")
        val _columnIndexOfProcessIaId: Int = getColumnIndexOrThrow(_stmt, "process_ia_id")
        val _columnIndexOfExtendId: Int = getColumnIndexOrThrow(_stmt, "extend_id")
        val _columnIndexOfExtendSku: Int = getColumnIndexOrThrow(_stmt, "extend_sku")
        val _columnIndexOfExtendName: Int = getColumnIndexOrThrow(_stmt, "extend_name")
        val _columnIndexOfExtendPrice: Int = getColumnIndexOrThrow(_stmt, "extend_price")
        val _columnIndexOfExtendPromotionPrice: Int = getColumnIndexOrThrow(_stmt, "extend_promotion_price")
        val _columnIndexOfAttachments: Int = getColumnIndexOrThrow(_stmt, "attachments")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _collectionEvidences: LongSparseArray<MutableList<SubactivityEvidenceApoloEntity>> =
            LongSparseArray<MutableList<SubactivityEvidenceApoloEntity>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<SubactivityTraceabilityApoloEntity>> =
            LongSparseArray<MutableList<SubactivityTraceabilityApoloEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionEvidences.containsKey(_tmpKey)) {
            _collectionEvidences.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceabilities.containsKey(_tmpKey_1)) {
            _collectionTraceabilities.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipapoloSubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity(_connection,
            _collectionEvidences)
        __fetchRelationshipapoloSubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity(_connection,
            _collectionTraceabilities)
        // Only the first row is mapped to the relation, since step() runs once.
        val _result: SubactivityWithEvidencesApoloRelation?
        if (_stmt.step()) {
          val _tmpSubactivity: SubactivityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId)
          val _tmpSubactivity_1: String
          _tmpSubactivity_1 = _stmt.getText(_columnIndexOfSubactivity)
          val _tmpDetail: String
          _tmpDetail = _stmt.getText(_columnIndexOfDetail)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpReadonly: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfReadonly).toInt()
          _tmpReadonly = _tmp_1 != 0
          val _tmpRequireEvidence: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRequireEvidence).toInt()
          _tmpRequireEvidence = _tmp_2 != 0
          val _tmpRequiresCompletion: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt()
          _tmpRequiresCompletion = _tmp_3 != 0
          val _tmpAmountEvidence: Int
          _tmpAmountEvidence = _stmt.getLong(_columnIndexOfAmountEvidence).toInt()
          val _tmpSubactivityHelpId: Long?
          if (_stmt.isNull(_columnIndexOfSubactivityHelpId)) {
            _tmpSubactivityHelpId = null
          } else {
            _tmpSubactivityHelpId = _stmt.getLong(_columnIndexOfSubactivityHelpId)
          }
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpRequiresValidationIa: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRequiresValidationIa).toInt()
          _tmpRequiresValidationIa = _tmp_4 != 0
          val _tmpProcessIaId: Long?
          if (_stmt.isNull(_columnIndexOfProcessIaId)) {
            _tmpProcessIaId = null
          } else {
            _tmpProcessIaId = _stmt.getLong(_columnIndexOfProcessIaId)
          }
          val _tmpExtendId: Long?
          if (_stmt.isNull(_columnIndexOfExtendId)) {
            _tmpExtendId = null
          } else {
            _tmpExtendId = _stmt.getLong(_columnIndexOfExtendId)
          }
          val _tmpExtendSku: String?
          if (_stmt.isNull(_columnIndexOfExtendSku)) {
            _tmpExtendSku = null
          } else {
            _tmpExtendSku = _stmt.getText(_columnIndexOfExtendSku)
          }
          val _tmpExtendName: String?
          if (_stmt.isNull(_columnIndexOfExtendName)) {
            _tmpExtendName = null
          } else {
            _tmpExtendName = _stmt.getText(_columnIndexOfExtendName)
          }
          val _tmpExtendPrice: Double?
          if (_stmt.isNull(_columnIndexOfExtendPrice)) {
            _tmpExtendPrice = null
          } else {
            _tmpExtendPrice = _stmt.getDouble(_columnIndexOfExtendPrice)
          }
          val _tmpExtendPromotionPrice: Double?
          if (_stmt.isNull(_columnIndexOfExtendPromotionPrice)) {
            _tmpExtendPromotionPrice = null
          } else {
            _tmpExtendPromotionPrice = _stmt.getDouble(_columnIndexOfExtendPromotionPrice)
          }
          val _tmpAttachments: String
          _tmpAttachments = _stmt.getText(_columnIndexOfAttachments)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(_columnIndexOfStatusAtMillis)
          _tmpSubactivity = SubactivityApoloEntity(id = _tmpId,
              activityId = _tmpActivityId,
              subactivity = _tmpSubactivity_1,
              detail = _tmpDetail,
              isActive = _tmpIsActive,
              createdAtMillis = _tmpCreatedAtMillis,
              readonly = _tmpReadonly,
              requireEvidence = _tmpRequireEvidence,
              requiresCompletion = _tmpRequiresCompletion,
              amountEvidence = _tmpAmountEvidence,
              subactivityHelpId = _tmpSubactivityHelpId,
              activityTypeId = _tmpActivityTypeId,
              id360 = _tmpId360,
              requiresValidationIa = _tmpRequiresValidationIa,
              processIaId = _tmpProcessIaId,
              extendId = _tmpExtendId,
              extendSku = _tmpExtendSku,
              extendName = _tmpExtendName,
              extendPrice = _tmpExtendPrice,
              extendPromotionPrice = _tmpExtendPromotionPrice,
              attachments = _tmpAttachments,
              statusId = _tmpStatusId,
              status = _tmpStatus,
              statusAtMillis = _tmpStatusAtMillis)
          val _tmpEvidencesCollection: MutableList<SubactivityEvidenceApoloEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          _tmpEvidencesCollection = checkNotNull(_collectionEvidences.get(_tmpKey_2)) {
            "Required value was null."
          }
          val _tmpTraceabilitiesCollection: MutableList<SubactivityTraceabilityApoloEntity>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpTraceabilitiesCollection = checkNotNull(_collectionTraceabilities.get(_tmpKey_3)) {
            "Required value was null."
          }
          _result = SubactivityWithEvidencesApoloRelation(subactivity = _tmpSubactivity,
              evidences = _tmpEvidencesCollection,
              traceability = _tmpTraceabilitiesCollection)
        } else {
          // Emits null when the id matches no row, for example after the subactivity is deleted.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Applies a status change to one subactivity and returns how many rows the UPDATE changed. That
   * is 0 when no row has subactivityId.
   */
  public override suspend fun updateStatusFromPush(
    subactivityId: Long,
    statusId: Long?,
    status: String?,
    statusAtMillis: Long,
  ): Int {
    // A null statusId or status keeps the stored value, a non-null one replaces it, and
    // status_at_millis is always replaced. For example, statusId = null, status = X and
    // statusAtMillis = 1000 leave status_id as it was, set status to X and set status_at_millis to
    // 1000.
    val _sql: String = """
        |
        |        UPDATE apolo_subactivity SET
        |            status_id = CASE WHEN ? IS NULL THEN status_id ELSE ? END,
        |            status = CASE WHEN ? IS NULL THEN status ELSE ? END,
        |            status_at_millis = ?
        |        WHERE id = ?
        |    
        """.trimMargin()
    // Runs as a write in a transaction, so the UPDATE and the change count read after it use the
    // same connection.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Each nullable value appears twice in the SQL, once in the IS NULL test and once as the
        // new value. statusId is therefore bound to positions 1 and 2.
        if (statusId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, statusId)
        }
        _argIndex = 2
        if (statusId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, statusId)
        }
        // status goes to positions 3 and 4 by the same rule. Binding NULL here is what makes the
        // CASE keep the old status.
        _argIndex = 3
        if (status == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, status)
        }
        _argIndex = 4
        if (status == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, status)
        }
        _argIndex = 5
        // Position 5 sets status_at_millis with no condition, and position 6 picks the row by id.
        _stmt.bindLong(_argIndex, statusAtMillis)
        _argIndex = 6
        _stmt.bindLong(_argIndex, subactivityId)
        // An UPDATE returns no result rows, so one step runs it to completion.
        _stmt.step()
        // getTotalChangedRows reports how many rows the statement just run changed, and that
        // number becomes the method's return value.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes all subactivities of one activity and returns how many were removed, or 0 if it had
   * none.
   */
  public override suspend fun deleteByActivityId(activityId: Long): Int {
    val _sql: String = "DELETE FROM apolo_subactivity WHERE activity_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        _stmt.step()
        // The returned count comes from the DELETE just stepped.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the activity's subactivities whose ids are not in subactivityIds and returns the
   * number deleted. For activity 7 with rows 1, 2 and 3 and ids [1, 3], only row 2 is deleted.
   * Listed ids that belong to other activities have no effect.
   */
  public override suspend fun deleteByActivityNotInIds(activityId: Long, subactivityIds: List<Long>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM apolo_subactivity WHERE activity_id = ? AND id NOT IN (")
    val _inputSize: Int = subactivityIds.size
    // Appends one ? per id, comma separated, so three ids give NOT IN (?,?,?). An empty list gives
    // NOT IN (), which SQLite treats as true for every row, so all subactivities of the activity
    // are deleted. All ids share one statement, so the list size plus one must fit within SQLite's
    // host-parameter limit.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        // activity_id takes position 1, so the ids start at position 2 and advance by one per
        // element in list order.
        _argIndex = 2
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
   * Loads evidence rows whose subactivity_id is a key of _map and appends each to that key's list.
   * It only adds to lists already in the map, so callers must first put an entry for every id they
   * want filled, as the relation readers do.
   */
  private
      fun __fetchRelationshipapoloSubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity(_connection:
      SQLiteConnection,
      _map: LongSparseArray<MutableList<SubactivityEvidenceApoloEntity>>): Unit {
    // No keys means no query. Returning early also avoids building an empty IN ().
    if (_map.isEmpty()) {
      return
    }
    // More than 999 keys would need more than 999 bound parameters in one IN list, which exceeds
    // SQLite's long-standing default limit, so the map is processed in pieces instead.
    if (_map.size() > 999) {
      // recursiveFetchLongSparseArray passes sub-maps of at most 999 keys back into this method,
      // and each sub-map shares the caller's list objects. For 2500 keys that makes pieces of 999,
      // 999 and 502.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipapoloSubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Selects the evidence columns by name in a fixed order. The hard-coded column indexes below
    // depend on this order.
    _stringBuilder.append("SELECT `local_id`,`server_id`,`subactivity_id`,`url`,`file_uri`,`comment`,`ai_approved`,`upload_status_id`,`error`,`created_at_millis`,`updated_at_millis` FROM `apolo_subactivity_evidence` WHERE `subactivity_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the sparse array's order, which is ascending by key. The order does not
    // change which rows match the IN list.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Finds subactivity_id in the result. A value of -1 means the column is absent; nothing is
      // then loaded, the lists stay empty, and finally still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "subactivity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions 0 to 10 follow the SELECT list above, so no lookup by name is needed for
      // each column.
      val _columnIndexOfLocalId: Int = 0
      val _columnIndexOfServerId: Int = 1
      val _columnIndexOfSubactivityId: Int = 2
      val _columnIndexOfUrl: Int = 3
      val _columnIndexOfFileUri: Int = 4
      val _columnIndexOfComment: Int = 5
      val _columnIndexOfAiApproved: Int = 6
      val _columnIndexOfUploadStatusId: Int = 7
      val _columnIndexOfError: Int = 8
      val _columnIndexOfCreatedAtMillis: Int = 9
      val _columnIndexOfUpdatedAtMillis: Int = 10
      // Each evidence row goes to its subactivity's list. Several evidences of one subactivity
      // arrive in the order SQLite returns them, since the query has no ORDER BY.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Finds the parent's list by the row's subactivity_id, and skips the row if the map has no
        // entry for it.
        val _tmpRelation: MutableList<SubactivityEvidenceApoloEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: SubactivityEvidenceApoloEntity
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
          // ai_approved has three states: NULL reads as null, 0 as false and any other integer as
          // true.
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
          _item_1 = SubactivityEvidenceApoloEntity(localId = _tmpLocalId,
              serverId = _tmpServerId,
              subactivityId = _tmpSubactivityId,
              url = _tmpUrl,
              fileUri = _tmpFileUri,
              comment = _tmpComment,
              aiApproved = _tmpAiApproved,
              uploadStatusId = _tmpUploadStatusId,
              error = _tmpError,
              createdAtMillis = _tmpCreatedAtMillis,
              updatedAtMillis = _tmpUpdatedAtMillis)
          // Appends to the list object held in the caller's map, which is the same list the
          // relation later receives.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closes the statement once all rows are read, including after the early return when
      // subactivity_id is missing.
      _stmt.close()
    }
  }

  /**
   * Traceability counterpart of the evidence loader. It applies the same empty check, 999-key
   * split, IN query and append into the caller's lists, but reads apolo_subactivity_traceability
   * rows.
   */
  private
      fun __fetchRelationshipapoloSubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity(_connection:
      SQLiteConnection,
      _map: LongSparseArray<MutableList<SubactivityTraceabilityApoloEntity>>): Unit {
    if (_map.isEmpty()) {
      return
    }
    // Same split as the evidence loader, which keeps each IN list within 999 parameters.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipapoloSubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order here fixes the indexes 0 to 6 used below.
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
      // If subactivity_id is not found, the method returns without rows and the lists stay empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "subactivity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfSubactivityId: Int = 1
      val _columnIndexOfStatusId: Int = 2
      val _columnIndexOfStatus: Int = 3
      val _columnIndexOfIsActive: Int = 4
      val _columnIndexOfId360: Int = 5
      val _columnIndexOfCreatedAtMillis: Int = 6
      // Each traceability row is appended to its subactivity's list in the order SQLite returns
      // them, since no ORDER BY is given.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SubactivityTraceabilityApoloEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: SubactivityTraceabilityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSubactivityId: Long
          _tmpSubactivityId = _stmt.getLong(_columnIndexOfSubactivityId)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          // Unlike the subactivity's own id360, the traceability id360 may be NULL and is read as
          // a nullable Long.
          val _tmpId360: Long?
          if (_stmt.isNull(_columnIndexOfId360)) {
            _tmpId360 = null
          } else {
            _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          }
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          _item_1 = SubactivityTraceabilityApoloEntity(id = _tmpId,
              subactivityId = _tmpSubactivityId,
              statusId = _tmpStatusId,
              status = _tmpStatus,
              isActive = _tmpIsActive,
              id360 = _tmpId360,
              createdAtMillis = _tmpCreatedAtMillis)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Companion holding the converter list that Room asks this class for.
   */
  public companion object {
    /**
     * Empty because every column is read and written as a Long, Double, String or 0/1 integer
     * directly in this class, so no type converter class is involved.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
