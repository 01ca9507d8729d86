/*
 * Wraps the get-substitute service reply the same way; Gson leaves data null when the "data" key
 * is absent.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.usersmanager

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class GetSubstituteResponse(
    @SerializedName("data")
    val data: SubstituteApoloResponse? = null
): Base360Response()
