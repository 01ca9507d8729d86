/*
 * Wraps the activity summary carried under the message's "data" key.
 */
package com.global.imac.libdata360.data.socket.responses.apolo

import com.google.gson.annotations.SerializedName

data class NewActivityDataApoloSocketResponse(
    @SerializedName("activity") val activity: ActivitySummaryApoloSocketResponse? = null
)
