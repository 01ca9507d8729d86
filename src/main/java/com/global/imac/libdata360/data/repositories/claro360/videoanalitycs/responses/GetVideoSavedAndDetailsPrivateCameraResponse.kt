/*
 * Gson response extending Base360Response that holds one camera's details and its saved videos.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * Unlike the saved list, cameraDetail has no default, so direct construction must always pass it.
 */
data class GetVideoSavedAndDetailsPrivateCameraResponse(

    @SerializedName("camara")
    val cameraDetail: PrivateCameraDetailResponse?,

    @SerializedName("guardado")
    val videoSavedResponseList : List<VideoSavedResponse>? =  null

) : Base360Response()
