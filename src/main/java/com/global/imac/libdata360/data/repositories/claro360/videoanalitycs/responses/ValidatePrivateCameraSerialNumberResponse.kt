/*
 * Holds the cameras a serial-number check returns under the key "camara", alongside whatever
 * Base360Response contributes; the list is null when absent.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class ValidatePrivateCameraSerialNumberResponse(
    @SerializedName("camara") val cameras: List<PrivateCameraResponse>? = null
) : Base360Response()
