/*
 * Maps private cameras into rows of the Room table private_cameras, which is indexed on create_at
 * and then last_activity_at. Rows can come from three sources: the camera list response, the
 * camera detail response and the domain model. Each mapper fills only the fields its source
 * carries and leaves the rest at their null defaults, so a row built from the list response has no
 * credentials, ports or location. Each mapper also sets createAt: the list and model mappers stamp
 * the time of mapping, while the detail mapper uses the server registration date.
 */
package com.global.imac.libdata360.data.local.room.entitites.video.privatecamera

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.PrivateCameraDetailResponse
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.PrivateCameraResponse
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraModel
import com.global.imac.libdata360.utils.DateUtils

/**
 * A private camera. live_stream_url holds the base stream URL (baseLiveStreamUrl) and
 * url_stream_live the playable one (liveStreamUrl). createAt orders the camera lists.
 */
@Entity(
    tableName = "private_cameras",
    indices = [Index(value = ["create_at", "last_activity_at"])],
)
/**
 * Row for one camera, keyed by cameraId. Only cameraId, cameraName and createAt have no default.
 * Every other column is nullable and defaults to null, which lets each mapper below set just its
 * own subset.
 */
data class PrivateCameraEntity(
    @PrimaryKey
    @ColumnInfo(name = "camera_id")
    val cameraId: Long,
    @ColumnInfo(name = "serial_number")
    val serialNumber: String? = null,
    val username: String? = null,
    val password: String? = null,
    val firmware: String? = null,
    @ColumnInfo(name = "is_user_online")
    val isUserOnline: Boolean? = null,
    @ColumnInfo(name = "is_streaming_enabled")
    val isStreamingEnabled: Boolean? = null,
    @ColumnInfo(name = "is_linked")
    val isLinked: Boolean? = null,
    @ColumnInfo(name = "streaming_server_url")
    val streamingServerUrl: String? = null,
    @ColumnInfo(name = "project_name")
    val projectName: String? = null,
    @ColumnInfo(name = "share_streaming")
    val shareStreaming: String? = null,
    @ColumnInfo(name = "live_stream_url")
    val baseLiveStreamUrl: String? = null,
    @ColumnInfo(name = "input_port")
    val inputPort: Int? = null,
    @ColumnInfo(name = "output_port")
    val outputPort: Int? = null,
    @ColumnInfo(name = "camera_name")
    val cameraName: String,
    val description: String? = null,
    @ColumnInfo(name = "user_id")
    val userId: Int? = null,
    @ColumnInfo(name = "provider_id")
    val providerId: Int? = null,
    @ColumnInfo(name = "catalog_id")
    val catalogId: Int? = null,
    val address: String? = null,
    @ColumnInfo(name = "local_ip")
    val localIp: String? = null,
    val longitude: String? = null,
    val latitude: String? = null,
    val viewers: Int? = null,
    @ColumnInfo(name = "socket_server")
    val socketServer: String? = null,
    val geom: String? = null,
    @ColumnInfo(name = "state_code")
    val stateCode: String? = null,
    val brand: String? = null,
    val resolution: String? = null,
    val fps: String? = null,
    val model: String? = null,
    @ColumnInfo(name = "url_stream_live")
    val liveStreamUrl: String? = null,
    @ColumnInfo(name = "image_camera")
    val imageCameraBase64: String? = null,
    @ColumnInfo(name = "create_at")
    val createAt: Long,
    @ColumnInfo(name = "last_activity_at")
    val lastActivityAt: Long? = null,
)

/**
 * Builds a row from a list-response entry. cameraId goes through orZero, and a null cameraName is
 * stored as the empty string by orEmpty.
 */
fun PrivateCameraResponse.toPrivateCameraEntity(): PrivateCameraEntity {
    // Both URL columns are copied from their matching response fields. createAt is the clock at
    // mapping time, so it records when this conversion ran, not when the camera was registered.
    return PrivateCameraEntity(
        cameraId = this.cameraId.orZero(),
        serialNumber = this.serialNumber,
        isLinked = this.isLinked,
        cameraName = this.cameraName.orEmpty(),
        brand = this.brand,
        model = this.model,
        catalogId = this.catalogId,
        imageCameraBase64 = this.imageCameraBase64,
        baseLiveStreamUrl = this.baseLiveStreamUrl,
        liveStreamUrl = this.liveStreamUrl,
        createAt = System.currentTimeMillis()
    )
}

/**
 * Builds the fullest row from the detail response. cameraId is converted through toLongOrZero, and
 * a non-null userId is narrowed with toInt.
 */
fun PrivateCameraDetailResponse.toPrivateCameraEntity(): PrivateCameraEntity {
    // The detail's liveStreamUrl is stored in baseLiveStreamUrl (column live_stream_url), while
    // the playable liveStreamUrl, model and imageCameraBase64 are explicitly null, so rows from
    // this mapper never carry those three. createAt comes from DateUtils.parseServerDateToMillis
    // on registrationDate and registrationTime, with the current time passed as defaultMillis. The
    // !! throws a NullPointerException if that call still returns null.
    return PrivateCameraEntity(
        cameraId = this.cameraId.toLongOrZero(),
        serialNumber = this.serialNumber,
        username = this.username,
        password = this.password,
        firmware = this.firmware,
        isUserOnline = this.isUserOnline,
        isStreamingEnabled = this.isStreamingEnabled,
        isLinked = this.isLinked,
        streamingServerUrl = this.streamingServerUrl,
        projectName = this.projectName,
        shareStreaming = this.shareStreaming,
        baseLiveStreamUrl = this.liveStreamUrl,
        inputPort = this.inputPort,
        outputPort = this.outputPort,
        cameraName = this.cameraName.orEmpty(),
        description = this.description,
        userId = this.userId?.toInt(),
        providerId = this.providerId,
        catalogId = this.catalogId,
        address = this.address,
        localIp = this.localIp,
        longitude = this.longitude,
        latitude = this.latitude,
        viewers = this.viewers,
        socketServer = this.socketServer,
        geom = this.geom,
        stateCode = this.stateCode,
        brand = this.brand,
        resolution = this.resolution,
        fps = this.fps,
        imageCameraBase64 = null,
        model = null,
        liveStreamUrl = null,
        createAt = DateUtils.parseServerDateToMillis(
            this.registrationDate,
            this.registrationTime,
            defaultMillis = System.currentTimeMillis()
        )!!
    )
}

/**
 * Converts a domain model back into a row, taking cameraName as it is with no empty-string
 * fallback.
 */
fun PrivateCameraModel.toPrivateCameraEntity(): PrivateCameraEntity {
    // The model's single liveStreamUrl is written to both URL columns, so baseLiveStreamUrl and
    // liveStreamUrl hold the same value. createAt is the current time at conversion.
    return PrivateCameraEntity(
        cameraId = this.cameraId.orZero(),
        serialNumber = this.serialNumber,
        isLinked = this.isLinked,
        cameraName = this.cameraName,
        brand = this.brand,
        model = this.model,
        catalogId = this.catalogId,
        imageCameraBase64 = this.imageCameraBase64,
        baseLiveStreamUrl = this.liveStreamUrl,
        liveStreamUrl = this.liveStreamUrl,
        createAt = System.currentTimeMillis()
    )
}
