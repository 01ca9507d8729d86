/*
 * Stores and reads camera records in the private_cameras table, turning each row into a
 * PrivateCameraEntity and each entity back into bound SQL values for the PrivateCameraDao
 * contract. Writes use two adapters built once in init: one binds 35 values into an INSERT OR
 * IGNORE, the other binds the same 35 plus the key as a 36th value for the WHERE of an UPDATE OR
 * ABORT. Each read prepares its own statement, looks up every column index by name, steps through
 * the rows and builds entities field by field, then closes the statement in a finally block.
 * One-shot reads and writes run through performSuspending: reads are read-only and outside a
 * transaction, writes run inside one. pagingPrivateCameras and observerByCameraId run their query
 * again whenever Room reports a change to private_cameras.
 */
package com.global.imac.libdata360.data.local.room.daos.video.privatecamera

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.PrivateCameraEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements the DAO over one RoomDatabase. Every method takes its connection from that database
 * for the length of one call, so the instance holds no open statement or cursor between calls and
 * any number of calls can share it.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class PrivateCameraDao_Impl(
  __db: RoomDatabase,
) : PrivateCameraDao {
  /**
   * Database handed to every performSuspending call, to createFlow and to the paging source. It
   * also supplies the invalidation tracking that the paging source and the flow depend on to
   * reload after writes.
   */
  private val __db: RoomDatabase

  /**
   * Used by insert and insertOne. It owns the INSERT text and the order in which the entity's 35
   * fields are bound to it.
   */
  private val __insertAdapterOfPrivateCameraEntity: EntityInsertAdapter<PrivateCameraEntity>

  /**
   * Used only by update. Its SQL and bind order must stay in step with the insert adapter's column
   * list, because both write the same 35 columns.
   */
  private val __updateAdapterOfPrivateCameraEntity: EntityDeleteOrUpdateAdapter<PrivateCameraEntity>
  /**
   * Both adapters are created once per DAO instance and reused on every write. Each one pairs a
   * SQL string with a bind function, and the nth placeholder in the string must match bind index
   * n.
   */
  init {
    this.__db = __db
    // The object overrides only createQuery and bind. Running the statement and reading back the
    // row id are left to insertAndReturnId and insertAndReturnIdsList.
    this.__insertAdapterOfPrivateCameraEntity = object : EntityInsertAdapter<PrivateCameraEntity>() {
      // INSERT OR IGNORE skips a row that would break a constraint, such as an existing camera_id,
      // without raising an error, so the stored row keeps its old values. The 35 column names and
      // the 35 placeholders correspond by position.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `private_cameras` (`camera_id`,`serial_number`,`username`,`password`,`firmware`,`is_user_online`,`is_streaming_enabled`,`is_linked`,`streaming_server_url`,`project_name`,`share_streaming`,`live_stream_url`,`input_port`,`output_port`,`camera_name`,`description`,`user_id`,`provider_id`,`catalog_id`,`address`,`local_ip`,`longitude`,`latitude`,`viewers`,`socket_server`,`geom`,`state_code`,`brand`,`resolution`,`fps`,`model`,`url_stream_live`,`image_camera`,`create_at`,`last_activity_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds fields to 1-based placeholder indexes in the exact order of the column list. Index 1
      // is camera_id, index 15 is camera_name and index 35 is last_activity_at.
      protected override fun bind(statement: SQLiteStatement, entity: PrivateCameraEntity) {
        // cameraId is non-null and bound directly. It is the value that getByCameraId,
        // observerByCameraId, the name edit and the delete all match on.
        statement.bindLong(1, entity.cameraId)
        // Each nullable String follows the same pattern. A Kotlin null becomes SQL NULL through
        // bindNull, and any other value is bound as text unchanged, the empty string included.
        val _tmpSerialNumber: String? = entity.serialNumber
        if (_tmpSerialNumber == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSerialNumber)
        }
        // A null username is stored as NULL, not as the text "null", so it reads back as null
        // through the isNull check in every read method.
        val _tmpUsername: String? = entity.username
        if (_tmpUsername == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpUsername)
        }
        // The password is written as a plain text value. A null password is stored as SQL NULL.
        val _tmpPassword: String? = entity.password
        if (_tmpPassword == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPassword)
        }
        // Firmware is free-form text. No format is checked before binding.
        val _tmpFirmware: String? = entity.firmware
        if (_tmpFirmware == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFirmware)
        }
        // A nullable Boolean is kept in three states: true becomes 1, false becomes 0 and null
        // becomes SQL NULL. For example, isUserOnline = false writes 0, which the read methods
        // turn back into false.
        val _tmp: Int? = entity.isUserOnline?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        // Same three-state encoding for isStreamingEnabled at index 7.
        val _tmp_1: Int? = entity.isStreamingEnabled?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1.toLong())
        }
        // Same three-state encoding for isLinked at index 8.
        val _tmp_2: Int? = entity.isLinked?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2.toLong())
        }
        // The streaming server URL is bound as text at index 9.
        val _tmpStreamingServerUrl: String? = entity.streamingServerUrl
        if (_tmpStreamingServerUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpStreamingServerUrl)
        }
        // The project name is bound as text at index 10.
        val _tmpProjectName: String? = entity.projectName
        if (_tmpProjectName == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpProjectName)
        }
        // shareStreaming is a String field, so it is bound as text and not passed through the
        // Boolean 1/0 encoding used for indexes 6 to 8.
        val _tmpShareStreaming: String? = entity.shareStreaming
        if (_tmpShareStreaming == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpShareStreaming)
        }
        // baseLiveStreamUrl is written to the live_stream_url column at index 12, while
        // liveStreamUrl goes to url_stream_live at index 32. Anyone changing either field must
        // keep these two pairings apart.
        val _tmpBaseLiveStreamUrl: String? = entity.baseLiveStreamUrl
        if (_tmpBaseLiveStreamUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpBaseLiveStreamUrl)
        }
        // Int ports are widened with toLong for bindLong, so no value is lost. For example, 8080
        // is bound as 8080L.
        val _tmpInputPort: Int? = entity.inputPort
        if (_tmpInputPort == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpInputPort.toLong())
        }
        // The output port uses the same Int-to-long widening at index 14.
        val _tmpOutputPort: Int? = entity.outputPort
        if (_tmpOutputPort == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpOutputPort.toLong())
        }
        // cameraName is non-null, so it has no null branch and is always bound as text at index
        // 15.
        statement.bindText(15, entity.cameraName)
        // The description is bound as text at index 16, or as NULL when absent.
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpDescription)
        }
        // userId, providerId and catalogId are nullable Ints. Each is widened to long, or bound as
        // NULL.
        val _tmpUserId: Int? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpUserId.toLong())
        }
        // The provider id goes to index 18 with the same null handling.
        val _tmpProviderId: Int? = entity.providerId
        if (_tmpProviderId == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpProviderId.toLong())
        }
        // The catalog id goes to index 19 with the same null handling.
        val _tmpCatalogId: Int? = entity.catalogId
        if (_tmpCatalogId == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpCatalogId.toLong())
        }
        // The address is bound as text at index 20.
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpAddress)
        }
        // localIp is stored as text, so it is not checked as an address before writing.
        val _tmpLocalIp: String? = entity.localIp
        if (_tmpLocalIp == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpLocalIp)
        }
        // Longitude and latitude are Strings and are stored as text, so any SQL comparison or
        // ordering on them would be textual. For example, "10.5" sorts before "9.1".
        val _tmpLongitude: String? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpLongitude)
        }
        // Latitude is bound as text at index 23, matching longitude's handling.
        val _tmpLatitude: String? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpLatitude)
        }
        // The viewer count is a nullable Int, widened to long at index 24.
        val _tmpViewers: Int? = entity.viewers
        if (_tmpViewers == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpViewers.toLong())
        }
        // The socket server value is bound as text at index 25.
        val _tmpSocketServer: String? = entity.socketServer
        if (_tmpSocketServer == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpSocketServer)
        }
        // geom is bound as text at index 26. Its content is passed through unchanged.
        val _tmpGeom: String? = entity.geom
        if (_tmpGeom == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpGeom)
        }
        // The state code is bound as text at index 27.
        val _tmpStateCode: String? = entity.stateCode
        if (_tmpStateCode == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpStateCode)
        }
        // Brand, resolution, fps and model are all nullable text at indexes 28 to 31, including
        // fps, which is a String here and not a number.
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpBrand)
        }
        // Resolution is bound as text at index 29.
        val _tmpResolution: String? = entity.resolution
        if (_tmpResolution == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpResolution)
        }
        // fps is stored as text, so a value such as "30" reads back as the String "30".
        val _tmpFps: String? = entity.fps
        if (_tmpFps == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpFps)
        }
        // Model is bound as text at index 31.
        val _tmpModel: String? = entity.model
        if (_tmpModel == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpModel)
        }
        // liveStreamUrl is written to the url_stream_live column, the counterpart of the index 12
        // mapping above.
        val _tmpLiveStreamUrl: String? = entity.liveStreamUrl
        if (_tmpLiveStreamUrl == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpLiveStreamUrl)
        }
        // imageCameraBase64 is written to image_camera as text. Its full length goes into each row
        // and comes back on every read of the row.
        val _tmpImageCameraBase64: String? = entity.imageCameraBase64
        if (_tmpImageCameraBase64 == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpImageCameraBase64)
        }
        // createAt is a non-null Long at index 34. It is the primary sort key in both
        // pagingPrivateCameras and getAll.
        statement.bindLong(34, entity.createAt)
        // lastActivityAt may be NULL. It is the secondary sort key, and since SQLite orders NULL
        // below every value, rows with NULL come last among rows with the same create_at under
        // DESC.
        val _tmpLastActivityAt: Long? = entity.lastActivityAt
        if (_tmpLastActivityAt == null) {
          statement.bindNull(35)
        } else {
          statement.bindLong(35, _tmpLastActivityAt)
        }
      }
    }
    // The update adapter's handle call runs this statement for one entity. It identifies the
    // target row only by the entity's cameraId.
    this.__updateAdapterOfPrivateCameraEntity = object : EntityDeleteOrUpdateAdapter<PrivateCameraEntity>() {
      // UPDATE OR ABORT makes a constraint violation stop the statement, undo its changes and
      // raise an exception, rather than skipping silently as the insert does. The statement
      // rewrites all 35 columns, including camera_id, and then matches the row WHERE camera_id = ?
      // at placeholder 36.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `private_cameras` SET `camera_id` = ?,`serial_number` = ?,`username` = ?,`password` = ?,`firmware` = ?,`is_user_online` = ?,`is_streaming_enabled` = ?,`is_linked` = ?,`streaming_server_url` = ?,`project_name` = ?,`share_streaming` = ?,`live_stream_url` = ?,`input_port` = ?,`output_port` = ?,`camera_name` = ?,`description` = ?,`user_id` = ?,`provider_id` = ?,`catalog_id` = ?,`address` = ?,`local_ip` = ?,`longitude` = ?,`latitude` = ?,`viewers` = ?,`socket_server` = ?,`geom` = ?,`state_code` = ?,`brand` = ?,`resolution` = ?,`fps` = ?,`model` = ?,`url_stream_live` = ?,`image_camera` = ?,`create_at` = ?,`last_activity_at` = ? WHERE `camera_id` = ?"

      // Binds the same 35 values in the same order as the insert adapter, then binds the key once
      // more at index 36. Adding a column means editing both SQL strings and both bind functions.
      protected override fun bind(statement: SQLiteStatement, entity: PrivateCameraEntity) {
        // camera_id is set to the entity's own id, and the same id is bound at 36 for the WHERE.
        // The key therefore stays unchanged, because the row is found and rewritten with one
        // value.
        statement.bindLong(1, entity.cameraId)
        val _tmpSerialNumber: String? = entity.serialNumber
        if (_tmpSerialNumber == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSerialNumber)
        }
        val _tmpUsername: String? = entity.username
        if (_tmpUsername == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpUsername)
        }
        val _tmpPassword: String? = entity.password
        if (_tmpPassword == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPassword)
        }
        val _tmpFirmware: String? = entity.firmware
        if (_tmpFirmware == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFirmware)
        }
        // The Boolean fields use the same 1, 0 or NULL encoding as the insert adapter, so rows
        // written by either path decode the same way.
        val _tmp: Int? = entity.isUserOnline?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        val _tmp_1: Int? = entity.isStreamingEnabled?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1.toLong())
        }
        val _tmp_2: Int? = entity.isLinked?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2.toLong())
        }
        val _tmpStreamingServerUrl: String? = entity.streamingServerUrl
        if (_tmpStreamingServerUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpStreamingServerUrl)
        }
        val _tmpProjectName: String? = entity.projectName
        if (_tmpProjectName == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpProjectName)
        }
        val _tmpShareStreaming: String? = entity.shareStreaming
        if (_tmpShareStreaming == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpShareStreaming)
        }
        // As in insert, baseLiveStreamUrl is bound to live_stream_url, the 12th column in the SET
        // list.
        val _tmpBaseLiveStreamUrl: String? = entity.baseLiveStreamUrl
        if (_tmpBaseLiveStreamUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpBaseLiveStreamUrl)
        }
        val _tmpInputPort: Int? = entity.inputPort
        if (_tmpInputPort == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpInputPort.toLong())
        }
        val _tmpOutputPort: Int? = entity.outputPort
        if (_tmpOutputPort == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpOutputPort.toLong())
        }
        // The non-null camera name overwrites camera_name at index 15 on every update, even when
        // only another field changed.
        statement.bindText(15, entity.cameraName)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpDescription)
        }
        val _tmpUserId: Int? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpUserId.toLong())
        }
        val _tmpProviderId: Int? = entity.providerId
        if (_tmpProviderId == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpProviderId.toLong())
        }
        val _tmpCatalogId: Int? = entity.catalogId
        if (_tmpCatalogId == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpCatalogId.toLong())
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpAddress)
        }
        val _tmpLocalIp: String? = entity.localIp
        if (_tmpLocalIp == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpLocalIp)
        }
        val _tmpLongitude: String? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpLongitude)
        }
        val _tmpLatitude: String? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpLatitude)
        }
        val _tmpViewers: Int? = entity.viewers
        if (_tmpViewers == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpViewers.toLong())
        }
        val _tmpSocketServer: String? = entity.socketServer
        if (_tmpSocketServer == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpSocketServer)
        }
        val _tmpGeom: String? = entity.geom
        if (_tmpGeom == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpGeom)
        }
        val _tmpStateCode: String? = entity.stateCode
        if (_tmpStateCode == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpStateCode)
        }
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpBrand)
        }
        val _tmpResolution: String? = entity.resolution
        if (_tmpResolution == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpResolution)
        }
        val _tmpFps: String? = entity.fps
        if (_tmpFps == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpFps)
        }
        val _tmpModel: String? = entity.model
        if (_tmpModel == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpModel)
        }
        // liveStreamUrl again goes to url_stream_live at index 32.
        val _tmpLiveStreamUrl: String? = entity.liveStreamUrl
        if (_tmpLiveStreamUrl == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpLiveStreamUrl)
        }
        val _tmpImageCameraBase64: String? = entity.imageCameraBase64
        if (_tmpImageCameraBase64 == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpImageCameraBase64)
        }
        // createAt is rewritten as well, so an update that carries a different createAt moves the
        // row in the create_at DESC ordering.
        statement.bindLong(34, entity.createAt)
        val _tmpLastActivityAt: Long? = entity.lastActivityAt
        if (_tmpLastActivityAt == null) {
          statement.bindNull(35)
        } else {
          statement.bindLong(35, _tmpLastActivityAt)
        }
        // The 36th placeholder is the WHERE key. If no row has this camera_id, nothing changes and
        // handle returns 0.
        statement.bindLong(36, entity.cameraId)
      }
    }
  }

  /**
   * Inserts the whole array inside one transaction and returns one row id per element in input
   * order. Under OR IGNORE, an element that hits an existing camera_id is skipped and its slot
   * holds -1. For example, a new camera A followed by a B whose camera_id already exists gives
   * [rowid of A, -1]. An empty array writes nothing and returns an empty list.
   */
  public override suspend fun insert(privateCameraEntity: Array<PrivateCameraEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPrivateCameraEntity.insertAndReturnIdsList(_connection, privateCameraEntity)
  }

  /**
   * Single-entity form of insert. It returns the new row id, or -1 when the row was ignored
   * because of a constraint conflict.
   */
  public override suspend fun insertOne(privateCameraEntity: PrivateCameraEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPrivateCameraEntity.insertAndReturnId(_connection, privateCameraEntity)
  }

  /**
   * Runs the update adapter in a write transaction and returns how many rows changed. It returns 0
   * when no row has the entity's camera_id, so an update never creates a row.
   */
  public override suspend fun update(privateCameraEntity: PrivateCameraEntity): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPrivateCameraEntity.handle(_connection, privateCameraEntity)
  }

  /**
   * Returns a new paging source on each call. The source pages through all rows in the same order
   * as getAll and loads only the requested window of rows each time.
   */
  public override fun pagingPrivateCameras(): PagingSource<Int, PrivateCameraEntity> {
    // The base query has no LIMIT or OFFSET. The paging source wraps it per load, so this SQL must
    // stay a plain SELECT that can be wrapped that way.
    val _rawStmt: RoomRawQuery = RoomRawQuery("""
        |
        |        SELECT * FROM private_cameras
        |        ORDER BY create_at DESC, last_activity_at DESC
        |    
        """.trimMargin())
    // Passing "private_cameras" as the observed table makes the source invalidate itself when that
    // table changes, and the Paging library then asks for a new source. Loads are by offset: with
    // a page size of 20, the second page is rows 21 to 40 of the ordered result, so an insert with
    // a newer create_at shifts every later row down by one.
    return object : LimitOffsetPagingSource<PrivateCameraEntity>(_rawStmt, __db, "private_cameras") {
      // Called for each page with the wrapped query. Only limitOffsetQuery is used to read rows,
      // and itemCount does not affect the result.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<PrivateCameraEntity> {
        // Read-only and outside a transaction, like the other one-shot reads.
        val _result: List<PrivateCameraEntity> = performSuspending(__db, true, false) { _connection ->
          val _sql: String = limitOffsetQuery.sql
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          // Binds the limit and offset values that the wrapped query carries. This must run before
          // step, or the placeholders would run unbound.
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            // Column indexes are found by name once per page, before the row loop, so the loop
            // reads by integer index. getColumnIndexOrThrow throws if a name is missing from the
            // result, for example after a column rename that this code does not follow.
            val _columnIndexOfCameraId: Int = getColumnIndexOrThrow(_stmt,
                "camera_id")
            val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt,
                "serial_number")
            val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt,
                "username")
            val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt,
                "password")
            val _columnIndexOfFirmware: Int = getColumnIndexOrThrow(_stmt,
                "firmware")
            val _columnIndexOfIsUserOnline: Int = getColumnIndexOrThrow(_stmt,
                "is_user_online")
            val _columnIndexOfIsStreamingEnabled: Int = getColumnIndexOrThrow(_stmt,
                "is_streaming_enabled")
            val _columnIndexOfIsLinked: Int = getColumnIndexOrThrow(_stmt,
                "is_linked")
            val _columnIndexOfStreamingServerUrl: Int =
                getColumnIndexOrThrow(_stmt, "streaming_server_url")
            val _columnIndexOfProjectName: Int = getColumnIndexOrThrow(_stmt,
                "project_name")
            val _columnIndexOfShareStreaming: Int = getColumnIndexOrThrow(_stmt,
                "share_streaming")
            // The index for the live_stream_url column is the one used for baseLiveStreamUrl,
            // matching the write side.
            val _columnIndexOfBaseLiveStreamUrl: Int =
                getColumnIndexOrThrow(_stmt, "live_stream_url")
            val _columnIndexOfInputPort: Int = getColumnIndexOrThrow(_stmt,
                "input_port")
            val _columnIndexOfOutputPort: Int = getColumnIndexOrThrow(_stmt,
                "output_port")
            val _columnIndexOfCameraName: Int = getColumnIndexOrThrow(_stmt,
                "camera_name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt,
                "description")
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt,
                "user_id")
            val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt,
                "provider_id")
            val _columnIndexOfCatalogId: Int = getColumnIndexOrThrow(_stmt,
                "catalog_id")
            val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt,
                "address")
            val _columnIndexOfLocalIp: Int = getColumnIndexOrThrow(_stmt,
                "local_ip")
            val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt,
                "longitude")
            val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt,
                "latitude")
            val _columnIndexOfViewers: Int = getColumnIndexOrThrow(_stmt,
                "viewers")
            val _columnIndexOfSocketServer: Int = getColumnIndexOrThrow(_stmt,
                "socket_server")
            val _columnIndexOfGeom: Int = getColumnIndexOrThrow(_stmt, "geom")
            val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt,
                "state_code")
            val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
            val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt,
                "resolution")
            val _columnIndexOfFps: Int = getColumnIndexOrThrow(_stmt, "fps")
            val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
            // url_stream_live feeds liveStreamUrl, the reverse of the write mapping at bind index
            // 32.
            val _columnIndexOfLiveStreamUrl: Int =
                getColumnIndexOrThrow(_stmt, "url_stream_live")
            val _columnIndexOfImageCameraBase64: Int =
                getColumnIndexOrThrow(_stmt, "image_camera")
            val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt,
                "create_at")
            val _columnIndexOfLastActivityAt: Int =
                getColumnIndexOrThrow(_stmt, "last_activity_at")
            // The list is filled in query order, so the page keeps the create_at DESC,
            // last_activity_at DESC ordering. A page past the end stays empty.
            val _result: MutableList<PrivateCameraEntity> = mutableListOf()
            // step moves to the next row and returns false after the last one, which ends the
            // loop.
            while (_stmt.step()) {
              val _item: PrivateCameraEntity
              val _tmpCameraId: Long
              // camera_id is read with getLong without a null check because the entity field is a
              // non-null Long.
              _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
              // Every nullable column is checked with isNull before getText, so SQL NULL becomes
              // Kotlin null and is not read as text.
              val _tmpSerialNumber: String?
              if (_stmt.isNull(_columnIndexOfSerialNumber)) {
                _tmpSerialNumber = null
              } else {
                _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
              }
              val _tmpUsername: String?
              if (_stmt.isNull(_columnIndexOfUsername)) {
                _tmpUsername = null
              } else {
                _tmpUsername = _stmt.getText(_columnIndexOfUsername)
              }
              val _tmpPassword: String?
              if (_stmt.isNull(_columnIndexOfPassword)) {
                _tmpPassword = null
              } else {
                _tmpPassword = _stmt.getText(_columnIndexOfPassword)
              }
              val _tmpFirmware: String?
              if (_stmt.isNull(_columnIndexOfFirmware)) {
                _tmpFirmware = null
              } else {
                _tmpFirmware = _stmt.getText(_columnIndexOfFirmware)
              }
              // Boolean decoding: NULL becomes null, 0 becomes false and any other integer becomes
              // true. A stored 2 therefore reads as true even though writes only produce 0 or 1.
              val _tmp: Int?
              if (_stmt.isNull(_columnIndexOfIsUserOnline)) {
                _tmp = null
              } else {
                _tmp = _stmt.getLong(_columnIndexOfIsUserOnline).toInt()
              }
              val _tmpIsUserOnline: Boolean?
              _tmpIsUserOnline = _tmp?.let { it != 0 }
              val _tmp_1: Int?
              if (_stmt.isNull(_columnIndexOfIsStreamingEnabled)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfIsStreamingEnabled).toInt()
              }
              val _tmpIsStreamingEnabled: Boolean?
              _tmpIsStreamingEnabled = _tmp_1?.let { it != 0 }
              val _tmp_2: Int?
              if (_stmt.isNull(_columnIndexOfIsLinked)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _stmt.getLong(_columnIndexOfIsLinked).toInt()
              }
              val _tmpIsLinked: Boolean?
              _tmpIsLinked = _tmp_2?.let { it != 0 }
              val _tmpStreamingServerUrl: String?
              if (_stmt.isNull(_columnIndexOfStreamingServerUrl)) {
                _tmpStreamingServerUrl = null
              } else {
                _tmpStreamingServerUrl = _stmt.getText(_columnIndexOfStreamingServerUrl)
              }
              val _tmpProjectName: String?
              if (_stmt.isNull(_columnIndexOfProjectName)) {
                _tmpProjectName = null
              } else {
                _tmpProjectName = _stmt.getText(_columnIndexOfProjectName)
              }
              val _tmpShareStreaming: String?
              if (_stmt.isNull(_columnIndexOfShareStreaming)) {
                _tmpShareStreaming = null
              } else {
                _tmpShareStreaming = _stmt.getText(_columnIndexOfShareStreaming)
              }
              val _tmpBaseLiveStreamUrl: String?
              if (_stmt.isNull(_columnIndexOfBaseLiveStreamUrl)) {
                _tmpBaseLiveStreamUrl = null
              } else {
                _tmpBaseLiveStreamUrl = _stmt.getText(_columnIndexOfBaseLiveStreamUrl)
              }
              // Integer columns are read as long and narrowed with toInt, which keeps the low 32
              // bits. Stored values must fit in Int to read back unchanged. For example,
              // 4294967297 would read back as 1.
              val _tmpInputPort: Int?
              if (_stmt.isNull(_columnIndexOfInputPort)) {
                _tmpInputPort = null
              } else {
                _tmpInputPort = _stmt.getLong(_columnIndexOfInputPort).toInt()
              }
              val _tmpOutputPort: Int?
              if (_stmt.isNull(_columnIndexOfOutputPort)) {
                _tmpOutputPort = null
              } else {
                _tmpOutputPort = _stmt.getLong(_columnIndexOfOutputPort).toInt()
              }
              val _tmpCameraName: String
              // camera_name is read without an isNull check because cameraName is non-null in the
              // entity.
              _tmpCameraName = _stmt.getText(_columnIndexOfCameraName)
              val _tmpDescription: String?
              if (_stmt.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
              }
              val _tmpUserId: Int?
              if (_stmt.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null
              } else {
                _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
              }
              val _tmpProviderId: Int?
              if (_stmt.isNull(_columnIndexOfProviderId)) {
                _tmpProviderId = null
              } else {
                _tmpProviderId = _stmt.getLong(_columnIndexOfProviderId).toInt()
              }
              val _tmpCatalogId: Int?
              if (_stmt.isNull(_columnIndexOfCatalogId)) {
                _tmpCatalogId = null
              } else {
                _tmpCatalogId = _stmt.getLong(_columnIndexOfCatalogId).toInt()
              }
              val _tmpAddress: String?
              if (_stmt.isNull(_columnIndexOfAddress)) {
                _tmpAddress = null
              } else {
                _tmpAddress = _stmt.getText(_columnIndexOfAddress)
              }
              val _tmpLocalIp: String?
              if (_stmt.isNull(_columnIndexOfLocalIp)) {
                _tmpLocalIp = null
              } else {
                _tmpLocalIp = _stmt.getText(_columnIndexOfLocalIp)
              }
              val _tmpLongitude: String?
              if (_stmt.isNull(_columnIndexOfLongitude)) {
                _tmpLongitude = null
              } else {
                _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
              }
              val _tmpLatitude: String?
              if (_stmt.isNull(_columnIndexOfLatitude)) {
                _tmpLatitude = null
              } else {
                _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
              }
              val _tmpViewers: Int?
              if (_stmt.isNull(_columnIndexOfViewers)) {
                _tmpViewers = null
              } else {
                _tmpViewers = _stmt.getLong(_columnIndexOfViewers).toInt()
              }
              val _tmpSocketServer: String?
              if (_stmt.isNull(_columnIndexOfSocketServer)) {
                _tmpSocketServer = null
              } else {
                _tmpSocketServer = _stmt.getText(_columnIndexOfSocketServer)
              }
              val _tmpGeom: String?
              if (_stmt.isNull(_columnIndexOfGeom)) {
                _tmpGeom = null
              } else {
                _tmpGeom = _stmt.getText(_columnIndexOfGeom)
              }
              val _tmpStateCode: String?
              if (_stmt.isNull(_columnIndexOfStateCode)) {
                _tmpStateCode = null
              } else {
                _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
              }
              val _tmpBrand: String?
              if (_stmt.isNull(_columnIndexOfBrand)) {
                _tmpBrand = null
              } else {
                _tmpBrand = _stmt.getText(_columnIndexOfBrand)
              }
              val _tmpResolution: String?
              if (_stmt.isNull(_columnIndexOfResolution)) {
                _tmpResolution = null
              } else {
                _tmpResolution = _stmt.getText(_columnIndexOfResolution)
              }
              val _tmpFps: String?
              if (_stmt.isNull(_columnIndexOfFps)) {
                _tmpFps = null
              } else {
                _tmpFps = _stmt.getText(_columnIndexOfFps)
              }
              val _tmpModel: String?
              if (_stmt.isNull(_columnIndexOfModel)) {
                _tmpModel = null
              } else {
                _tmpModel = _stmt.getText(_columnIndexOfModel)
              }
              val _tmpLiveStreamUrl: String?
              if (_stmt.isNull(_columnIndexOfLiveStreamUrl)) {
                _tmpLiveStreamUrl = null
              } else {
                _tmpLiveStreamUrl = _stmt.getText(_columnIndexOfLiveStreamUrl)
              }
              val _tmpImageCameraBase64: String?
              if (_stmt.isNull(_columnIndexOfImageCameraBase64)) {
                _tmpImageCameraBase64 = null
              } else {
                _tmpImageCameraBase64 = _stmt.getText(_columnIndexOfImageCameraBase64)
              }
              val _tmpCreateAt: Long
              // create_at is read as a non-null Long.
              _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
              val _tmpLastActivityAt: Long?
              if (_stmt.isNull(_columnIndexOfLastActivityAt)) {
                _tmpLastActivityAt = null
              } else {
                _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
              }
              // The constructor takes all 35 values by position. The argument order must match the
              // entity's parameter order exactly, because swapping two String arguments would
              // still compile and would silently store fields in each other's places.
              _item =
                  PrivateCameraEntity(_tmpCameraId,_tmpSerialNumber,_tmpUsername,_tmpPassword,_tmpFirmware,_tmpIsUserOnline,_tmpIsStreamingEnabled,_tmpIsLinked,_tmpStreamingServerUrl,_tmpProjectName,_tmpShareStreaming,_tmpBaseLiveStreamUrl,_tmpInputPort,_tmpOutputPort,_tmpCameraName,_tmpDescription,_tmpUserId,_tmpProviderId,_tmpCatalogId,_tmpAddress,_tmpLocalIp,_tmpLongitude,_tmpLatitude,_tmpViewers,_tmpSocketServer,_tmpGeom,_tmpStateCode,_tmpBrand,_tmpResolution,_tmpFps,_tmpModel,_tmpLiveStreamUrl,_tmpImageCameraBase64,_tmpCreateAt,_tmpLastActivityAt)
              _result.add(_item)
            }
            // The lambda's last expression is the page list, which performSuspending passes back
            // as _result.
            _result
          } finally {
            // Closing in finally frees the statement even when a column lookup or a read throws
            // partway through the page.
            _stmt.close()
          }
        }
        // The returned list becomes the page data. Paging handles the keys for the next and
        // previous pages, not this method.
        return _result
      }
    }
  }

  /**
   * Loads every row in one pass, in the same order as the paging query. Each row includes its
   * image_camera text, so memory use grows with both the row count and the image sizes.
   */
  public override suspend fun getAll(): List<PrivateCameraEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM private_cameras
        |        ORDER BY create_at DESC, last_activity_at DESC
        |    
        """.trimMargin()
    // Read-only and outside a transaction. Concurrent writes can therefore land between this read
    // and any later call.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try block covers all column lookups and row reads, so the finally clause always closes
      // the statement.
      try {
        val _columnIndexOfCameraId: Int = getColumnIndexOrThrow(_stmt,
            "camera_id")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt,
            "serial_number")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt,
            "username")
        val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt,
            "password")
        val _columnIndexOfFirmware: Int = getColumnIndexOrThrow(_stmt,
            "firmware")
        val _columnIndexOfIsUserOnline: Int = getColumnIndexOrThrow(_stmt,
            "is_user_online")
        val _columnIndexOfIsStreamingEnabled: Int = getColumnIndexOrThrow(_stmt,
            "is_streaming_enabled")
        val _columnIndexOfIsLinked: Int = getColumnIndexOrThrow(_stmt,
            "is_linked")
        val _columnIndexOfStreamingServerUrl: Int =
            getColumnIndexOrThrow(_stmt, "streaming_server_url")
        val _columnIndexOfProjectName: Int = getColumnIndexOrThrow(_stmt,
            "project_name")
        val _columnIndexOfShareStreaming: Int = getColumnIndexOrThrow(_stmt,
            "share_streaming")
        val _columnIndexOfBaseLiveStreamUrl: Int =
            getColumnIndexOrThrow(_stmt, "live_stream_url")
        val _columnIndexOfInputPort: Int = getColumnIndexOrThrow(_stmt,
            "input_port")
        val _columnIndexOfOutputPort: Int = getColumnIndexOrThrow(_stmt,
            "output_port")
        val _columnIndexOfCameraName: Int = getColumnIndexOrThrow(_stmt,
            "camera_name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt,
            "description")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt,
            "provider_id")
        val _columnIndexOfCatalogId: Int = getColumnIndexOrThrow(_stmt,
            "catalog_id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfLocalIp: Int = getColumnIndexOrThrow(_stmt,
            "local_ip")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt,
            "longitude")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt,
            "latitude")
        val _columnIndexOfViewers: Int = getColumnIndexOrThrow(_stmt, "viewers")
        val _columnIndexOfSocketServer: Int = getColumnIndexOrThrow(_stmt,
            "socket_server")
        val _columnIndexOfGeom: Int = getColumnIndexOrThrow(_stmt, "geom")
        val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt,
            "state_code")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt,
            "resolution")
        val _columnIndexOfFps: Int = getColumnIndexOrThrow(_stmt, "fps")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfLiveStreamUrl: Int =
            getColumnIndexOrThrow(_stmt, "url_stream_live")
        val _columnIndexOfImageCameraBase64: Int =
            getColumnIndexOrThrow(_stmt, "image_camera")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt,
            "create_at")
        val _columnIndexOfLastActivityAt: Int =
            getColumnIndexOrThrow(_stmt, "last_activity_at")
        // An empty table yields an empty list, never null.
        val _result: MutableList<PrivateCameraEntity> = mutableListOf()
        // Reads rows until step returns false, adding one entity per row in result order.
        while (_stmt.step()) {
          val _item: PrivateCameraEntity
          val _tmpCameraId: Long
          _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpPassword: String?
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword)
          }
          val _tmpFirmware: String?
          if (_stmt.isNull(_columnIndexOfFirmware)) {
            _tmpFirmware = null
          } else {
            _tmpFirmware = _stmt.getText(_columnIndexOfFirmware)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsUserOnline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsUserOnline).toInt()
          }
          // The Boolean columns use the same NULL, 0 or non-zero decoding described for the paging
          // path.
          val _tmpIsUserOnline: Boolean?
          _tmpIsUserOnline = _tmp?.let { it != 0 }
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsStreamingEnabled)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsStreamingEnabled).toInt()
          }
          val _tmpIsStreamingEnabled: Boolean?
          _tmpIsStreamingEnabled = _tmp_1?.let { it != 0 }
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsLinked)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsLinked).toInt()
          }
          val _tmpIsLinked: Boolean?
          _tmpIsLinked = _tmp_2?.let { it != 0 }
          val _tmpStreamingServerUrl: String?
          if (_stmt.isNull(_columnIndexOfStreamingServerUrl)) {
            _tmpStreamingServerUrl = null
          } else {
            _tmpStreamingServerUrl = _stmt.getText(_columnIndexOfStreamingServerUrl)
          }
          val _tmpProjectName: String?
          if (_stmt.isNull(_columnIndexOfProjectName)) {
            _tmpProjectName = null
          } else {
            _tmpProjectName = _stmt.getText(_columnIndexOfProjectName)
          }
          val _tmpShareStreaming: String?
          if (_stmt.isNull(_columnIndexOfShareStreaming)) {
            _tmpShareStreaming = null
          } else {
            _tmpShareStreaming = _stmt.getText(_columnIndexOfShareStreaming)
          }
          val _tmpBaseLiveStreamUrl: String?
          if (_stmt.isNull(_columnIndexOfBaseLiveStreamUrl)) {
            _tmpBaseLiveStreamUrl = null
          } else {
            _tmpBaseLiveStreamUrl = _stmt.getText(_columnIndexOfBaseLiveStreamUrl)
          }
          val _tmpInputPort: Int?
          if (_stmt.isNull(_columnIndexOfInputPort)) {
            _tmpInputPort = null
          } else {
            _tmpInputPort = _stmt.getLong(_columnIndexOfInputPort).toInt()
          }
          val _tmpOutputPort: Int?
          if (_stmt.isNull(_columnIndexOfOutputPort)) {
            _tmpOutputPort = null
          } else {
            _tmpOutputPort = _stmt.getLong(_columnIndexOfOutputPort).toInt()
          }
          val _tmpCameraName: String
          _tmpCameraName = _stmt.getText(_columnIndexOfCameraName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpUserId: Int?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          }
          val _tmpProviderId: Int?
          if (_stmt.isNull(_columnIndexOfProviderId)) {
            _tmpProviderId = null
          } else {
            _tmpProviderId = _stmt.getLong(_columnIndexOfProviderId).toInt()
          }
          val _tmpCatalogId: Int?
          if (_stmt.isNull(_columnIndexOfCatalogId)) {
            _tmpCatalogId = null
          } else {
            _tmpCatalogId = _stmt.getLong(_columnIndexOfCatalogId).toInt()
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpLocalIp: String?
          if (_stmt.isNull(_columnIndexOfLocalIp)) {
            _tmpLocalIp = null
          } else {
            _tmpLocalIp = _stmt.getText(_columnIndexOfLocalIp)
          }
          val _tmpLongitude: String?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
          }
          val _tmpLatitude: String?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
          }
          val _tmpViewers: Int?
          if (_stmt.isNull(_columnIndexOfViewers)) {
            _tmpViewers = null
          } else {
            _tmpViewers = _stmt.getLong(_columnIndexOfViewers).toInt()
          }
          val _tmpSocketServer: String?
          if (_stmt.isNull(_columnIndexOfSocketServer)) {
            _tmpSocketServer = null
          } else {
            _tmpSocketServer = _stmt.getText(_columnIndexOfSocketServer)
          }
          val _tmpGeom: String?
          if (_stmt.isNull(_columnIndexOfGeom)) {
            _tmpGeom = null
          } else {
            _tmpGeom = _stmt.getText(_columnIndexOfGeom)
          }
          val _tmpStateCode: String?
          if (_stmt.isNull(_columnIndexOfStateCode)) {
            _tmpStateCode = null
          } else {
            _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
          }
          val _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          val _tmpResolution: String?
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null
          } else {
            _tmpResolution = _stmt.getText(_columnIndexOfResolution)
          }
          val _tmpFps: String?
          if (_stmt.isNull(_columnIndexOfFps)) {
            _tmpFps = null
          } else {
            _tmpFps = _stmt.getText(_columnIndexOfFps)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpLiveStreamUrl: String?
          if (_stmt.isNull(_columnIndexOfLiveStreamUrl)) {
            _tmpLiveStreamUrl = null
          } else {
            _tmpLiveStreamUrl = _stmt.getText(_columnIndexOfLiveStreamUrl)
          }
          val _tmpImageCameraBase64: String?
          if (_stmt.isNull(_columnIndexOfImageCameraBase64)) {
            _tmpImageCameraBase64 = null
          } else {
            _tmpImageCameraBase64 = _stmt.getText(_columnIndexOfImageCameraBase64)
          }
          val _tmpCreateAt: Long
          _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          val _tmpLastActivityAt: Long?
          if (_stmt.isNull(_columnIndexOfLastActivityAt)) {
            _tmpLastActivityAt = null
          } else {
            _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
          }
          // Builds each entity with the same positional argument order as the paging path. The two
          // paths must change together if the entity's parameter order changes.
          _item =
              PrivateCameraEntity(_tmpCameraId,_tmpSerialNumber,_tmpUsername,_tmpPassword,_tmpFirmware,_tmpIsUserOnline,_tmpIsStreamingEnabled,_tmpIsLinked,_tmpStreamingServerUrl,_tmpProjectName,_tmpShareStreaming,_tmpBaseLiveStreamUrl,_tmpInputPort,_tmpOutputPort,_tmpCameraName,_tmpDescription,_tmpUserId,_tmpProviderId,_tmpCatalogId,_tmpAddress,_tmpLocalIp,_tmpLongitude,_tmpLatitude,_tmpViewers,_tmpSocketServer,_tmpGeom,_tmpStateCode,_tmpBrand,_tmpResolution,_tmpFps,_tmpModel,_tmpLiveStreamUrl,_tmpImageCameraBase64,_tmpCreateAt,_tmpLastActivityAt)
          _result.add(_item)
        }
        // The filled list is the value the transaction-free read hands back.
        _result
      } finally {
        // The statement is closed whether the loop finished or threw.
        _stmt.close()
      }
    }
  }

  /**
   * Finds at most one row by camera_id. It returns null when no row matches, unlike
   * observerByCameraId, which throws in that case.
   */
  public override suspend fun getByCameraId(cameraId: Long): PrivateCameraEntity? {
    val _sql: String = """
        |
        |        SELECT * FROM private_cameras
        |        WHERE camera_id = ?
        |        LIMIT 1
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholder indexes start at 1, and this query has only the one for camera_id.
        var _argIndex: Int = 1
        // The id must be bound before step is called, or the WHERE compares against an unbound
        // value.
        _stmt.bindLong(_argIndex, cameraId)
        val _columnIndexOfCameraId: Int = getColumnIndexOrThrow(_stmt,
            "camera_id")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt,
            "serial_number")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt,
            "username")
        val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt,
            "password")
        val _columnIndexOfFirmware: Int = getColumnIndexOrThrow(_stmt,
            "firmware")
        val _columnIndexOfIsUserOnline: Int = getColumnIndexOrThrow(_stmt,
            "is_user_online")
        val _columnIndexOfIsStreamingEnabled: Int = getColumnIndexOrThrow(_stmt,
            "is_streaming_enabled")
        val _columnIndexOfIsLinked: Int = getColumnIndexOrThrow(_stmt,
            "is_linked")
        val _columnIndexOfStreamingServerUrl: Int =
            getColumnIndexOrThrow(_stmt, "streaming_server_url")
        val _columnIndexOfProjectName: Int = getColumnIndexOrThrow(_stmt,
            "project_name")
        val _columnIndexOfShareStreaming: Int = getColumnIndexOrThrow(_stmt,
            "share_streaming")
        val _columnIndexOfBaseLiveStreamUrl: Int =
            getColumnIndexOrThrow(_stmt, "live_stream_url")
        val _columnIndexOfInputPort: Int = getColumnIndexOrThrow(_stmt,
            "input_port")
        val _columnIndexOfOutputPort: Int = getColumnIndexOrThrow(_stmt,
            "output_port")
        val _columnIndexOfCameraName: Int = getColumnIndexOrThrow(_stmt,
            "camera_name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt,
            "description")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt,
            "provider_id")
        val _columnIndexOfCatalogId: Int = getColumnIndexOrThrow(_stmt,
            "catalog_id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfLocalIp: Int = getColumnIndexOrThrow(_stmt,
            "local_ip")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt,
            "longitude")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt,
            "latitude")
        val _columnIndexOfViewers: Int = getColumnIndexOrThrow(_stmt, "viewers")
        val _columnIndexOfSocketServer: Int = getColumnIndexOrThrow(_stmt,
            "socket_server")
        val _columnIndexOfGeom: Int = getColumnIndexOrThrow(_stmt, "geom")
        val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt,
            "state_code")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt,
            "resolution")
        val _columnIndexOfFps: Int = getColumnIndexOrThrow(_stmt, "fps")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfLiveStreamUrl: Int =
            getColumnIndexOrThrow(_stmt, "url_stream_live")
        val _columnIndexOfImageCameraBase64: Int =
            getColumnIndexOrThrow(_stmt, "image_camera")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt,
            "create_at")
        val _columnIndexOfLastActivityAt: Int =
            getColumnIndexOrThrow(_stmt, "last_activity_at")
        // Declared nullable so that a missing row can be returned as null without throwing.
        val _result: PrivateCameraEntity?
        if (_stmt.step()) {
          val _tmpCameraId: Long
          _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpPassword: String?
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword)
          }
          val _tmpFirmware: String?
          if (_stmt.isNull(_columnIndexOfFirmware)) {
            _tmpFirmware = null
          } else {
            _tmpFirmware = _stmt.getText(_columnIndexOfFirmware)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsUserOnline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsUserOnline).toInt()
          }
          val _tmpIsUserOnline: Boolean?
          _tmpIsUserOnline = _tmp?.let { it != 0 }
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsStreamingEnabled)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsStreamingEnabled).toInt()
          }
          val _tmpIsStreamingEnabled: Boolean?
          _tmpIsStreamingEnabled = _tmp_1?.let { it != 0 }
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsLinked)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsLinked).toInt()
          }
          val _tmpIsLinked: Boolean?
          _tmpIsLinked = _tmp_2?.let { it != 0 }
          val _tmpStreamingServerUrl: String?
          if (_stmt.isNull(_columnIndexOfStreamingServerUrl)) {
            _tmpStreamingServerUrl = null
          } else {
            _tmpStreamingServerUrl = _stmt.getText(_columnIndexOfStreamingServerUrl)
          }
          val _tmpProjectName: String?
          if (_stmt.isNull(_columnIndexOfProjectName)) {
            _tmpProjectName = null
          } else {
            _tmpProjectName = _stmt.getText(_columnIndexOfProjectName)
          }
          val _tmpShareStreaming: String?
          if (_stmt.isNull(_columnIndexOfShareStreaming)) {
            _tmpShareStreaming = null
          } else {
            _tmpShareStreaming = _stmt.getText(_columnIndexOfShareStreaming)
          }
          val _tmpBaseLiveStreamUrl: String?
          if (_stmt.isNull(_columnIndexOfBaseLiveStreamUrl)) {
            _tmpBaseLiveStreamUrl = null
          } else {
            _tmpBaseLiveStreamUrl = _stmt.getText(_columnIndexOfBaseLiveStreamUrl)
          }
          val _tmpInputPort: Int?
          if (_stmt.isNull(_columnIndexOfInputPort)) {
            _tmpInputPort = null
          } else {
            _tmpInputPort = _stmt.getLong(_columnIndexOfInputPort).toInt()
          }
          val _tmpOutputPort: Int?
          if (_stmt.isNull(_columnIndexOfOutputPort)) {
            _tmpOutputPort = null
          } else {
            _tmpOutputPort = _stmt.getLong(_columnIndexOfOutputPort).toInt()
          }
          val _tmpCameraName: String
          // As in the other reads, camera_name is read with no null check to fill the non-null
          // cameraName.
          _tmpCameraName = _stmt.getText(_columnIndexOfCameraName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpUserId: Int?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          }
          val _tmpProviderId: Int?
          if (_stmt.isNull(_columnIndexOfProviderId)) {
            _tmpProviderId = null
          } else {
            _tmpProviderId = _stmt.getLong(_columnIndexOfProviderId).toInt()
          }
          val _tmpCatalogId: Int?
          if (_stmt.isNull(_columnIndexOfCatalogId)) {
            _tmpCatalogId = null
          } else {
            _tmpCatalogId = _stmt.getLong(_columnIndexOfCatalogId).toInt()
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpLocalIp: String?
          if (_stmt.isNull(_columnIndexOfLocalIp)) {
            _tmpLocalIp = null
          } else {
            _tmpLocalIp = _stmt.getText(_columnIndexOfLocalIp)
          }
          val _tmpLongitude: String?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
          }
          val _tmpLatitude: String?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
          }
          val _tmpViewers: Int?
          if (_stmt.isNull(_columnIndexOfViewers)) {
            _tmpViewers = null
          } else {
            _tmpViewers = _stmt.getLong(_columnIndexOfViewers).toInt()
          }
          val _tmpSocketServer: String?
          if (_stmt.isNull(_columnIndexOfSocketServer)) {
            _tmpSocketServer = null
          } else {
            _tmpSocketServer = _stmt.getText(_columnIndexOfSocketServer)
          }
          val _tmpGeom: String?
          if (_stmt.isNull(_columnIndexOfGeom)) {
            _tmpGeom = null
          } else {
            _tmpGeom = _stmt.getText(_columnIndexOfGeom)
          }
          val _tmpStateCode: String?
          if (_stmt.isNull(_columnIndexOfStateCode)) {
            _tmpStateCode = null
          } else {
            _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
          }
          val _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          val _tmpResolution: String?
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null
          } else {
            _tmpResolution = _stmt.getText(_columnIndexOfResolution)
          }
          val _tmpFps: String?
          if (_stmt.isNull(_columnIndexOfFps)) {
            _tmpFps = null
          } else {
            _tmpFps = _stmt.getText(_columnIndexOfFps)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpLiveStreamUrl: String?
          if (_stmt.isNull(_columnIndexOfLiveStreamUrl)) {
            _tmpLiveStreamUrl = null
          } else {
            _tmpLiveStreamUrl = _stmt.getText(_columnIndexOfLiveStreamUrl)
          }
          val _tmpImageCameraBase64: String?
          if (_stmt.isNull(_columnIndexOfImageCameraBase64)) {
            _tmpImageCameraBase64 = null
          } else {
            _tmpImageCameraBase64 = _stmt.getText(_columnIndexOfImageCameraBase64)
          }
          val _tmpCreateAt: Long
          _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          val _tmpLastActivityAt: Long?
          if (_stmt.isNull(_columnIndexOfLastActivityAt)) {
            _tmpLastActivityAt = null
          } else {
            _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
          }
          // Uses the same 35-argument positional construction as the list readers.
          _result =
              PrivateCameraEntity(_tmpCameraId,_tmpSerialNumber,_tmpUsername,_tmpPassword,_tmpFirmware,_tmpIsUserOnline,_tmpIsStreamingEnabled,_tmpIsLinked,_tmpStreamingServerUrl,_tmpProjectName,_tmpShareStreaming,_tmpBaseLiveStreamUrl,_tmpInputPort,_tmpOutputPort,_tmpCameraName,_tmpDescription,_tmpUserId,_tmpProviderId,_tmpCatalogId,_tmpAddress,_tmpLocalIp,_tmpLongitude,_tmpLatitude,_tmpViewers,_tmpSocketServer,_tmpGeom,_tmpStateCode,_tmpBrand,_tmpResolution,_tmpFps,_tmpModel,_tmpLiveStreamUrl,_tmpImageCameraBase64,_tmpCreateAt,_tmpLastActivityAt)
        } else {
          // A camera_id that has no row ends here, and the caller receives null.
          _result = null
        }
        _result
      } finally {
        // The statement is closed on both the found and the not-found paths.
        _stmt.close()
      }
    }
  }

  /**
   * Returns a cold Flow that runs the single-row query on collection and again after each change
   * Room reports to private_cameras. The element type is non-null, so a missing row cannot be sent
   * as null and instead ends the flow with an exception.
   */
  public override fun observerByCameraId(cameraId: Long): Flow<PrivateCameraEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM private_cameras
        |        WHERE camera_id = ?
        |        LIMIT 1
        |    
        """.trimMargin()
    // false means the query does not run inside a transaction. The table list ties reruns to
    // private_cameras as a whole, so a write to any other camera also makes this block run again.
    return createFlow(__db, false, arrayOf("private_cameras")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the observed id again on every rerun, so each emission reflects the row's current
        // state.
        _stmt.bindLong(_argIndex, cameraId)
        val _columnIndexOfCameraId: Int = getColumnIndexOrThrow(_stmt,
            "camera_id")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt,
            "serial_number")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt,
            "username")
        val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt,
            "password")
        val _columnIndexOfFirmware: Int = getColumnIndexOrThrow(_stmt,
            "firmware")
        val _columnIndexOfIsUserOnline: Int = getColumnIndexOrThrow(_stmt,
            "is_user_online")
        val _columnIndexOfIsStreamingEnabled: Int = getColumnIndexOrThrow(_stmt,
            "is_streaming_enabled")
        val _columnIndexOfIsLinked: Int = getColumnIndexOrThrow(_stmt,
            "is_linked")
        val _columnIndexOfStreamingServerUrl: Int =
            getColumnIndexOrThrow(_stmt, "streaming_server_url")
        val _columnIndexOfProjectName: Int = getColumnIndexOrThrow(_stmt,
            "project_name")
        val _columnIndexOfShareStreaming: Int = getColumnIndexOrThrow(_stmt,
            "share_streaming")
        val _columnIndexOfBaseLiveStreamUrl: Int =
            getColumnIndexOrThrow(_stmt, "live_stream_url")
        val _columnIndexOfInputPort: Int = getColumnIndexOrThrow(_stmt,
            "input_port")
        val _columnIndexOfOutputPort: Int = getColumnIndexOrThrow(_stmt,
            "output_port")
        val _columnIndexOfCameraName: Int = getColumnIndexOrThrow(_stmt,
            "camera_name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt,
            "description")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfProviderId: Int = getColumnIndexOrThrow(_stmt,
            "provider_id")
        val _columnIndexOfCatalogId: Int = getColumnIndexOrThrow(_stmt,
            "catalog_id")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfLocalIp: Int = getColumnIndexOrThrow(_stmt,
            "local_ip")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt,
            "longitude")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt,
            "latitude")
        val _columnIndexOfViewers: Int = getColumnIndexOrThrow(_stmt, "viewers")
        val _columnIndexOfSocketServer: Int = getColumnIndexOrThrow(_stmt,
            "socket_server")
        val _columnIndexOfGeom: Int = getColumnIndexOrThrow(_stmt, "geom")
        val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt,
            "state_code")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt,
            "resolution")
        val _columnIndexOfFps: Int = getColumnIndexOrThrow(_stmt, "fps")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfLiveStreamUrl: Int =
            getColumnIndexOrThrow(_stmt, "url_stream_live")
        val _columnIndexOfImageCameraBase64: Int =
            getColumnIndexOrThrow(_stmt, "image_camera")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt,
            "create_at")
        val _columnIndexOfLastActivityAt: Int =
            getColumnIndexOrThrow(_stmt, "last_activity_at")
        // Non-null, unlike getByCameraId's result, which is why the empty case below must throw.
        val _result: PrivateCameraEntity
        // LIMIT 1 means at most one row can be found, so one step decides between building the
        // entity and failing.
        if (_stmt.step()) {
          val _tmpCameraId: Long
          _tmpCameraId = _stmt.getLong(_columnIndexOfCameraId)
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpPassword: String?
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword)
          }
          val _tmpFirmware: String?
          if (_stmt.isNull(_columnIndexOfFirmware)) {
            _tmpFirmware = null
          } else {
            _tmpFirmware = _stmt.getText(_columnIndexOfFirmware)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsUserOnline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsUserOnline).toInt()
          }
          val _tmpIsUserOnline: Boolean?
          _tmpIsUserOnline = _tmp?.let { it != 0 }
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsStreamingEnabled)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsStreamingEnabled).toInt()
          }
          val _tmpIsStreamingEnabled: Boolean?
          _tmpIsStreamingEnabled = _tmp_1?.let { it != 0 }
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsLinked)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsLinked).toInt()
          }
          val _tmpIsLinked: Boolean?
          _tmpIsLinked = _tmp_2?.let { it != 0 }
          val _tmpStreamingServerUrl: String?
          if (_stmt.isNull(_columnIndexOfStreamingServerUrl)) {
            _tmpStreamingServerUrl = null
          } else {
            _tmpStreamingServerUrl = _stmt.getText(_columnIndexOfStreamingServerUrl)
          }
          val _tmpProjectName: String?
          if (_stmt.isNull(_columnIndexOfProjectName)) {
            _tmpProjectName = null
          } else {
            _tmpProjectName = _stmt.getText(_columnIndexOfProjectName)
          }
          val _tmpShareStreaming: String?
          if (_stmt.isNull(_columnIndexOfShareStreaming)) {
            _tmpShareStreaming = null
          } else {
            _tmpShareStreaming = _stmt.getText(_columnIndexOfShareStreaming)
          }
          val _tmpBaseLiveStreamUrl: String?
          if (_stmt.isNull(_columnIndexOfBaseLiveStreamUrl)) {
            _tmpBaseLiveStreamUrl = null
          } else {
            _tmpBaseLiveStreamUrl = _stmt.getText(_columnIndexOfBaseLiveStreamUrl)
          }
          val _tmpInputPort: Int?
          if (_stmt.isNull(_columnIndexOfInputPort)) {
            _tmpInputPort = null
          } else {
            _tmpInputPort = _stmt.getLong(_columnIndexOfInputPort).toInt()
          }
          val _tmpOutputPort: Int?
          if (_stmt.isNull(_columnIndexOfOutputPort)) {
            _tmpOutputPort = null
          } else {
            _tmpOutputPort = _stmt.getLong(_columnIndexOfOutputPort).toInt()
          }
          val _tmpCameraName: String
          _tmpCameraName = _stmt.getText(_columnIndexOfCameraName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpUserId: Int?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          }
          val _tmpProviderId: Int?
          if (_stmt.isNull(_columnIndexOfProviderId)) {
            _tmpProviderId = null
          } else {
            _tmpProviderId = _stmt.getLong(_columnIndexOfProviderId).toInt()
          }
          val _tmpCatalogId: Int?
          if (_stmt.isNull(_columnIndexOfCatalogId)) {
            _tmpCatalogId = null
          } else {
            _tmpCatalogId = _stmt.getLong(_columnIndexOfCatalogId).toInt()
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpLocalIp: String?
          if (_stmt.isNull(_columnIndexOfLocalIp)) {
            _tmpLocalIp = null
          } else {
            _tmpLocalIp = _stmt.getText(_columnIndexOfLocalIp)
          }
          val _tmpLongitude: String?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
          }
          val _tmpLatitude: String?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
          }
          val _tmpViewers: Int?
          if (_stmt.isNull(_columnIndexOfViewers)) {
            _tmpViewers = null
          } else {
            _tmpViewers = _stmt.getLong(_columnIndexOfViewers).toInt()
          }
          val _tmpSocketServer: String?
          if (_stmt.isNull(_columnIndexOfSocketServer)) {
            _tmpSocketServer = null
          } else {
            _tmpSocketServer = _stmt.getText(_columnIndexOfSocketServer)
          }
          val _tmpGeom: String?
          if (_stmt.isNull(_columnIndexOfGeom)) {
            _tmpGeom = null
          } else {
            _tmpGeom = _stmt.getText(_columnIndexOfGeom)
          }
          val _tmpStateCode: String?
          if (_stmt.isNull(_columnIndexOfStateCode)) {
            _tmpStateCode = null
          } else {
            _tmpStateCode = _stmt.getText(_columnIndexOfStateCode)
          }
          val _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          val _tmpResolution: String?
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null
          } else {
            _tmpResolution = _stmt.getText(_columnIndexOfResolution)
          }
          val _tmpFps: String?
          if (_stmt.isNull(_columnIndexOfFps)) {
            _tmpFps = null
          } else {
            _tmpFps = _stmt.getText(_columnIndexOfFps)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel)
          }
          val _tmpLiveStreamUrl: String?
          if (_stmt.isNull(_columnIndexOfLiveStreamUrl)) {
            _tmpLiveStreamUrl = null
          } else {
            _tmpLiveStreamUrl = _stmt.getText(_columnIndexOfLiveStreamUrl)
          }
          val _tmpImageCameraBase64: String?
          if (_stmt.isNull(_columnIndexOfImageCameraBase64)) {
            _tmpImageCameraBase64 = null
          } else {
            _tmpImageCameraBase64 = _stmt.getText(_columnIndexOfImageCameraBase64)
          }
          val _tmpCreateAt: Long
          _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
          val _tmpLastActivityAt: Long?
          if (_stmt.isNull(_columnIndexOfLastActivityAt)) {
            _tmpLastActivityAt = null
          } else {
            _tmpLastActivityAt = _stmt.getLong(_columnIndexOfLastActivityAt)
          }
          _result =
              PrivateCameraEntity(_tmpCameraId,_tmpSerialNumber,_tmpUsername,_tmpPassword,_tmpFirmware,_tmpIsUserOnline,_tmpIsStreamingEnabled,_tmpIsLinked,_tmpStreamingServerUrl,_tmpProjectName,_tmpShareStreaming,_tmpBaseLiveStreamUrl,_tmpInputPort,_tmpOutputPort,_tmpCameraName,_tmpDescription,_tmpUserId,_tmpProviderId,_tmpCatalogId,_tmpAddress,_tmpLocalIp,_tmpLongitude,_tmpLatitude,_tmpViewers,_tmpSocketServer,_tmpGeom,_tmpStateCode,_tmpBrand,_tmpResolution,_tmpFps,_tmpModel,_tmpLiveStreamUrl,_tmpImageCameraBase64,_tmpCreateAt,_tmpLastActivityAt)
        } else {
          // error throws IllegalStateException, which the flow passes to its collector and which
          // ends the collection. For example, observing camera 7 and then calling
          // deleteByCameraId(7) makes the next rerun find no row and throw, so collectors of a
          // camera that can be deleted need to catch this.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.global.imac.libdata360.`data`.local.room.entitites.video.privatecamera.PrivateCameraEntity>.")
        }
        _result
      } finally {
        // The statement is closed before the exception or the result leaves the block.
        _stmt.close()
      }
    }
  }

  /**
   * Changes only camera_name for one camera_id inside a write transaction and returns the number
   * of rows changed. Other columns, including last_activity_at, are left as they are.
   */
  public override suspend fun editCameraNameByIdCamera(cameraId: Long, newCameraName: String):
      Int {
    // The SQL has two placeholders: the new name comes first in the SET clause, and the id comes
    // second in the WHERE clause.
    val _sql: String = """
        |
        |        UPDATE private_cameras
        |        SET camera_name = ?
        |        WHERE camera_id = ?
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The name goes to index 1 because the SET placeholder comes before the WHERE placeholder
        // in the SQL text.
        _stmt.bindText(_argIndex, newCameraName)
        _argIndex = 2
        // The id goes to index 2, for WHERE camera_id. Swapping these two bindings would compare
        // camera_id against the name text.
        _stmt.bindLong(_argIndex, cameraId)
        // A single step runs the UPDATE. The statement returns no rows, so the step result is not
        // used.
        _stmt.step()
        // getTotalChangedRows reads SQLite's changes() on the same connection, which counts rows
        // changed by the last statement. It gives 0 when no row has the id and otherwise the
        // number of matching rows.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row with the given camera_id in a write transaction and returns how many were
   * removed, 0 if none matched. A deletion also triggers reruns of any observerByCameraId flow and
   * invalidates any open paging source.
   */
  public override suspend fun deleteByCameraId(cameraId: Long): Int {
    val _sql: String = "DELETE FROM private_cameras WHERE camera_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the id to the only placeholder before running.
        _stmt.bindLong(_argIndex, cameraId)
        // Runs the DELETE in a single step, since the statement returns no rows.
        _stmt.step()
        // Counts the rows removed by the DELETE just run, using changes() on the same connection.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Tells Room which converter classes this DAO needs. The list is empty because every field maps
   * directly to text, integer or NULL in this file, with the Booleans encoded inline as 1 or 0.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
