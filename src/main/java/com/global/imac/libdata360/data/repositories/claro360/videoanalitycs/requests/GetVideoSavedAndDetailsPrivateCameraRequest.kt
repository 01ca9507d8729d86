/*
 * Body for postGetVideoSavedAndDetailsPrivateCamera: the monthly request's ids without month and
 * year.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests

import com.google.gson.annotations.SerializedName

data class GetVideoSavedAndDetailsPrivateCameraRequest (
    @SerializedName("id_usuario")
    val userId: Long,
    @SerializedName("id_camara")
    val cameraId: Long
)
