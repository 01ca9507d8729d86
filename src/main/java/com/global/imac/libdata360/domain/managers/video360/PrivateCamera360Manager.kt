/*
 * Serves as the private-camera manager: each operation is handed to one of six injected use cases,
 * and its Result, Flow or model is returned unchanged. The class keeps no state of its own. Reads
 * go through the get use case; delete, rename and register go through their own use cases, as do
 * serial-number validation and linked house-camera sync. Only the callback form of getAllCameras
 * starts its own coroutine; every other method runs in the caller's suspend context or flow
 * collector.
 */
package com.global.imac.libdata360.domain.managers.video360

import androidx.paging.PagingData
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraDetailModel
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraModel
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.DeletePrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.EditPrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.GetPrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.RegisterPrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.SyncLinkedHouseCamerasUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.ValidatePrivateCameraUseCase
import com.global.imac.libdata360.utils.RangeDateType
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PrivateCamera360Manager(
    private val deletePrivateCameraUseCase: DeletePrivateCameraUseCase,
    private val editPrivateCameraUseCase: EditPrivateCameraUseCase,
    private val getPrivateCameraUseCase: GetPrivateCameraUseCase,
    private val registerPrivateCameraUseCase: RegisterPrivateCameraUseCase,
    private val syncLinkedHouseCamerasUseCase: SyncLinkedHouseCamerasUseCase,
    private val validatePrivateCameraUseCase: ValidatePrivateCameraUseCase
) : PrivateCameraManager {
    override suspend fun deleteCamera(cameraId: Long): Result<Unit> {
        return deletePrivateCameraUseCase.invoke(cameraId)
    }

    override suspend fun changeCameraName(cameraId: Long, newCameraName: String): Result<Unit> {
        return editPrivateCameraUseCase.changeName(cameraId, newCameraName)
    }

    override fun pagingCameras(): Flow<PagingData<PrivateCameraDetailModel>> {
        return getPrivateCameraUseCase.pagingCameras()
    }

    override suspend fun getAllCameras(): List<PrivateCameraDetailModel> {
        return getPrivateCameraUseCase.getAllCameras()
    }

    // Carga las cámaras en segundo plano y entrega el resultado al callback
    override fun getAllCameras(cameras: (List<PrivateCameraDetailModel>) -> Unit) {
        // A new SupervisorJob is made on each call, so each request gets its own scope; cancelling
        // it in finally ends that scope once the load completes or fails.
        val job = SupervisorJob()
        CoroutineScope(Dispatchers.IO + job).launch {
            try {
                // The callback is invoked on the IO dispatcher thread, not the caller's, so a
                // caller that touches UI must switch threads itself.
                getAllCameras().also(cameras)
            } catch (ex: Exception) {
                // On an exception the stack trace is printed and the callback is never invoked, so
                // the caller receives no list at all.
                ex.printStackTrace()
            } finally {
                job.cancel()
            }
        }
    }

    override fun observerCameraById(
        cameraId: Long,
        synchronizedWithServer: Boolean
    ): Flow<PrivateCameraDetailModel?> {
        // The interface parameter synchronizedWithServer is passed to the use case's argument
        // named synchronizeWithServer.
        return getPrivateCameraUseCase.observerCameraById(cameraId, synchronizeWithServer = synchronizedWithServer)
    }

    override suspend fun getCameraByIdAndRangeDate(
        cameraId: Long,
        filterDateVideosSaved: Date,
        rangeType: RangeDateType,
        synchronizedWithServer: Boolean
    ): PrivateCameraDetailModel? {
        // When the caller omits them, the interface defaults apply: the current date, a MONTH
        // range and syncing with the server.
        return getPrivateCameraUseCase.getCameraById(cameraId, filterDateVideosSaved, rangeType, synchronizedWithServer)
    }

    override fun observerCameraByIdAndRangeDate(
        cameraId: Long,
        filterDateVideosSaved: Date,
        rangeType: RangeDateType,
        synchronizedWithServer: Boolean
    ): Flow<PrivateCameraDetailModel?> {
        // This is the date-and-range overload of the same use-case method that observerCameraById
        // calls with only the id and sync flag.
        return getPrivateCameraUseCase.observerCameraById(cameraId, filterDateVideosSaved, rangeType, synchronizedWithServer)
    }

    override suspend fun registerCamera(cameraId: Long, cameraName: String, address: String, latitude: Double, longitude: Double): Result<Unit> {
        return registerPrivateCameraUseCase.invoke(cameraId, cameraName, address, latitude, longitude)
    }

    override suspend fun syncLinkedHouseCameras() {
        syncLinkedHouseCamerasUseCase.invoke()
    }

    override suspend fun validateCameraBySerialNumber(serialNumber: String): Result<PrivateCameraModel> {
        return validatePrivateCameraUseCase.invoke(serialNumber)
    }

}
