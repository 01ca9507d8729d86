/*
 * Gson model that adds one optional Long, read from the JSON key data, to Base360Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * data defaults to null, so check it before use.
 */
data class ActivityControlResponse(
    @SerializedName("data")
    val data: Long? = null
) : Base360Response()
