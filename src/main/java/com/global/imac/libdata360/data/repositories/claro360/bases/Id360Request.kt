package com.global.imac.libdata360.data.repositories.claro360.bases

import com.google.gson.annotations.SerializedName

/**
 * A body or list item that carries only a user's id360.
 */
data class Id360Request(
    @SerializedName("id360")
    val id360: String
)
