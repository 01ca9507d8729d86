package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common

import com.google.gson.annotations.SerializedName

/**
 * Contenedor de elementos de datos correspondientes a evidencias del módulo Apolo.
 */
data class EvidenceResponse(

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("aiApproved")
    val aiApproved: Boolean? = null,

    @SerializedName("comment")
    val comment: String? = null
)
