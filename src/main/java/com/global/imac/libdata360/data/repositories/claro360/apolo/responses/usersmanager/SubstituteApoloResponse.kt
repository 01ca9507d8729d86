/*
 * Holds one substitute assignment: user id360, substitute id360 read from key "id360Substitute",
 * and createdAt as raw text, all nullable.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.usersmanager

import com.google.gson.annotations.SerializedName

data class SubstituteApoloResponse(
    @SerializedName("id360")
    val id360: Long? = null,
    @SerializedName("id360Substitute")
    val substituteId360: Long? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null
)
