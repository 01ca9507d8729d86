/*
 * Body for postDownPrivateCamera: Gson writes both Long ids under their annotated keys.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests

import com.google.gson.annotations.SerializedName

data class DownPrivateCameraRequest (
    @SerializedName("id_camara")
    val cameraId: Long,
    @SerializedName("id_usuario")
    val userId: Long
)
