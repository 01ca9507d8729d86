/*
 * Gson response extending Base360Response whose camera list comes from the camaras key, the same
 * shape as GetLinkedPrivateCamerasResponse.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class RegisterPrivateCameraResponse(
    @SerializedName("camaras")
    val cameras: List<PrivateCameraResponse>? = null
) : Base360Response()
