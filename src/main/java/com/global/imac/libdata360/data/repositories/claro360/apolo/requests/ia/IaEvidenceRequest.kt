/*
 * Holds an optional image URL, serialized as imageUrl and null by default.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.ia

import com.google.gson.annotations.SerializedName

data class IaEvidenceRequest(
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
