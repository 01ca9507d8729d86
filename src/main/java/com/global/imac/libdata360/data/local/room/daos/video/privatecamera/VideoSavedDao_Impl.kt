/*
 * Implements VideoSavedDao on a RoomDatabase by preparing SQLite statements directly and turning
 * each result row into a VideoSavedEntity. Writes go through two entity adapters built once in
 * init: one inserts or replaces rows, and the other updates the row found by local_id. Each query
 * prepares its SQL, binds arguments by 1-based index, reads columns by name and closes the
 * statement in a finally block. One-shot calls run through performSuspending, while the observer
 * methods wrap the same reading steps in createFlow, which runs them again whenever videos_saved
 * changes.
 */
package com.global.imac.libdata360.data.local.room.daos.video.privatecamera

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.video.VideoSavedEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class VideoSavedDao_Impl(
  __db: RoomDatabase,
) : VideoSavedDao {
  /**
   * Every method runs its statements on connections taken from this database.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused for every insert call; its statement writes all five columns.
   */
  private val __insertAdapterOfVideoSavedEntity: EntityInsertAdapter<VideoSavedEntity>

  /**
   * Matches rows by local_id, so the entity's local_id picks the row that changes.
   */
  private val __updateAdapterOfVideoSavedEntity: EntityDeleteOrUpdateAdapter<VideoSavedEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfVideoSavedEntity = object : EntityInsertAdapter<VideoSavedEntity>() {
      // OR REPLACE: a row that clashes on a unique or primary key is deleted, and the new one is
      // written in its place.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `videos_saved` (`local_id`,`saved_id`,`camera_id`,`create_at`,`video_url`) VALUES (?,?,?,?,?)"

      // Placeholders are 1-based and follow the column order of the INSERT list, so changing that
      // list means changing these indexes too.
      protected override fun bind(statement: SQLiteStatement, entity: VideoSavedEntity) {
        statement.bindText(1, entity.localId)
        statement.bindLong(2, entity.savedId)
        statement.bindLong(3, entity.cameraId)
        statement.bindLong(4, entity.createAt)
        statement.bindText(5, entity.videoUrl)
      }
    }
    this.__updateAdapterOfVideoSavedEntity = object : EntityDeleteOrUpdateAdapter<VideoSavedEntity>() {
      // OR ABORT makes a constraint failure throw and undo this statement's changes.
      protected override fun createQuery(): String = "UPDATE OR ABORT `videos_saved` SET `local_id` = ?,`saved_id` = ?,`camera_id` = ?,`create_at` = ?,`video_url` = ? WHERE `local_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VideoSavedEntity) {
        statement.bindText(1, entity.localId)
        statement.bindLong(2, entity.savedId)
        statement.bindLong(3, entity.cameraId)
        statement.bindLong(4, entity.createAt)
        statement.bindText(5, entity.videoUrl)
        // Index 6 fills the WHERE clause with the same local_id. The key column is rewritten with
        // its own value, and an id that is not in the table updates nothing.
        statement.bindText(6, entity.localId)
      }
    }
  }

  /**
   * Runs as a write inside a transaction, so if one entity in the array fails, the inserts before
   * it are rolled back too. Returns row ids in the array's order.
   */
  public override suspend fun insert(videoSavedEntity: Array<VideoSavedEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVideoSavedEntity.insertAndReturnIdsList(_connection, videoSavedEntity)
  }

  /**
   * handle returns the changed-row count, which is narrowed to Int; 0 means no row had this
   * local_id.
   */
  public override suspend fun update(videoSavedEntity: VideoSavedEntity): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfVideoSavedEntity.handle(_connection, videoSavedEntity).toInt()
  }

  public override suspend fun getByIdCamera(cameraId: Long): VideoSavedEntity? {
    // trimMargin strips everything up to each '|', which leaves plain SQL with a single
    // placeholder for camera_id.
    val _sql: String = """
        |
        |        SELECT * FROM videos_saved
        |        WHERE camera_id = ?
        |        LIMIT  1
        |    
        """.trimMargin()
    // Runs read-only and outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, cameraId)
        // Columns are looked up by name, so the mapping still works if SELECT * returns them in
        // another order. A missing column throws instead of reading the wrong value.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfSavedId: Int = getColumnIndexOrThrow(_stmt, "saved_id")
        val _columnIndexOfCameraId: Int = getColumnIndexOrThrow(_stmt, "camera_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfVideoUrl: Int = getColumnIndexOrThrow(_stmt, "video_url")
        val _result: VideoSavedEntity?
        if (_stmt.step()) {
          val _tmpLocalId: String
          _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          val _tmpSavedId: Long
          _tmpSavedId = _stmt.getLong(_columnIndexOfSavedId)
          val _tmpCameraId: Long
          _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
          val _tmpCreateAt: Long
          _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          val _tmpVideoUrl: String
          _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
          _result = VideoSavedEntity(
              localId = _tmpLocalId,
              savedId = _tmpSavedId,
              cameraId = _tmpCameraId,
              createAt = _tmpCreateAt,
              videoUrl = _tmpVideoUrl,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public override fun observerByCameraId(cameraId: Long): Flow<List<VideoSavedEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM videos_saved
        |        WHERE camera_id = ?
        |    
        """.trimMargin()
    // createFlow runs this block again each time videos_saved is invalidated. A write to any
    // camera's rows therefore queries this camera again too. An empty result emits an empty list,
    // not null.
    return createFlow(__db, false, arrayOf("videos_saved")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, cameraId)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfSavedId: Int = getColumnIndexOrThrow(_stmt, "saved_id")
        val _columnIndexOfCameraId: Int = getColumnIndexOrThrow(_stmt, "camera_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfVideoUrl: Int = getColumnIndexOrThrow(_stmt, "video_url")
        val _result: MutableList<VideoSavedEntity> = mutableListOf()
        // Each step() moves to the next row until none remain, building one entity per row.
        while (_stmt.step()) {
          val _item: VideoSavedEntity
          val _tmpLocalId: String
          _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          val _tmpSavedId: Long
          _tmpSavedId = _stmt.getLong(_columnIndexOfSavedId)
          val _tmpCameraId: Long
          _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
          val _tmpCreateAt: Long
          _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          val _tmpVideoUrl: String
          _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
          _item = VideoSavedEntity(
              localId = _tmpLocalId,
              savedId = _tmpSavedId,
              cameraId = _tmpCameraId,
              createAt = _tmpCreateAt,
              videoUrl = _tmpVideoUrl,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observerByCameraIdAndBetweenDate(
    cameraId: Long,
    startMillis: Long,
    endMillis: Long,
  ): Flow<List<VideoSavedEntity>> {
    // Three placeholders, bound below in this order: camera id, inclusive start, exclusive end.
    val _sql: String = """
        |
        |    SELECT * FROM videos_saved
        |    WHERE camera_id = ?
        |      AND create_at >= ?
        |      AND create_at < ?
        |    ORDER BY create_at ASC
        |
        """.trimMargin()
    return createFlow(__db, false, arrayOf("videos_saved")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, cameraId)
        // The index is set for each argument. With startMillis below endMillis, swapping the two
        // values here would match no row at all.
        _argIndex = 2
        _stmt.bindLong(_argIndex, startMillis)
        _argIndex = 3
        _stmt.bindLong(_argIndex, endMillis)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfSavedId: Int = getColumnIndexOrThrow(_stmt, "saved_id")
        val _columnIndexOfCameraId: Int = getColumnIndexOrThrow(_stmt, "camera_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfVideoUrl: Int = getColumnIndexOrThrow(_stmt, "video_url")
        val _result: MutableList<VideoSavedEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VideoSavedEntity
          val _tmpLocalId: String
          _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          val _tmpSavedId: Long
          _tmpSavedId = _stmt.getLong(_columnIndexOfSavedId)
          val _tmpCameraId: Long
          _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
          val _tmpCreateAt: Long
          _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          val _tmpVideoUrl: String
          _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
          _item = VideoSavedEntity(
              localId = _tmpLocalId,
              savedId = _tmpSavedId,
              cameraId = _tmpCameraId,
              createAt = _tmpCreateAt,
              videoUrl = _tmpVideoUrl,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByCameraIdAndBetweenDate(
    cameraId: Long,
    startMillis: Long,
    endMillis: Long,
  ): List<VideoSavedEntity> {
    // ORDER BY create_at ASC returns the list oldest first: rows at 500, 100 and 300 come back as
    // 100, 300, 500.
    val _sql: String = """
        |
        |    SELECT * FROM videos_saved
        |    WHERE camera_id = ?
        |      AND create_at >= ?
        |      AND create_at < ?
        |    ORDER BY create_at ASC
        |
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, cameraId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, startMillis)
        _argIndex = 3
        _stmt.bindLong(_argIndex, endMillis)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "local_id")
        val _columnIndexOfSavedId: Int = getColumnIndexOrThrow(_stmt, "saved_id")
        val _columnIndexOfCameraId: Int = getColumnIndexOrThrow(_stmt, "camera_id")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "create_at")
        val _columnIndexOfVideoUrl: Int = getColumnIndexOrThrow(_stmt, "video_url")
        val _result: MutableList<VideoSavedEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VideoSavedEntity
          val _tmpLocalId: String
          _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          val _tmpSavedId: Long
          _tmpSavedId = _stmt.getLong(_columnIndexOfSavedId)
          val _tmpCameraId: Long
          _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
          val _tmpCreateAt: Long
          _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          val _tmpVideoUrl: String
          _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
          _item = VideoSavedEntity(
              localId = _tmpLocalId,
              savedId = _tmpSavedId,
              cameraId = _tmpCameraId,
              createAt = _tmpCreateAt,
              videoUrl = _tmpVideoUrl,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deletedByCameraId(cameraId: Long): Int {
    val _sql: String = "DELETE FROM videos_saved WHERE camera_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, cameraId)
        // A DELETE yields no rows, so a single step() runs it to completion.
        _stmt.step()
        // getTotalChangedRows reports the rows changed by the last statement on this connection,
        // which is the DELETE just stepped. For example, a camera with 3 videos gives 3.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun truncateTable(): Int {
    val _sql: String = "DELETE FROM videos_saved"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // There is nothing to bind. One step() clears every row, and the count returned covers the
        // whole table.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column binds and reads directly as String or Long, so no type converter
     * is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
