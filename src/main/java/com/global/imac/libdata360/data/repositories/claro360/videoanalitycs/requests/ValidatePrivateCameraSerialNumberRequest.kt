/*
 * Body for postValidatePrivateCameraSerialNumber, holding only the serial number string.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests

import com.google.gson.annotations.SerializedName

data class ValidatePrivateCameraSerialNumberRequest (
    @SerializedName("numeroSerie")
    val serialNumber: String
)
