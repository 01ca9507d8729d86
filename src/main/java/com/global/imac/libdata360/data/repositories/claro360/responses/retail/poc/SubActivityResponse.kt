package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * A subactivity of an ActivityResponse. Dates are full date-time strings; comments is a list.
 */
data class SubActivityResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("subactividad")
    val subActivityName: String? = null,
    @SerializedName("fecha_creacion")
    val createdAt: String? = null,
    @SerializedName("comentarios")
    val comments: List<String>? = null,
    @SerializedName("id_actividad")
    val activityId: Long? = null,
    @SerializedName("id_estado")
    val statusId: Long? = null,
    @SerializedName("estado")
    val status: String? = null,
    @SerializedName("fecha_estado")
    val statusCreatedAt: String? = null,
    @SerializedName("url_icono_producto")
    val productIconUrl: String? = null,
    @SerializedName("evidencias")
    val evidences: List<EvidenceResponse>? = null
)
