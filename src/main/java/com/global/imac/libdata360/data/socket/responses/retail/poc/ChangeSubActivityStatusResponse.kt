/*
 * Holds a socket payload recording a sub-activity's move from one status id to another within its
 * parent activity; missing keys stay null.
 */
package com.global.imac.libdata360.data.socket.responses.retail.poc

import com.google.gson.annotations.SerializedName

data class ChangeSubActivityStatusResponse(
    @SerializedName("id_actividad")
    val activityId: Long? = null,
    @SerializedName("id_subactividad")
    val subActivityId: Long? = null,
    @SerializedName("id_estado_anterior")
    val oldStatusId: Int? = null,
    @SerializedName("id_estado_nuevo")
    val newStatusId: Int? = null
)
