package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.common

import com.google.gson.annotations.SerializedName

/**
 * Request model for evidence data
 */
data class EvidenceRequest(
    @SerializedName("url")
    val url: String,

    @SerializedName("comment")
    val comment: String? = null
)
