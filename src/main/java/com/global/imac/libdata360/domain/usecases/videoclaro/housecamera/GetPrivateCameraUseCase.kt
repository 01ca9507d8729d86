/*
 * Serves private camera data from the local repositories and can refresh it from the remote video
 * service first. Reads come either as a Flow (observe) or as a one-off suspend call. Both compute
 * a millisecond window around a filter date and join the camera row with its saved videos. A sync
 * looks up the stored video profile, requests the camera detail (by month when a date is given, in
 * full otherwise), inserts the camera, and then replaces that camera's saved videos. The observer
 * path launches sync on a private IO scope and only prints failures, while the suspend path runs
 * sync inline and lets its exceptions reach the caller.
 */
package com.global.imac.libdata360.domain.usecases.videoclaro.housecamera

import androidx.paging.PagingData
import androidx.paging.map
import com.global.imac.libdata360.data.local.room.entitites.video.VideoSavedEntity
import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.toPrivateCameraEntity
import com.global.imac.libdata360.data.local.room.entitites.video.toVideoSavedEntityList
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoSavedLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.GetVideoSavedAndDetailsPrivateCameraByMonthRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.GetVideoSavedAndDetailsPrivateCameraRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.GetVideoSavedAndDetailsPrivateCameraResponse
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.VideoSavedResponse
import com.global.imac.libdata360.domain.models.video.privatecamera.PrivateCameraDetailModel
import com.global.imac.libdata360.domain.models.video.privatecamera.toPrivateCameraDetailModel
import com.global.imac.libdata360.domain.models.video.privatecamera.toVideoSavedModel
import com.global.imac.libdata360.utils.RangeDateType
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GetPrivateCameraUseCase(
    private val videoClaro360Repository: VideoClaro360Repository,
    private val videoUserProfileLocalRepository: VideoUserProfileLocalRepository,
    private val privateCameraLocalRepository: PrivateCameraLocalRepository,
    private val videoSavedLocalRepository: VideoSavedLocalRepository
) {
    /**
     * A SupervisorJob keeps one failed sync launch from cancelling the scope, so later launches
     * still run. Nothing shown ever cancels it.
     */
    private val supervisorJob = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)

    /**
     * Each page is mapped lazily from entity to model, and no saved videos are attached here.
     */
    fun pagingCameras(): Flow<PagingData<PrivateCameraDetailModel>> =
        privateCameraLocalRepository.pagingPrivateCameras().map { pagingData ->
            pagingData.map { entity -> entity.toPrivateCameraDetailModel() }
        }

    suspend fun getAllCameras(): List<PrivateCameraDetailModel> {
        // Any failure from the repository becomes an empty list. The mapping runs outside
        // runCatching, so an exception thrown while mapping still reaches the caller.
        return runCatching {
            privateCameraLocalRepository.getAll()
        }.getOrDefault(emptyList()).map { it.toPrivateCameraDetailModel() }
    }


    /**
     * Returns at once, while the sync (if requested) runs in the background. Refreshed data shows
     * up only if the local flows emit again after the sync writes its rows.
     */
    fun observerCameraById(
        cameraId: Long,
        filterDateVideosSaved: Date? = Date(),
        rangeType: RangeDateType = RangeDateType.MONTH,
        synchronizeWithServer: Boolean = true,
    ): Flow<PrivateCameraDetailModel> {

        if (synchronizeWithServer) {
            sendToSynchronizer(cameraId, filterDateVideosSaved)
        }

        // The window is computed even when the filter date is null, but in that case it is unused
        // because the all-videos flow is chosen. Example: a date of 15 March with MONTH gives the
        // window from 1 March 00:00 to 1 April 00:00 in the default zone.
        val (startMillis, endMillis) = rangeMillis(
            date = filterDateVideosSaved ?: Date(),
            rangeType = rangeType,
            timeZone = TimeZone.getDefault()
        )

        // combine emits only after both flows have emitted once. If the camera row is null on any
        // emission, requireNotNull throws IllegalArgumentException to the collector, which can
        // happen when observation starts before the first sync inserts the camera.
        return combine(
            privateCameraLocalRepository.observerByCameraId(cameraId),
            filterDateVideosSaved?.let {
                // The server sync always refreshes the filter date's month, while this query uses
                // rangeType. With YEAR, the local window spans the whole year but only one month
                // was refreshed.
                videoSavedLocalRepository.observerByCameraIdAndBetweenDate(
                    cameraId,
                    startMillis,
                    endMillis
                )
            }
                ?: videoSavedLocalRepository.observerByCameraId(cameraId)
        ) { camera, videos ->
            requireNotNull(camera) { "Camera $cameraId doesn't exist" }
            camera.toPrivateCameraDetailModel(videoSavedList = videos.map { it.toVideoSavedModel() })
        }
    }

    /**
     * Unlike the observer, sync runs inline here, so a missing profile or missing camera detail
     * throws to the caller. Videos are always filtered by a window, and a null filter date falls
     * back to the current date rather than to all videos.
     */
    suspend fun getCameraById(
        cameraId: Long,
        filterDateVideosSaved: Date? = Date(),
        rangeType: RangeDateType = RangeDateType.MONTH,
        synchronizeWithServer: Boolean = true,
    ): PrivateCameraDetailModel? {

        if (synchronizeWithServer) {
            syncVideoSaved(cameraId, filterDateVideosSaved)
        }

        val (startMillis, endMillis) = rangeMillis(
            date = filterDateVideosSaved ?: Date(),
            rangeType = rangeType,
            timeZone = TimeZone.getDefault()
        )

        val camera = privateCameraLocalRepository.getByCameraId(cameraId)
        val videos = videoSavedLocalRepository.getByCameraIdAndBetweenDate(
            cameraId, startMillis, endMillis
        )
        // Returns null when the camera is not stored locally, even if videos for that id exist.
        return camera?.toPrivateCameraDetailModel(videoSavedList = videos.map { it.toVideoSavedModel() })
    }

    private fun sendToSynchronizer(
        cameraId: Long,
        filterDate: Date? = null,
    ) {
        // The catch also takes CancellationException, since it is an Exception subclass, and only
        // prints the stack trace.
        scope.launch {
            try {

                syncVideoSaved(cameraId, filterDate)

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private suspend fun syncVideoSaved(
        cameraId: Long,
        filterDate: Date? = null,
    ) {

        // A null response or null camera detail throws before any write. The camera is inserted
        // before the videos, so its row exists even when the video list turns out empty.
        val cameraDetailService = getCameraDetailService(cameraId, filterDate).let { detailRsp ->

            if (detailRsp == null || detailRsp.cameraDetail == null)
                throw Exception("No exist detail of camera in service")
            else {
                // Inserting Camera
                privateCameraLocalRepository.insert(
                    detailRsp.cameraDetail.toPrivateCameraEntity()
                )

                detailRsp.videoSavedResponseList
            }
        }

        // Inserting VideoSaved
        saveVideoSaved(cameraDetailService)

    }

    private suspend fun getCameraDetailService(
        cameraId: Long,
        filterDate: Date? = null,
    ): GetVideoSavedAndDetailsPrivateCameraResponse? {
        // A stored video profile is required for userId. Year and month are formatted in the
        // system zone, so a date in March gives month "03" and a four-digit year.
        return videoUserProfileLocalRepository.getVideoProfile().let { videoProfile ->

            if (videoProfile == null)
                throw Exception("No exist info of video profile")
            else if (filterDate != null) {
                // Query the videos of the month of the filter date
                val year = filterDate.toInstant().atZone(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("yyyy"))
                val month = filterDate.toInstant().atZone(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("MM"))
                videoClaro360Repository.getVideoSavedAndDetailsPrivateCameraByMonth(
                    getVideoSavedAndDetailsPrivateCameraByMonthRequest = GetVideoSavedAndDetailsPrivateCameraByMonthRequest(
                        cameraId = cameraId,
                        userId = videoProfile.userId,
                        month = month,
                        year = year
                    )
                )
            } else {
                videoClaro360Repository.getVideoSavedAndDetailsPrivateCamera(
                    GetVideoSavedAndDetailsPrivateCameraRequest(
                        userId = videoProfile.userId,
                        cameraId = cameraId
                    )
                )
            }

        }
    }

    private suspend fun saveVideoSaved(videoSavedResponseList: List<VideoSavedResponse>?) {
        // A null or empty list returns before any deletion, so the existing local videos stay.
        if (videoSavedResponseList.isNullOrEmpty()) return

        val allVideo = mutableListOf<VideoSavedEntity>()
        videoSavedResponseList.forEach {
            // Each response can expand into several entities, and they are all flattened into one
            // list.
            allVideo.addAll(it.toVideoSavedEntityList())
        }

        if (allVideo.isEmpty()) {
            return
        }

        // The camera id is taken from the first entity, and deletion assumes every entity belongs
        // to that camera. Delete-then-insert replaces the camera's entire stored set, so after a
        // monthly sync only that month's videos remain.
        val cameraId = allVideo.first().cameraId

        // Deleting previous saved videos of Camera
        videoSavedLocalRepository.deletedByCameraId(cameraId)

        // Inserting again
        videoSavedLocalRepository.insert(*allVideo.toTypedArray())
    }

    /**
     * Returns the start of the period and the start of the next one, both in epoch millis. Whether
     * the end is inclusive depends on the repository query.
     */
    private fun rangeMillis(
        date: Date,
        rangeType: RangeDateType,
        timeZone: TimeZone = TimeZone.getDefault()
    ): Pair<Long, Long> {
        // The Calendar is truncated to local midnight of the given date in the given zone before
        // the period is chosen.
        val cal = Calendar.getInstance(timeZone).apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        return when (rangeType) {
            RangeDateType.DAY -> {
                val start = cal.timeInMillis
                // Calendar rolls over, so 31 December plus one day gives 1 January of the next
                // year.
                cal.add(Calendar.DAY_OF_MONTH, 1)
                val end = cal.timeInMillis
                start to end
            }

            RangeDateType.MONTH -> {
                // The day is set to 1 before adding a month, so 31 January gives 1 February to 1
                // March and is not clamped to the end of February.
                cal.set(Calendar.DAY_OF_MONTH, 1)
                val start = cal.timeInMillis
                cal.add(Calendar.MONTH, 1)
                val end = cal.timeInMillis
                start to end
            }

            RangeDateType.YEAR -> {
                // Moves to 1 January, so the window runs from 1 January to 1 January of the
                // following year.
                cal.set(Calendar.MONTH, Calendar.JANUARY)
                cal.set(Calendar.DAY_OF_MONTH, 1)
                val start = cal.timeInMillis
                cal.add(Calendar.YEAR, 1)
                val end = cal.timeInMillis
                start to end
            }
        }
    }

}
