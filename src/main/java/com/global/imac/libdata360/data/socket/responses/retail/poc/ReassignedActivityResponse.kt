/*
 * Holds a socket payload for a reassigned activity, linking its id to the previous activity id,
 * the activity type and the assignment origin.
 */
package com.global.imac.libdata360.data.socket.responses.retail.poc

import com.google.gson.annotations.SerializedName

data class ReassignedActivityResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("id_actividad_anterior")
    val oldActivityId: Long? = null,
    @SerializedName("id_tipo_actividad")
    val activityTypeId: Int? = null,
    @SerializedName("id_origen_asignacion")
    val assignedOriginId: Int? = null,
    @SerializedName("fecha")
    val dateYearMonthDay: String? = null
)
