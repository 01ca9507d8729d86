/*
 * Carries a camera id and a time, both nullable, which Gson maps to id_camara and fecha.
 */
package com.global.imac.global360.data.repository.claro360.requests.analytics

import com.google.gson.annotations.SerializedName

data class AnalyticsCamaraDetailRequest(@SerializedName("id_camara") val cameraId: String?, @SerializedName("fecha") val time: String?)
