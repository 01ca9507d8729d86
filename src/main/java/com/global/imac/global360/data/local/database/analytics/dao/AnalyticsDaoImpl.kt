/*
 * Implements AnalyticsDao against a RoomDatabase by binding entity fields to SQL statements and
 * reading rows back column by column. Each insert goes through one of three EntityInsertAdapter
 * instances built once in init, and runs in a transaction on a writable connection via
 * performSuspending. Each read wraps a prepared statement in createFlow, which reruns the block
 * whenever the listed table is written, so an insert here makes the matching Flow emit again. List
 * and nested model fields pass through one shared AnalyticsConverters instance in both directions,
 * so the text the insert side writes must be text the read side can parse back.
 */
package com.global.imac.global360.data.local.database.analytics.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.global360.data.local.database.analytics.entities.AlertAforoBranchEntity
import com.global.imac.global360.data.local.database.analytics.entities.AnalyticsBranchDetailEntity
import com.global.imac.global360.data.local.database.analytics.entities.AnalyticsBranchEntity
import com.global.imac.global360.data.local.database.convertes.AnalyticsConverters
import com.global.imac.global360.domain.models.analytics.AlertAforoModel
import com.global.imac.global360.domain.models.analytics.DetailBranchModel
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
class AnalyticsDao_Impl(
  __db: RoomDatabase,
) : AnalyticsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAnalyticsBranchEntity: EntityInsertAdapter<AnalyticsBranchEntity>

  private val __insertAdapterOfAnalyticsBranchDetailEntity:
      EntityInsertAdapter<AnalyticsBranchDetailEntity>

  private val __insertAdapterOfAlertAforoBranchEntity:
      EntityInsertAdapter<AlertAforoBranchEntity>

  /**
   * One converter instance serves the detail and alert adapters and both single-row reads;
   * getRequiredConverters returns an empty list, so the database hands none in and this field is
   * the only one used.
   */
  private val __analyticsConverters: AnalyticsConverters = AnalyticsConverters()

  init {
    this.__db = __db
    // Each adapter is built once per DAO and reused for every insert; it pairs an INSERT OR
    // REPLACE statement with a bind that fills its placeholders.
    this.__insertAdapterOfAnalyticsBranchEntity = object : EntityInsertAdapter<AnalyticsBranchEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `analytics_branches` (`branch_id`,`branch_name`,`timestamp`) VALUES (?,?,?)"

      // Positions are 1-based and follow the column order in createQuery, so adding or reordering
      // a column means changing both together; branchId widens from Int to Long and timestamp goes
      // in unchanged.
      protected override fun bind(statement: SQLiteStatement, entity: AnalyticsBranchEntity) {
        statement.bindLong(1, entity.branchId.toLong())
        statement.bindText(2, entity.branchName)
        statement.bindLong(3, entity.timestamp)
      }
    }
    this.__insertAdapterOfAnalyticsBranchDetailEntity = object : EntityInsertAdapter<AnalyticsBranchDetailEntity>() {
      // Thirteen placeholders, one per column; the bind below must fill each one in this exact
      // order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `analytics_branch_detail` (`branch_id`,`branch_name`,`sucursal`,`facial_alert_count`,`area_capacity_alert_count`,`distance_alert_count`,`mask_alert_count`,`movement_alert_count`,`plates_alert_count`,`total_entries`,`total_exits`,`videos_json`,`dts_name_access`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AnalyticsBranchDetailEntity) {
        statement.bindLong(1, entity.branchId.toLong())
        statement.bindText(2, entity.branchName)
        statement.bindText(3, entity.sucursal)
        statement.bindLong(4, entity.facialAlertCount.toLong())
        statement.bindLong(5, entity.areaCapacityAlertCount.toLong())
        statement.bindLong(6, entity.distanceAlertCount.toLong())
        statement.bindLong(7, entity.maskAlertCount.toLong())
        statement.bindLong(8, entity.movementAlertCount.toLong())
        statement.bindLong(9, entity.platesAlertCount.toLong())
        statement.bindLong(10, entity.totalEntries.toLong())
        statement.bindLong(11, entity.totalExits.toLong())
        // The video list becomes a single text value for videos_json; getAnalyticBranchDetail
        // reverses this with toStringList, so the two converter methods must agree on the format.
        val _tmp: String = __analyticsConverters.fromStringToList(entity.detailBranchVideo)
        statement.bindText(12, _tmp)
        // The DTS name model, which can come back as null on read, is stored as text in
        // dts_name_access and restored by toStringDTSName.
        val _tmp_1: String = __analyticsConverters.fromStringToDTSName(entity.branDTSName)
        statement.bindText(13, _tmp_1)
      }
    }
    this.__insertAdapterOfAlertAforoBranchEntity = object : EntityInsertAdapter<AlertAforoBranchEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `alert_aforo_branch` (`id_branch`,`name_branch`,`code_branch`,`branch`,`alert_aforo_area_count`,`alert_aforo_area`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AlertAforoBranchEntity) {
        statement.bindLong(1, entity.idBranch.toLong())
        statement.bindText(2, entity.nameBranch)
        statement.bindText(3, entity.codeBranch)
        statement.bindText(4, entity.branch)
        statement.bindLong(5, entity.alertAforoAreaCount.toLong())
        // The area list is written as text, while alertAforoAreaCount is bound separately and is
        // not derived from the list here, so the two hold whatever the caller set.
        val _tmp: String = __analyticsConverters.toStringAlertAforoItemModel(entity.alertAforoArea)
        statement.bindText(6, _tmp)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction and suspends until the insert finishes; the
   * write marks analytics_branches changed, so getAllAnalyticBranches collectors receive a new
   * list.
   */
  public override suspend fun insertAnalyticBranch(analyticsData: AnalyticsBranchEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAnalyticsBranchEntity.insert(_connection, analyticsData)
  }

  public override suspend fun insertAnalyticBranchDetail(analyticBranchDetail: AnalyticsBranchDetailEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAnalyticsBranchDetailEntity.insert(_connection, analyticBranchDetail)
  }

  /**
   * Follows the same path as the other inserts, writing to alert_aforo_branch and waking
   * getAlertAforoBranch collectors.
   */
  public override suspend fun insertAlertAforoBranch(alertAforoBranchEntity: AlertAforoBranchEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAlertAforoBranchEntity.insert(_connection, alertAforoBranchEntity)
  }

  public override fun getAllAnalyticBranches(): Flow<List<AnalyticsBranchEntity>> {
    val _sql: String = "SELECT * FROM analytics_branches"
    // The table array names what to watch, so any write to analytics_branches reruns this block
    // and emits a fresh list; the false argument means the read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("analytics_branches")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally closes the statement on every path, including when a column lookup or a row
      // read throws.
      try {
        // Column positions are looked up by name on every run, so SELECT * maps correctly even if
        // the table's column order changes; a missing column throws instead.
        val _columnIndexOfBranchId: Int = getColumnIndexOrThrow(_stmt, "branch_id")
        val _columnIndexOfBranchName: Int = getColumnIndexOrThrow(_stmt, "branch_name")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<AnalyticsBranchEntity> = mutableListOf()
        // Walks every row; an empty table gives an empty list, and row order is whatever SQLite
        // returns, since the query has no ORDER BY.
        while (_stmt.step()) {
          val _item: AnalyticsBranchEntity
          val _tmpBranchId: Int
          // SQLite hands integers back as 64-bit values and toInt keeps the low 32 bits, so a
          // stored 2147483648 would come back as -2147483648.
          _tmpBranchId = _stmt.getLong(_columnIndexOfBranchId).toInt()
          val _tmpBranchName: String
          _tmpBranchName = _stmt.getText(_columnIndexOfBranchName)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _item = AnalyticsBranchEntity(_tmpBranchId,_tmpBranchName,_tmpTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAnalyticBranchDetail(branchId: Int): Flow<AnalyticsBranchDetailEntity?> {
    val _sql: String = "SELECT * FROM analytics_branch_detail WHERE branch_id = ? LIMIT 1"
    // Watches the whole analytics_branch_detail table, so inserting a detail for any branch also
    // reruns the query for this branchId.
    return createFlow(__db, false, arrayOf("analytics_branch_detail")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder takes branchId as a Long at index 1.
        _stmt.bindLong(_argIndex, branchId.toLong())
        val _columnIndexOfBranchId: Int = getColumnIndexOrThrow(_stmt, "branch_id")
        val _columnIndexOfBranchName: Int = getColumnIndexOrThrow(_stmt, "branch_name")
        val _columnIndexOfSucursal: Int = getColumnIndexOrThrow(_stmt, "sucursal")
        val _columnIndexOfFacialAlertCount: Int = getColumnIndexOrThrow(_stmt, "facial_alert_count")
        val _columnIndexOfAreaCapacityAlertCount: Int = getColumnIndexOrThrow(_stmt, "area_capacity_alert_count")
        val _columnIndexOfDistanceAlertCount: Int = getColumnIndexOrThrow(_stmt, "distance_alert_count")
        val _columnIndexOfMaskAlertCount: Int = getColumnIndexOrThrow(_stmt, "mask_alert_count")
        val _columnIndexOfMovementAlertCount: Int = getColumnIndexOrThrow(_stmt, "movement_alert_count")
        val _columnIndexOfPlatesAlertCount: Int = getColumnIndexOrThrow(_stmt, "plates_alert_count")
        val _columnIndexOfTotalEntries: Int = getColumnIndexOrThrow(_stmt, "total_entries")
        val _columnIndexOfTotalExits: Int = getColumnIndexOrThrow(_stmt, "total_exits")
        val _columnIndexOfVideosJson: Int = getColumnIndexOrThrow(_stmt, "videos_json")
        val _columnIndexOfBranDTSName: Int = getColumnIndexOrThrow(_stmt, "dts_name_access")
        // Stays null unless step finds a row, so a branch with no detail emits null rather than
        // failing.
        val _result: AnalyticsBranchDetailEntity?
        if (_stmt.step()) {
          val _tmpBranchId: Int
          _tmpBranchId = _stmt.getLong(_columnIndexOfBranchId).toInt()
          val _tmpBranchName: String
          _tmpBranchName = _stmt.getText(_columnIndexOfBranchName)
          val _tmpSucursal: String
          _tmpSucursal = _stmt.getText(_columnIndexOfSucursal)
          val _tmpFacialAlertCount: Int
          _tmpFacialAlertCount = _stmt.getLong(_columnIndexOfFacialAlertCount).toInt()
          val _tmpAreaCapacityAlertCount: Int
          _tmpAreaCapacityAlertCount = _stmt.getLong(_columnIndexOfAreaCapacityAlertCount).toInt()
          val _tmpDistanceAlertCount: Int
          _tmpDistanceAlertCount = _stmt.getLong(_columnIndexOfDistanceAlertCount).toInt()
          val _tmpMaskAlertCount: Int
          _tmpMaskAlertCount = _stmt.getLong(_columnIndexOfMaskAlertCount).toInt()
          val _tmpMovementAlertCount: Int
          _tmpMovementAlertCount = _stmt.getLong(_columnIndexOfMovementAlertCount).toInt()
          val _tmpPlatesAlertCount: Int
          _tmpPlatesAlertCount = _stmt.getLong(_columnIndexOfPlatesAlertCount).toInt()
          val _tmpTotalEntries: Int
          _tmpTotalEntries = _stmt.getLong(_columnIndexOfTotalEntries).toInt()
          val _tmpTotalExits: Int
          _tmpTotalExits = _stmt.getLong(_columnIndexOfTotalExits).toInt()
          val _tmpDetailBranchVideo: List<DetailBranchModel.DetailBranchVideoModel>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfVideosJson)
          // Text from videos_json is parsed back into the video model list.
          _tmpDetailBranchVideo = __analyticsConverters.toStringList(_tmp)
          val _tmpBranDTSName: DetailBranchModel.BranchDTSNameModel?
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfBranDTSName)
          // The result may be null, matching the nullable field on the entity.
          _tmpBranDTSName = __analyticsConverters.toStringDTSName(_tmp_1)
          // Arguments are positional and must follow the entity constructor's parameter order; the
          // eight Int counts would still compile if two were swapped.
          _result = AnalyticsBranchDetailEntity(_tmpBranchId,_tmpBranchName,_tmpSucursal,_tmpFacialAlertCount,_tmpAreaCapacityAlertCount,_tmpDistanceAlertCount,_tmpMaskAlertCount,_tmpMovementAlertCount,_tmpPlatesAlertCount,_tmpTotalEntries,_tmpTotalExits,_tmpDetailBranchVideo,_tmpBranDTSName)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAlertAforoBranch(branchId: Int): Flow<AlertAforoBranchEntity?> {
    val _sql: String = "SELECT * FROM alert_aforo_branch WHERE id_branch = ? LIMIT 1"
    // Filters on id_branch rather than branch_id, and reruns on any write to alert_aforo_branch.
    return createFlow(__db, false, arrayOf("alert_aforo_branch")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, branchId.toLong())
        val _columnIndexOfIdBranch: Int = getColumnIndexOrThrow(_stmt, "id_branch")
        val _columnIndexOfNameBranch: Int = getColumnIndexOrThrow(_stmt, "name_branch")
        val _columnIndexOfCodeBranch: Int = getColumnIndexOrThrow(_stmt, "code_branch")
        val _columnIndexOfBranch: Int = getColumnIndexOrThrow(_stmt, "branch")
        val _columnIndexOfAlertAforoAreaCount: Int = getColumnIndexOrThrow(_stmt, "alert_aforo_area_count")
        val _columnIndexOfAlertAforoArea: Int = getColumnIndexOrThrow(_stmt, "alert_aforo_area")
        val _result: AlertAforoBranchEntity?
        if (_stmt.step()) {
          val _tmpIdBranch: Int
          _tmpIdBranch = _stmt.getLong(_columnIndexOfIdBranch).toInt()
          val _tmpNameBranch: String
          _tmpNameBranch = _stmt.getText(_columnIndexOfNameBranch)
          val _tmpCodeBranch: String
          _tmpCodeBranch = _stmt.getText(_columnIndexOfCodeBranch)
          val _tmpBranch: String
          _tmpBranch = _stmt.getText(_columnIndexOfBranch)
          val _tmpAlertAforoAreaCount: Int
          _tmpAlertAforoAreaCount = _stmt.getLong(_columnIndexOfAlertAforoAreaCount).toInt()
          val _tmpAlertAforoArea: List<AlertAforoModel.AlertAforoItemModel>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfAlertAforoArea)
          // Reverses toStringAlertAforoItemModel from the insert adapter.
          _tmpAlertAforoArea = __analyticsConverters.fromStringAlertAforoItemModel(_tmp)
          _result = AlertAforoBranchEntity(_tmpIdBranch,_tmpNameBranch,_tmpCodeBranch,_tmpBranch,_tmpAlertAforoAreaCount,_tmpAlertAforoArea)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because the converter above is created by this class rather than handed in by the
     * database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
