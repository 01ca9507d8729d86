/*
 * Gson model of one private camera that maps the service's Spanish JSON keys to English
 * properties, all nullable and without defaults.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.google.gson.annotations.SerializedName

/**
 * Two stream addresses come from separate keys, transmicion_envivo and url, and are not merged.
 * With no defaults, direct construction must supply every argument.
 */
data class PrivateCameraResponse(

    @SerializedName("id")
    val cameraId: Long?,

    @SerializedName("nombre_camara")
    val cameraName: String?,

    @SerializedName("nserie")
    val  serialNumber: String?,

    @SerializedName("transmicion_envivo")
    val baseLiveStreamUrl: String?,

    @SerializedName("vinculado_status")
    val isLinked: Boolean?,

    @SerializedName("id_catalogo")
    val catalogId:Int?,

    @SerializedName("marca")
    val brand: String?,

    @SerializedName("modelo")
    val model:String?,

    @SerializedName("url")
    val liveStreamUrl:String?,

    @SerializedName("imagen")
    val imageCameraBase64:String?

)
