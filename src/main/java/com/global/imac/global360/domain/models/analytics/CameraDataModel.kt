/*
 * Holds one camera's setup fields together with its saved-day records, each listing hour entries;
 * every property has a default, so an instance can be built with no arguments.
 */
package com.global.imac.global360.domain.models.analytics

data class CameraDataModel(
    val cameraData: CameraModel = CameraModel(),
    val guardado: List<SavedCamera> = listOf()
) {
    /**
     * Nested type separate from the top-level CameraModel in this package; refer to it as
     * CameraDataModel.CameraModel.
     */
    data class CameraModel(
        val cameraId: String = "",
        val references: String = "",
        val location: String = "",
        val operation: String = "",
        val equipmentId: String = "",
        val serialNumber: String = "",
        val user: String = "",
        val password: String = "",
        val streamServer: String = "",
        val sharedStream: String = "",
        val localIp: String = "",
        val brand: String = "",
        val model: String = "",
        val rtsp: String = "",
        val date: String = "",
        val time: String = ""
    )

    /**
     * Its cameraId is a Long while the nested CameraModel's cameraId is a String, so matching the
     * two needs a conversion.
     */
    data class SavedCamera(
        val savedId: Int = 0,
        val cameraId: Long = 0,
        val date: String = "",
        val jsonHours: List<HourItem> = listOf()
    ) {
        data class HourItem(
            val hour: String = "",
            val saved: String = ""
        )
    }
}
