/*
 * Expands one VideoSavedResponse into one VideoSavedEntity per jsonHours entry. Each entry's time
 * is combined with the response's dateYearMonthDay to get epoch millis, and entries whose
 * timestamp ends up 0L are dropped.
 */
package com.global.imac.libdata360.data.local.room.entitites.video

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.VideoSavedResponse
import com.global.imac.libdata360.utils.DateUtils
import com.global.imac.libdata360.utils.UniqueIdGenerator

fun VideoSavedResponse.toVideoSavedEntityList(): List<VideoSavedEntity> {

    if (this.jsonHours.isNullOrEmpty()) {
        return emptyList()
    }

    // Each jsonHours element destructures into (time, url). Every entity gets a fresh localId,
    // while savedId and cameraId are copied into every row of the list.
    return this.jsonHours.map { (time, url) ->
        val createdAtMillis =
            if (!dateYearMonthDay.isNullOrEmpty()) {
                DateUtils.parseYearMonthDayAndTimeToMillis(
                    yearMonthDay = dateYearMonthDay,
                    time = time
                )
            } else {
                // Without a date, every timestamp is 0L, so the filter below discards all entries
                // and the result is an empty list.
                0L
            }
        VideoSavedEntity(
            localId = UniqueIdGenerator.buildUniqueId(),
            savedId = this.savedId.orZero(),
            cameraId = this.cameraId.orZero(),
            createAt = createdAtMillis,
            videoUrl = url
        )
    }.filter { videoSavedEntity ->
        videoSavedEntity.createAt != 0L
    }
}
