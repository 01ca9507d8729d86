/*
 * Stores private cameras through the Room DAO and merges on insert, so a partial update cannot
 * wipe fields that are already known. insert looks up each incoming entity by camera id; it
 * inserts the entity when no row is found, and otherwise builds a merged copy of the stored row
 * and writes it with update. The private helpers decide, field by field, whether the incoming
 * value or the stored one wins. The other methods forward straight to the DAO.
 * pagingPrivateCameras builds a Pager with pages of 30 and a prefetch distance of 5, and asks the
 * DAO for a new paging source whenever the pager needs one.
 */
package com.global.imac.libdata360.data.local.room.repositories.video.privatecamera

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.PrivateCameraDao
import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.PrivateCameraEntity
import kotlinx.coroutines.flow.Flow

/**
 * Private camera repository
 * Operations for [PrivateCameraEntity]
 *
 * @property privateCameraDao PrivateCameraDao
 */
class PrivateCameraLocalRepository (
    private val privateCameraDao: PrivateCameraDao
){
    /**
     * Insert a list of privateCameraEntity into the Room database.
     * An entity whose camera id is already stored is merged into the stored one and updated.
     *
     * @param privateCameraEntity
     */
    suspend fun insert(vararg privateCameraEntity: PrivateCameraEntity, updatedCreateAt:Boolean = false) {

        // Entities are handled one at a time, in argument order, each with its own lookup and
        // write. A later entity that has the same camera id as an earlier one is therefore looked
        // up only after the earlier one has been written.
        privateCameraEntity.forEach { newEntityCamera ->
            newEntityCamera.let { newEntity ->
                val old = try {
                    // Any Throwable thrown by the lookup is caught and treated as "no stored row",
                    // so the entity falls through to insertOne instead of failing the whole batch.
                    privateCameraDao.getByCameraId(newEntity.cameraId)
                } catch (e:Throwable) {
                    null
                }
                // The merged copy keeps the stored cameraId, so update targets the existing row.
                // The count that update returns is dropped here.
                if (old == null) privateCameraDao.insertOne(newEntity)
                else update(mergePrivateCameraEntity(old, newEntity, updatedCreateAt))
            }
        }
    }

    /**
     * A blank string counts as missing. New "  " with old "cam-1" gives "cam-1", and new null with
     * old null gives null. Through this path, an incoming string can never clear a stored value to
     * empty.
     */
    private fun orOldIfNullOrBlank(new: String?, old: String?): String? =
        if (new.isNullOrBlank()) old else new

    /**
     * Only null falls back to the old value. Non-null values such as false or 0 replace the stored
     * ones, so isLinked = false overwrites a stored true.
     */
    private fun <T : Any> orOldIfNull(new: T?, old: T?): T? = new ?: old
    /**
     * Starting from old.copy keeps any field that is not listed at its stored value. cameraName is
     * checked with isBlank directly rather than through the nullable helper. createAt is taken
     * from new as is, with no fallback, but only when updatedCreateAt is true.
     */
    private fun mergePrivateCameraEntity(
        old: PrivateCameraEntity,
        new: PrivateCameraEntity,
        updatedCreateAt: Boolean
    ): PrivateCameraEntity =
        old.copy(
            cameraId            = old.cameraId,
            serialNumber        = orOldIfNullOrBlank(new.serialNumber, old.serialNumber),
            username            = orOldIfNullOrBlank(new.username, old.username),
            password            = orOldIfNullOrBlank(new.password, old.password),
            firmware            = orOldIfNullOrBlank(new.firmware, old.firmware),
            isUserOnline        = orOldIfNull(new.isUserOnline, old.isUserOnline),
            isStreamingEnabled  = orOldIfNull(new.isStreamingEnabled, old.isStreamingEnabled),
            isLinked            = orOldIfNull(new.isLinked, old.isLinked),
            streamingServerUrl  = orOldIfNullOrBlank(new.streamingServerUrl, old.streamingServerUrl),
            projectName         = orOldIfNullOrBlank(new.projectName, old.projectName),
            shareStreaming      = orOldIfNullOrBlank(new.shareStreaming, old.shareStreaming),
            baseLiveStreamUrl   = orOldIfNullOrBlank(new.baseLiveStreamUrl, old.baseLiveStreamUrl),
            inputPort           = orOldIfNull(new.inputPort, old.inputPort),
            outputPort          = orOldIfNull(new.outputPort, old.outputPort),
            cameraName          = if (new.cameraName.isBlank()) old.cameraName else new.cameraName,

            description         = orOldIfNullOrBlank(new.description, old.description),
            userId              = orOldIfNull(new.userId, old.userId),
            providerId          = orOldIfNull(new.providerId, old.providerId),

            catalogId           = orOldIfNull(new.catalogId, old.catalogId),
            address             = orOldIfNullOrBlank(new.address, old.address),
            localIp             = orOldIfNullOrBlank(new.localIp, old.localIp),
            longitude           = orOldIfNullOrBlank(new.longitude, old.longitude),
            latitude            = orOldIfNullOrBlank(new.latitude, old.latitude),
            viewers             = orOldIfNull(new.viewers, old.viewers),
            socketServer        = orOldIfNullOrBlank(new.socketServer, old.socketServer),

            geom                = orOldIfNullOrBlank(new.geom, old.geom),
            stateCode           = orOldIfNullOrBlank(new.stateCode, old.stateCode),
            brand               = orOldIfNullOrBlank(new.brand, old.brand),
            resolution          = orOldIfNullOrBlank(new.resolution, old.resolution),
            fps                 = orOldIfNullOrBlank(new.fps, old.fps),
            model               = orOldIfNullOrBlank(new.model, old.model),
            liveStreamUrl       = orOldIfNullOrBlank(new.liveStreamUrl, old.liveStreamUrl),
            imageCameraBase64   = orOldIfNullOrBlank(new.imageCameraBase64, old.imageCameraBase64),
            createAt            = if (updatedCreateAt) new.createAt else old.createAt,
            lastActivityAt      = orOldIfNull(new.lastActivityAt, old.lastActivityAt)
        )

    /**
     * @see PrivateCameraDao.update
     */
    suspend fun update(privateCameraEntity: PrivateCameraEntity): Int = privateCameraDao.update(privateCameraEntity)

    /**
     * @see PrivateCameraDao.editCameraNameByIdCamera
     */
    suspend fun editCameraNameByIdCamera(cameraId:Long, newCameraName:String):Int =
        privateCameraDao.editCameraNameByIdCamera(cameraId, newCameraName)
    /**
     * Paging private cameras
     *
     * @return Paging data
     */
    fun pagingPrivateCameras(): Flow<PagingData<PrivateCameraEntity>> = Pager(
        PagingConfig(pageSize = 30, prefetchDistance = 5, enablePlaceholders = false, initialLoadSize = 30),
        pagingSourceFactory = { privateCameraDao.pagingPrivateCameras() }
    ).flow

    /**
     * @see PrivateCameraDao.getAll
     */
    suspend fun getAll(): List<PrivateCameraEntity> = privateCameraDao.getAll()

    /**
     * @see PrivateCameraDao.getByCameraId
     */
    suspend fun getByCameraId(cameraId:Long):PrivateCameraEntity? = privateCameraDao.getByCameraId(cameraId)

    /**
     * @see PrivateCameraDao.observerByCameraId
     */
    fun observerByCameraId(cameraId:Long):Flow<PrivateCameraEntity?> = privateCameraDao.observerByCameraId(cameraId)

    /**
     * @see PrivateCameraDao.deleteByCameraId
     */
    suspend fun deleteByCameraId(cameraId: Long):Int = privateCameraDao.deleteByCameraId(cameraId)
}
