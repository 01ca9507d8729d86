/*
 * Wraps the designate-substitute service reply, adding the resulting substitute record under
 * "data" to the Base360Response fields.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.usersmanager

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class DesignateSubstituteResponse (
    @SerializedName("data")
    val data: SubstituteApoloResponse? = null
): Base360Response()
