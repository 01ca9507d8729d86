/*
 * Carries that message's payload: a summary and a detail object typed with the repository's
 * activity response model, either of which may be null when the JSON omits it.
 */
package com.global.imac.libdata360.data.socket.responses.apolo

import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.ActivityDetailApoloResponse
import com.google.gson.annotations.SerializedName

data class ActivityStateChangedDataApoloSocketResponse(
    @SerializedName("activity")
    val activity: ActivitySummaryApoloSocketResponse? = null,
    @SerializedName("detailActivity")
    val detailActivity: ActivityDetailApoloResponse? = null
)
