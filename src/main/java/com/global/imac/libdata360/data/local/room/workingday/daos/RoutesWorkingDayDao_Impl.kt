/*
 * Implements RoutesWorkingDayDao by preparing SQL directly on a database connection and mapping
 * the rows by hand. Every method runs its work through performSuspending: the insert and the
 * delete run as writes inside a transaction, while the two reads run read-only and outside one.
 * Inserts reuse a single adapter that is built once in init. Reads look up column indexes by name
 * and then step through the rows, building each RouteWorkingDayEntity from id, latitude, longitude
 * and createAt in that order.
 */
package com.global.imac.libdata360.data.local.room.workingday.daos

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.workingday.entities.RouteWorkingDayEntity

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class RoutesWorkingDayDao_Impl(
  __db: RoomDatabase,
) : RoutesWorkingDayDao {
  private val __db: RoomDatabase

  /**
   * Holds the INSERT OR ABORT text and the entity-to-parameter binding; it is assigned in init, so
   * it exists before any insert call.
   */
  private val __insertAdapterOfRouteWorkingDayEntity: EntityInsertAdapter<RouteWorkingDayEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfRouteWorkingDayEntity = object : EntityInsertAdapter<RouteWorkingDayEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `route_working_day` (`id`,`latitude`,`longitude`,`create_at`) VALUES (?,?,?,?)"

      // Parameter positions 1 to 4 follow the column list in createQuery. A null id is bound as
      // SQL NULL, and the other three fields are bound as text.
      protected override fun bind(statement: SQLiteStatement, entity: RouteWorkingDayEntity) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        statement.bindText(2, entity.latitude)
        statement.bindText(3, entity.longitude)
        statement.bindText(4, entity.createAt)
      }
    }
  }

  /**
   * The whole array goes through one transaction and yields one row id per entity, in array order;
   * an empty array gives an empty list. A conflict aborts with an exception that propagates out of
   * the transaction, so it is not committed.
   */
  public override suspend fun insert(routeWorkingDayEntity: Array<RouteWorkingDayEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRouteWorkingDayEntity.insertAndReturnIdsList(_connection, routeWorkingDayEntity)
  }

  public override suspend fun getAll(): List<RouteWorkingDayEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "\n        SELECT * FROM route_working_day\n    "
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
      val _result: MutableList<RouteWorkingDayEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: RouteWorkingDayEntity
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpLatitude: String
        _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
        val _tmpLongitude: String
        _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
        val _tmpCreateAt: String
        _tmpCreateAt = _stmt.getText(_columnIndexOfCreateAt)
        _item = RouteWorkingDayEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpCreateAt)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * The query text is built with trimMargin, which strips the leading "|" markers; the two "?"
   * placeholders are then bound by position.
   */
  public override suspend fun getByDate(millisStart: Long, millisEnd: Long): List<RouteWorkingDayEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM route_working_day
        |        WHERE create_at >= ? and create_at <= ?
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The bounds are bound as Long values at positions 1 and 2. For example, millisStart 1000
      // and millisEnd 2000 admit rows whose create_at compares between 1000 and 2000, both ends
      // included.
      _stmt.bindLong(_argIndex, millisStart)
      _argIndex = 2
      _stmt.bindLong(_argIndex, millisEnd)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
      val _result: MutableList<RouteWorkingDayEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: RouteWorkingDayEntity
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpLatitude: String
        _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
        val _tmpLongitude: String
        _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
        val _tmpCreateAt: String
        _tmpCreateAt = _stmt.getText(_columnIndexOfCreateAt)
        _item = RouteWorkingDayEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpCreateAt)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Runs as a write inside a transaction, in the same way as insert.
   */
  public override suspend fun truncateTable(): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "\n        DELETE FROM route_working_day\n    "
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
      // This reports how many rows the single DELETE changed and becomes the return value, so an
      // empty table yields 0.
      getTotalChangedRows(_connection)
    }
  }

  public companion object {
    /**
     * Returns no type converters, because every mapped field is a Long or a String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
