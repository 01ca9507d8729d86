/*
 * Gson request body whose id, priority and originPriority are all nullable and default to null, so
 * callers can set any subset.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

data class LastActivityRequest(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("prioridad")
    val priority: Int? = null,

    @SerializedName("prioridad_origen")
    val originPriority: Int? = null,
)
