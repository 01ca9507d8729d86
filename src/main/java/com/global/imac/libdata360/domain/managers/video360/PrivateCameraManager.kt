package com.global.imac.libdata360.domain.managers.video360

import androidx.paging.PagingData
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraDetailModel
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraModel
import com.global.imac.libdata360.utils.RangeDateType
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * Camera operations for the user. Write operations return Result<Unit>, so callers check the
 * outcome rather than a value.
 */
interface PrivateCameraManager {
    /**
     * Elimina la cámara del usuario
     */
    suspend fun deleteCamera(cameraId: Long): Result<Unit>

    /**
     * Modifica el nombre de la cámara del usuario
     */
    suspend fun changeCameraName(
        cameraId: Long,
        newCameraName: String
    ): Result<Unit>


    /**
     * Paged stream for long lists; getAllCameras loads the whole list at once.
     */
    fun pagingCameras(): Flow<PagingData<PrivateCameraDetailModel>>

    suspend fun getAllCameras(): List<PrivateCameraDetailModel>

    /**
     * Callback form for callers without a coroutine. In PrivateCamera360Manager the callback runs
     * off the main thread and is skipped when loading fails.
     */
    fun getAllCameras(cameras: (List<PrivateCameraDetailModel>) -> Unit)

    /**
     * Obtiene la camara del usuario especificado
     *
     * @param cameraId id de la camara
     * @param filterDateVideosSaved fecha de referencia para la búsqueda de videos grabados
     * @param rangeType tipo de rango para la búsqueda de videos grabados
     * @param synchronizedWithServer indica que se actualizan los datos con la información del servicio remoto
     */
    suspend fun getCameraByIdAndRangeDate(
        cameraId: Long,
        filterDateVideosSaved: Date = Date(),
        rangeType: RangeDateType = RangeDateType.MONTH,
        synchronizedWithServer: Boolean = true
    ): PrivateCameraDetailModel?

    /**
     * Obtiene la camara del usuario especificado
     *
     * @param cameraId id de la camara
     * @param synchronizedWithServer indica que se actualizan los datos con la información del servicio remoto
     */
    fun observerCameraById(
        cameraId: Long,
        synchronizedWithServer: Boolean = true
    ): Flow<PrivateCameraDetailModel?>

    /**
     * Obtiene la camara del usuario especificado
     *
     * @param cameraId id de la camara
     * @param filterDateVideosSaved fecha de referencia para la búsqueda de videos grabados
     * @param rangeType tipo de rango para la búsqueda de videos grabados
     * @param synchronizedWithServer indica que se actualizan los datos con la información del servicio remoto
     */
    fun observerCameraByIdAndRangeDate(
        cameraId: Long,
        filterDateVideosSaved: Date = Date(),
        rangeType: RangeDateType = RangeDateType.MONTH,
        synchronizedWithServer: Boolean = true
    ): Flow<PrivateCameraDetailModel?>

    /**
     * The position goes as separate latitude and longitude besides the text address.
     */
    suspend fun registerCamera(
        cameraId: Long,
        cameraName: String,
        address: String,
        latitude: Double,
        longitude: Double
    ): Result<Unit>

    /**
     * Returns no Result, unlike the other writes, so a failure is not reported through a return
     * value.
     */
    suspend fun syncLinkedHouseCameras()

    /**
     * Yields the basic PrivateCameraModel, not the detail model the read methods return.
     */
    suspend fun validateCameraBySerialNumber(serialNumber: String): Result<PrivateCameraModel>
}
