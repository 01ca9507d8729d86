/*
 * Holds a login reply: the user under "usuario" and a camera list under "camaras" (plural, unlike
 * the serial-number response), each null when absent.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class VideoClaro360LoginResponse(
    @SerializedName("usuario") val user: UserVideoResponse? = null,
    @SerializedName("camaras") val cameras: List<PrivateCameraResponse>? = null
) : Base360Response()
