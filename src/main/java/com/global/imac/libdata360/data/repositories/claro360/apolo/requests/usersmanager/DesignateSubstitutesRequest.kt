/*
 * Gson request body that pairs a user's id360 with a substitute's id360.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.usersmanager

import com.google.gson.annotations.SerializedName

/**
 * substituteId360 is sent under the key id360Substitute.
 */
data class DesignateSubstitutesRequest(

    @SerializedName("id360")
    val id360: String,

    @SerializedName("id360Substitute")
    val substituteId360: String
)
