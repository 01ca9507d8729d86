/*
 * Holds one employment entry decoded by Gson, mapping the keys area, puesto, empresa and
 * centro_trabajo onto English-named nullable strings.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

data class EmploymentsResponse(
    @SerializedName("area") val area: String? = null,
    @SerializedName("puesto") val position: String? = null,
    @SerializedName("empresa") val company: String? = null,
    @SerializedName("centro_trabajo") val workCenter: String? = null,
)
