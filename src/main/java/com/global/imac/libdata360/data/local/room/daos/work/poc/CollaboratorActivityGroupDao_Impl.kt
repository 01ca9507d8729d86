/*
 * Stores one row per activity type id in collaborator_activity_group, together with that type's
 * name and a priority. There are three ways to write, all sharing one column binding: a batch
 * upsert, a single UPDATE OR ABORT and a delete keyed on activity_type_id. Each of them runs in a
 * write transaction through performSuspending. The one read loads the whole table. Int fields are
 * widened to Long when bound and narrowed back with toInt when read.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityGroupEntity
import kotlin.reflect.KClass

/**
 * Implements CollaboratorActivityGroupDao over collaborator_activity_group, one row per activity
 * type id.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class CollaboratorActivityGroupDao_Impl(
  __db: RoomDatabase,
) : CollaboratorActivityGroupDao {
  /**
   * Shared by every method; each call prepares its statements on a connection taken from this
   * database.
   */
  private val __db: RoomDatabase

  /**
   * Used only by upsert; it inserts first and updates by activity_type_id when the insert clashes
   * with an existing key.
   */
  private val __upsertAdapterOfCollaboratorActivityGroupEntity: EntityUpsertAdapter<CollaboratorActivityGroupEntity>

  /**
   * Used only by update; every column is overwritten from the entity, so the caller must pass a
   * fully filled entity rather than a partial one.
   */
  private val __updateAdapterOfCollaboratorActivityGroupEntity: EntityDeleteOrUpdateAdapter<CollaboratorActivityGroupEntity>

  /**
   * Binds only the key, so only activityTypeId of the passed entity affects which row is deleted.
   */
  private val __deleteAdapterOfCollaboratorActivityGroupEntity: EntityDeleteOrUpdateAdapter<CollaboratorActivityGroupEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfCollaboratorActivityGroupEntity = EntityUpsertAdapter<CollaboratorActivityGroupEntity>(
        object : EntityInsertAdapter<CollaboratorActivityGroupEntity>() {
          protected override fun createQuery(): String =
              "INSERT INTO `collaborator_activity_group` (`activity_type_id`,`activity_type`,`priority`) VALUES (?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityGroupEntity) {
            // Int fields widen to Long without loss; positions follow the INSERT column list.
            statement.bindLong(1, entity.activityTypeId.toLong())
            statement.bindText(2, entity.activityType)
            statement.bindLong(3, entity.priority.toLong())
          }
        },
        object : EntityDeleteOrUpdateAdapter<CollaboratorActivityGroupEntity>() {
          protected override fun createQuery(): String =
              "UPDATE `collaborator_activity_group` SET `activity_type_id` = ?,`activity_type` = ?,`priority` = ? WHERE `activity_type_id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityGroupEntity) {
            statement.bindLong(1, entity.activityTypeId.toLong())
            statement.bindText(2, entity.activityType)
            statement.bindLong(3, entity.priority.toLong())
            // The fourth placeholder feeds the WHERE clause; it carries the same id as the first,
            // so the key value is left as it was.
            statement.bindLong(4, entity.activityTypeId.toLong())
          }
        },
    )
    this.__updateAdapterOfCollaboratorActivityGroupEntity = object : EntityDeleteOrUpdateAdapter<CollaboratorActivityGroupEntity>() {
      // With OR ABORT, a constraint failure undoes this statement and throws, and the exception
      // then ends the surrounding transaction without a commit.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `collaborator_activity_group` SET `activity_type_id` = ?,`activity_type` = ?,`priority` = ? WHERE `activity_type_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityGroupEntity) {
        statement.bindLong(1, entity.activityTypeId.toLong())
        statement.bindText(2, entity.activityType)
        statement.bindLong(3, entity.priority.toLong())
        statement.bindLong(4, entity.activityTypeId.toLong())
      }
    }
    this.__deleteAdapterOfCollaboratorActivityGroupEntity = object : EntityDeleteOrUpdateAdapter<CollaboratorActivityGroupEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `collaborator_activity_group` WHERE `activity_type_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CollaboratorActivityGroupEntity) {
        statement.bindLong(1, entity.activityTypeId.toLong())
      }
    }
  }

  /**
   * One insert-or-update per argument, all in one transaction; an exception on any entity keeps
   * none of the batch, and an empty call does nothing.
   */
  public override suspend fun upsert(vararg collaboratorActivityGroupEntity: CollaboratorActivityGroupEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfCollaboratorActivityGroupEntity.upsert(_connection, collaboratorActivityGroupEntity)
  }

  /**
   * Returns the number of rows changed: 0 when no row has that activityTypeId, since, unlike
   * upsert, update never inserts.
   */
  public override suspend fun update(collaboratorActivityGroupEntity: CollaboratorActivityGroupEntity): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __updateAdapterOfCollaboratorActivityGroupEntity.handle(_connection, collaboratorActivityGroupEntity)
    _result
  }

  /**
   * Returns the number of rows removed, 0 when no row matches the key.
   */
  public override suspend fun delete(collaboratorActivityGroupEntity: CollaboratorActivityGroupEntity): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __deleteAdapterOfCollaboratorActivityGroupEntity.handle(_connection, collaboratorActivityGroupEntity)
    _result
  }

  /**
   * Read-only snapshot of the whole table; an empty table gives an empty list.
   */
  public override suspend fun getAllActivitiesGroup(): List<CollaboratorActivityGroupEntity> {
    val _sql: String = "SELECT * FROM collaborator_activity_group"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name once before the loop; a missing column throws before any
        // row is mapped.
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _result: MutableList<CollaboratorActivityGroupEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CollaboratorActivityGroupEntity
          val _tmpActivityTypeId: Int
          // toInt keeps only the low 32 bits, so a stored value beyond the Int range comes back
          // changed, e.g. 4294967297 reads as 1.
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId).toInt()
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          // Arguments are positional and must follow the entity constructor's parameter order.
          _item = CollaboratorActivityGroupEntity(_tmpActivityTypeId,_tmpActivityType,_tmpPriority)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because all three columns bind as plain Long or String values.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
