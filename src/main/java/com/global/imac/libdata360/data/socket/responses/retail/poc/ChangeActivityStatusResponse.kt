/*
 * Holds an activity's status change from a socket payload, with Gson filling each field from its
 * SerializedName key.
 */
package com.global.imac.libdata360.data.socket.responses.retail.poc

import com.google.gson.annotations.SerializedName

data class ChangeActivityStatusResponse(
    @SerializedName("id_actividad")
    val activityId: Long? = null,
    @SerializedName("id_estado_anterior")
    val oldStatus: Int? = null,
    @SerializedName("id_estado_nuevo")
    val newStatus: Int? = null
)
