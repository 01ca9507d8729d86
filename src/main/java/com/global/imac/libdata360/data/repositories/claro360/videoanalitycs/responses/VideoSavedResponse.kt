/*
 * Holds one saved-video record that Gson reads from JSON with Spanish keys; any missing key leaves
 * its field null.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for Gson to
 * call.
 */
data class VideoSavedResponse(
    @SerializedName("id_guardado")
    val savedId: Long? = null,

    @SerializedName("id_camara")
    val cameraId: Long? = null,

    @SerializedName("fecha")
    val dateYearMonthDay: String? = null,

    @SerializedName("json_horas")
    val jsonHours: Map<String, String>? = null
)
