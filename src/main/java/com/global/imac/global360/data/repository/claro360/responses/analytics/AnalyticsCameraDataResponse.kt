/*
 * Gson maps a camera analytics reply onto these data classes. The outer response holds a container
 * under "camara", and the container holds one camera record and a list of saved entries. Every
 * field is nullable, so a key missing from the JSON just leaves null. The mapping functions later
 * replace those nulls with empty strings, zeros or an empty list.
 */
package com.global.imac.global360.data.repository.claro360.responses.analytics

import com.google.gson.annotations.SerializedName

data class AnalyticsCameraDataResponse(
    @SerializedName("camara")
    val container: CameraContainer?
) : AnalyticsBaseResponse() {

    data class CameraContainer(
        @SerializedName("camara")
        val camara: CameraData?,
        @SerializedName("guardado")
        val guardado: List<SavedCameraData>?
    )

    data class CameraData(
        @SerializedName("id_camara") val cameraId: String?,
        @SerializedName("referencias") val references: String?,
        @SerializedName("ubicacion") val location: String?,
        @SerializedName("operacion") val operation: String?,
        @SerializedName("id_equipo") val equipmentId: String?,
        @SerializedName("nserie") val serialNumber: String?,
        @SerializedName("usuario") val user: String?,
        @SerializedName("contrasenia") val password: String?,
        @SerializedName("servidor_transmision") val streamServer: String?,
        @SerializedName("compartir_transmision") val sharedStream: String?,
        @SerializedName("localip") val localIp: String?,
        @SerializedName("marca") val brand: String?,
        @SerializedName("modelo") val model: String?,
        @SerializedName("rtsp") val rtsp: String?,
        @SerializedName("fecha") val date: String?,
        @SerializedName("hora") val time: String?
    )

    data class SavedCameraData(
        @SerializedName("id_guardado") val savedId: Int?,
        @SerializedName("id_camara") val cameraId: Long?,
        @SerializedName("fecha") val date: String?,
        @SerializedName("json_horas") val jsonHours: String?
    )
}
