/*
 * Inserts one SubactivityApoloEntity into apolo_subactivity, but skips the row without error when
 * it would break a constraint. Room prepares the statement from createQuery and then calls bind
 * for each entity. The columns and the bind order match the plain insert adapter, so a column
 * added to one adapter must be added to both.
 */
package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityApoloEntity

public class SubactivityApoloInsertOrIgnoreAdapter :
    EntityInsertAdapter<SubactivityApoloEntity>() {
  /**
   * With OR IGNORE, a row whose id already exists, or that breaks another constraint, is dropped.
   * The stored row keeps its old values and no exception is raised.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `apolo_subactivity` (`id`,`activity_id`,`subactivity`,`detail`,`is_active`,`created_at_millis`,`readonly`,`require_evidence`,`requires_completion`,`amount_evidence`,`subactivity_help_id`,`activity_type_id`,`id360`,`requires_validation_ia`,`process_ia_id`,`extend_id`,`extend_sku`,`extend_name`,`extend_price`,`extend_promotion_price`,`attachments`,`status_id`,`status`,`status_at_millis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each value goes to the 1-based index of its column in the list above. Reordering either the
   * columns or the binds alone misplaces data.
   */
  protected override fun bind(statement: SQLiteStatement, entity: SubactivityApoloEntity) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.activityId)
    statement.bindText(3, entity.subactivity)
    statement.bindText(4, entity.detail)
    // Flags become integers because SQLite lacks a boolean type: isActive = true stores 1. The
    // same is done at indexes 7, 8, 9 and 14.
    val _tmp: Int = if (entity.isActive) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    statement.bindLong(6, entity.createdAtMillis)
    val _tmp_1: Int = if (entity.readonly) 1 else 0
    statement.bindLong(7, _tmp_1.toLong())
    val _tmp_2: Int = if (entity.requireEvidence) 1 else 0
    statement.bindLong(8, _tmp_2.toLong())
    val _tmp_3: Int = if (entity.requiresCompletion) 1 else 0
    statement.bindLong(9, _tmp_3.toLong())
    // amountEvidence is an Int and is widened to Long to use bindLong.
    statement.bindLong(10, entity.amountEvidence.toLong())
    val _tmpSubactivityHelpId: Long? = entity.subactivityHelpId
    // A null help id is stored as NULL. The process, extend id, SKU, name and price fields below
    // follow the same pattern.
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
    // The two prices use bindDouble, so they land as REAL, and null stays NULL instead of becoming
    // zero.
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
    // The remaining fields cannot be null and are bound without a check.
    statement.bindText(21, entity.attachments)
    statement.bindLong(22, entity.statusId)
    statement.bindText(23, entity.status)
    statement.bindLong(24, entity.statusAtMillis)
  }
}
