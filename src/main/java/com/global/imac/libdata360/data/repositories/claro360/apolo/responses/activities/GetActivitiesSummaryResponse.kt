/*
 * Response envelope for the activities summary: the shared Base360Response fields plus a nullable
 * list under the data key.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class GetActivitiesSummaryResponse(
    @SerializedName("data") val data: List<ActivitiesByTypeApoloResponse>? = null
) : Base360Response()
