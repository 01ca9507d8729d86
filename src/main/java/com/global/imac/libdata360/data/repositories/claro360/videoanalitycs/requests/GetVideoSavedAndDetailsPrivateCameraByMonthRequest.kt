/*
 * Body for the monthly camera query. Month and year are plain strings, so whoever builds this
 * object sets their format.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests

import com.google.gson.annotations.SerializedName

data class GetVideoSavedAndDetailsPrivateCameraByMonthRequest (
    @SerializedName("id_camara")
    val cameraId: Long,
    @SerializedName("id_usuario")
    val userId: Long,
    @SerializedName("mes")
    val month: String,
    @SerializedName("anio")
    val year: String
)
