package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * An evidence of a subactivity with the state of its AI review (EvidenceStatus id) and the
 * percentage the review gave.
 */
data class EvidenceResponse(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("comentario")
    val comment: String? = null,
    @SerializedName("id_estado")
    val statusId: Long? = null,
    @SerializedName("porcentaje")
    val percentage: Double? = null
)
