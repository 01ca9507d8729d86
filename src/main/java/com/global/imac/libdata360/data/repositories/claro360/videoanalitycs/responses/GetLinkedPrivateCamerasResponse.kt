/*
 * Gson response that extends Base360Response and reads the linked private cameras from the JSON
 * array camaras.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class GetLinkedPrivateCamerasResponse(

    @SerializedName("camaras")
    val cameras: List<PrivateCameraResponse>? = null
) : Base360Response()
