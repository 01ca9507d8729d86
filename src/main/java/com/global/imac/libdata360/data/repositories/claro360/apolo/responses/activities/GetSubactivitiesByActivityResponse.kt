/*
 * Response envelope for an activity's subactivities: the Base360Response fields plus a nullable
 * list under data, which stays null when absent.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class GetSubactivitiesByActivityResponse(
    @SerializedName("data") val data: List<SubactivityApoloResponse>? = null
) : Base360Response()
