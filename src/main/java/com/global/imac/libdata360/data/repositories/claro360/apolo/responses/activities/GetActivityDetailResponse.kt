/*
 * Response envelope for one activity's detail: the Base360Response fields plus a single nullable
 * object under data.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class GetActivityDetailResponse(
    @SerializedName("data") val data: ActivityDetailApoloResponse? = null
) : Base360Response()
