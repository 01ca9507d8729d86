/*
 * Implements VideoUserProfileDao over a RoomDatabase, moving VideoUserProfileEntity to and from
 * the video_user_profile table. Two statement adapters are built once in the constructor, and each
 * binds the entity's ten fields to positional parameters: one for an INSERT OR REPLACE, one for an
 * UPDATE keyed on user_id. insert and update run these adapters through performSuspending on a
 * writable connection inside a transaction. getVideoProfile runs a read-only query outside a
 * transaction and rebuilds an entity column by column. Nullable fields travel as SQL NULL in both
 * directions, and the optional Boolean is stored as 1 or 0.
 */
package com.global.imac.libdata360.data.local.room.daos.video.privatecamera

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.user.VideoUserProfileEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class VideoUserProfileDao_Impl(
  __db: RoomDatabase,
) : VideoUserProfileDao {
  /**
   * Database that each method borrows a connection from through performSuspending; the class keeps
   * no connection between calls.
   */
  private val __db: RoomDatabase

  /**
   * With OR REPLACE, a row that clashes on a unique constraint is deleted before the new row is
   * written, so insert also overwrites an existing profile.
   */
  private val __insertAdapterOfVideoUserProfileEntity:
      EntityInsertAdapter<VideoUserProfileEntity>

  /**
   * Takes eleven parameters: the ten column values, then the entity's userId again for the WHERE
   * clause.
   */
  private val __updateAdapterOfVideoUserProfileEntity:
      EntityDeleteOrUpdateAdapter<VideoUserProfileEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfVideoUserProfileEntity = object :
        EntityInsertAdapter<VideoUserProfileEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `video_user_profile` (`user_id`,`user_type`,`email_token`,`password_token`,`company`,`income_status`,`current_cameras_count`,`new_cameras_count`,`status`,`url_base_instance`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes are 1-based and must follow the column order in createQuery; nullable
      // values go through bindNull because bindText and bindLong take non-null values.
      protected override fun bind(statement: SQLiteStatement, entity: VideoUserProfileEntity) {
        statement.bindLong(1, entity.userId)
        statement.bindLong(2, entity.userType.toLong())
        val _tmpEmailToken: String? = entity.emailToken
        if (_tmpEmailToken == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEmailToken)
        }
        val _tmpPasswordToken: String? = entity.passwordToken
        if (_tmpPasswordToken == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPasswordToken)
        }
        val _tmpCompany: String? = entity.company
        if (_tmpCompany == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCompany)
        }
        // true becomes 1, false becomes 0 and null stays null, so a null incomeStatus is kept
        // distinct from false in the table.
        val _tmp: Int? = entity.incomeStatus?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        statement.bindLong(7, entity.currentCamerasCount.toLong())
        statement.bindLong(8, entity.newCamerasCount.toLong())
        val _tmpStatus: Int? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpStatus.toLong())
        }
        val _tmpUrlBaseInstance: String? = entity.urlBaseInstance
        if (_tmpUrlBaseInstance == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpUrlBaseInstance)
        }
      }
    }
    this.__updateAdapterOfVideoUserProfileEntity = object :
        EntityDeleteOrUpdateAdapter<VideoUserProfileEntity>() {
      // OR ABORT makes a constraint failure undo this statement's changes and raise an error
      // instead of replacing rows.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `video_user_profile` SET `user_id` = ?,`user_type` = ?,`email_token` = ?,`password_token` = ?,`company` = ?,`income_status` = ?,`current_cameras_count` = ?,`new_cameras_count` = ?,`status` = ?,`url_base_instance` = ? WHERE `user_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VideoUserProfileEntity) {
        statement.bindLong(1, entity.userId)
        statement.bindLong(2, entity.userType.toLong())
        val _tmpEmailToken: String? = entity.emailToken
        if (_tmpEmailToken == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEmailToken)
        }
        val _tmpPasswordToken: String? = entity.passwordToken
        if (_tmpPasswordToken == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPasswordToken)
        }
        val _tmpCompany: String? = entity.company
        if (_tmpCompany == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCompany)
        }
        val _tmp: Int? = entity.incomeStatus?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        statement.bindLong(7, entity.currentCamerasCount.toLong())
        statement.bindLong(8, entity.newCamerasCount.toLong())
        val _tmpStatus: Int? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpStatus.toLong())
        }
        val _tmpUrlBaseInstance: String? = entity.urlBaseInstance
        if (_tmpUrlBaseInstance == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpUrlBaseInstance)
        }
        // Parameter 11 feeds WHERE user_id and comes from the same field as parameter 1, so update
        // finds the row by userId and writes the same id back.
        statement.bindLong(11, entity.userId)
      }
    }
  }

  /**
   * Returns the SQLite rowid that insertAndReturnId reports for the written row.
   */
  public override suspend fun insert(videoUserProfileEntity: VideoUserProfileEntity): Long =
      performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfVideoUserProfileEntity.insertAndReturnId(_connection,
        videoUserProfileEntity)
    _result
  }

  /**
   * Returns the count of changed rows, which is 0 when no row has the entity's userId.
   */
  public override suspend fun update(videoUserProfileEntity: VideoUserProfileEntity): Int =
      performSuspending(__db, false, true) { _connection ->
    val _result: Int = __updateAdapterOfVideoUserProfileEntity.handle(_connection,
        videoUserProfileEntity)
    _result
  }

  /**
   * Returns null when the table is empty; otherwise it builds one entity from the first row that
   * step() yields.
   */
  public override suspend fun getVideoProfile(): VideoUserProfileEntity? {
    // trimMargin strips the leading pipes; the query has no ORDER BY, so when several rows exist
    // SQLite decides which one LIMIT 1 returns.
    val _sql: String = """
        |
        |        SELECT * FROM video_user_profile 
        |        LIMIT 1
        |    
        """.trimMargin()
    // Arguments true, false request a read-only connection and no transaction, since this query
    // only reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name because SELECT * fixes no column order; a missing column
        // throws before any row is read.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
        val _columnIndexOfEmailToken: Int = getColumnIndexOrThrow(_stmt, "email_token")
        val _columnIndexOfPasswordToken: Int = getColumnIndexOrThrow(_stmt, "password_token")
        val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
        val _columnIndexOfIncomeStatus: Int = getColumnIndexOrThrow(_stmt, "income_status")
        val _columnIndexOfCurrentCamerasCount: Int = getColumnIndexOrThrow(_stmt,
            "current_cameras_count")
        val _columnIndexOfNewCamerasCount: Int = getColumnIndexOrThrow(_stmt, "new_cameras_count")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUrlBaseInstance: Int = getColumnIndexOrThrow(_stmt, "url_base_instance")
        val _result: VideoUserProfileEntity?
        if (_stmt.step()) {
          val _tmpUserId: Long
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
          val _tmpUserType: Int
          // Integer columns come back as Long; toInt keeps the low 32 bits, so a stored value
          // outside Int range wraps instead of failing.
          _tmpUserType = _stmt.getLong(_columnIndexOfUserType).toInt()
          val _tmpEmailToken: String?
          if (_stmt.isNull(_columnIndexOfEmailToken)) {
            _tmpEmailToken = null
          } else {
            _tmpEmailToken = _stmt.getText(_columnIndexOfEmailToken)
          }
          val _tmpPasswordToken: String?
          if (_stmt.isNull(_columnIndexOfPasswordToken)) {
            _tmpPasswordToken = null
          } else {
            _tmpPasswordToken = _stmt.getText(_columnIndexOfPasswordToken)
          }
          val _tmpCompany: String?
          if (_stmt.isNull(_columnIndexOfCompany)) {
            _tmpCompany = null
          } else {
            _tmpCompany = _stmt.getText(_columnIndexOfCompany)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIncomeStatus)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIncomeStatus).toInt()
          }
          val _tmpIncomeStatus: Boolean?
          if (_tmp == null) {
            _tmpIncomeStatus = null
          } else {
            // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and a stored 2
            // would also give true.
            _tmpIncomeStatus = _tmp != 0
          }
          val _tmpCurrentCamerasCount: Int
          _tmpCurrentCamerasCount = _stmt.getLong(_columnIndexOfCurrentCamerasCount).toInt()
          val _tmpNewCamerasCount: Int
          _tmpNewCamerasCount = _stmt.getLong(_columnIndexOfNewCamerasCount).toInt()
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpUrlBaseInstance: String?
          if (_stmt.isNull(_columnIndexOfUrlBaseInstance)) {
            _tmpUrlBaseInstance = null
          } else {
            _tmpUrlBaseInstance = _stmt.getText(_columnIndexOfUrlBaseInstance)
          }
          // Arguments are positional and must match the entity constructor's parameter order.
          _result =
              VideoUserProfileEntity(_tmpUserId,_tmpUserType,_tmpEmailToken,_tmpPasswordToken,_tmpCompany,_tmpIncomeStatus,_tmpCurrentCamerasCount,_tmpNewCamerasCount,_tmpStatus,_tmpUrlBaseInstance)
        } else {
          _result = null
        }
        _result
      } finally {
        // Runs after a row is found, when the table is empty, and on exceptions, so the prepared
        // statement is always released.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because no type converters are used; the Boolean is turned into an integer inline by
     * the bind and read code.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
