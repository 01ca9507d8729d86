/*
 * Gson fills this from a JSON object holding an optional evidence URL and its comment.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

data class ActivityEvidenceResponse(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("comentario")
    val comment: String? = null,
)
