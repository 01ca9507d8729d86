/*
 * One evidence entry with a non-null url and comment, serialized as url and comentario.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

data class SubActivityEvidenceRequest(
    @SerializedName("url")
    val url: String,
    @SerializedName("comentario")
    val comment: String
)
