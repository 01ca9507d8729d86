package com.global.imac.global360.data.local.database.analytics

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.global.imac.global360.data.local.database.analytics.dao.AnalyticsDao
import com.global.imac.global360.data.local.database.analytics.dao.AnalyticsDao_Impl
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AnalyticsDatabase_Impl : AnalyticsDatabase() {
  private val _analyticsDao: Lazy<AnalyticsDao> = lazy {
    AnalyticsDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "92e2bc1e07385201c2a6838b0f937627", "ebceb860ffebeea698130db83742bf16") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `analytics_branches` (`branch_id` INTEGER NOT NULL, `branch_name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`branch_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `analytics_branch_detail` (`branch_id` INTEGER NOT NULL, `branch_name` TEXT NOT NULL, `sucursal` TEXT NOT NULL, `facial_alert_count` INTEGER NOT NULL, `area_capacity_alert_count` INTEGER NOT NULL, `distance_alert_count` INTEGER NOT NULL, `mask_alert_count` INTEGER NOT NULL, `movement_alert_count` INTEGER NOT NULL, `plates_alert_count` INTEGER NOT NULL, `total_entries` INTEGER NOT NULL, `total_exits` INTEGER NOT NULL, `videos_json` TEXT NOT NULL, `dts_name_access` TEXT NOT NULL, PRIMARY KEY(`branch_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `alert_aforo_branch` (`id_branch` INTEGER NOT NULL, `name_branch` TEXT NOT NULL, `code_branch` TEXT NOT NULL, `branch` TEXT NOT NULL, `alert_aforo_area_count` INTEGER NOT NULL, `alert_aforo_area` TEXT NOT NULL, PRIMARY KEY(`id_branch`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92e2bc1e07385201c2a6838b0f937627')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `analytics_branches`")
        connection.execSQL("DROP TABLE IF EXISTS `analytics_branch_detail`")
        connection.execSQL("DROP TABLE IF EXISTS `alert_aforo_branch`")
      }

      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsAnalyticsBranches: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAnalyticsBranches.put("branch_id", TableInfo.Column("branch_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsBranches.put("branch_name", TableInfo.Column("branch_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsBranches.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAnalyticsBranches: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAnalyticsBranches: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAnalyticsBranches: TableInfo = TableInfo("analytics_branches", _columnsAnalyticsBranches, _foreignKeysAnalyticsBranches, _indicesAnalyticsBranches)
        val _existingAnalyticsBranches: TableInfo = read(connection, "analytics_branches")
        if (!_infoAnalyticsBranches.equals(_existingAnalyticsBranches)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |analytics_branches(com.global.imac.global360.data.local.database.analytics.entities.AnalyticsBranchEntity).
              | Expected:
              |${_infoAnalyticsBranches}
              | Found:
              |${_existingAnalyticsBranches}
              """.trimMargin())
        }
        val _columnsAnalyticsBranchDetail: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAnalyticsBranchDetail.put("branch_id", TableInfo.Column("branch_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsBranchDetail.put("branch_name", TableInfo.Column("branch_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsBranchDetail.put("sucursal", TableInfo.Column("sucursal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsBranchDetail.put("facial_alert_count", TableInfo.Column("facial_alert_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsBranchDetail.put("area_capacity_alert_count", TableInfo.Column("area_capacity_alert_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsBranchDetail.put("distance_alert_count", TableInfo.Column("distance_alert_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsBranchDetail.put("mask_alert_count", TableInfo.Column("mask_alert_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsBranchDetail.put("movement_alert_count", TableInfo.Column("movement_alert_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsBranchDetail.put("plates_alert_count", TableInfo.Column("plates_alert_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsBranchDetail.put("total_entries", TableInfo.Column("total_entries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsBranchDetail.put("total_exits", TableInfo.Column("total_exits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsBranchDetail.put("videos_json", TableInfo.Column("videos_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsBranchDetail.put("dts_name_access", TableInfo.Column("dts_name_access", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAnalyticsBranchDetail: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAnalyticsBranchDetail: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAnalyticsBranchDetail: TableInfo = TableInfo("analytics_branch_detail", _columnsAnalyticsBranchDetail, _foreignKeysAnalyticsBranchDetail, _indicesAnalyticsBranchDetail)
        val _existingAnalyticsBranchDetail: TableInfo = read(connection, "analytics_branch_detail")
        if (!_infoAnalyticsBranchDetail.equals(_existingAnalyticsBranchDetail)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |analytics_branch_detail(com.global.imac.global360.data.local.database.analytics.entities.AnalyticsBranchDetailEntity).
              | Expected:
              |${_infoAnalyticsBranchDetail}
              | Found:
              |${_existingAnalyticsBranchDetail}
              """.trimMargin())
        }
        val _columnsAlertAforoBranch: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlertAforoBranch.put("id_branch", TableInfo.Column("id_branch", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlertAforoBranch.put("name_branch", TableInfo.Column("name_branch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlertAforoBranch.put("code_branch", TableInfo.Column("code_branch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlertAforoBranch.put("branch", TableInfo.Column("branch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlertAforoBranch.put("alert_aforo_area_count", TableInfo.Column("alert_aforo_area_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlertAforoBranch.put("alert_aforo_area", TableInfo.Column("alert_aforo_area", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlertAforoBranch: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAlertAforoBranch: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAlertAforoBranch: TableInfo = TableInfo("alert_aforo_branch", _columnsAlertAforoBranch, _foreignKeysAlertAforoBranch, _indicesAlertAforoBranch)
        val _existingAlertAforoBranch: TableInfo = read(connection, "alert_aforo_branch")
        if (!_infoAlertAforoBranch.equals(_existingAlertAforoBranch)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |alert_aforo_branch(com.global.imac.global360.data.local.database.analytics.entities.AlertAforoBranchEntity).
              | Expected:
              |${_infoAlertAforoBranch}
              | Found:
              |${_existingAlertAforoBranch}
              """.trimMargin())
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "analytics_branches", "analytics_branch_detail", "alert_aforo_branch")
  }

  public override fun clearAllTables() {
    super.performClear(false, "analytics_branches", "analytics_branch_detail", "alert_aforo_branch")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = buildMap {
    put(AnalyticsDao::class, AnalyticsDao_Impl.getRequiredConverters())
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun getAnalyticsDao(): AnalyticsDao = _analyticsDao.value
}
