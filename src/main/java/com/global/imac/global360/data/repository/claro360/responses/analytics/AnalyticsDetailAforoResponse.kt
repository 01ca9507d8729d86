/*
 * Gson shape of an aforo alert detail reply, adding only the alert level.
 */
package com.global.imac.global360.data.repository.claro360.responses.analytics

import com.google.gson.annotations.SerializedName

data class AnalyticsDetailAforoResponse(
    @SerializedName("nivel_alerta") val levelAlert: String? = null,
) : AnalyticsDetailBaseResponse()
