/*
 * Wraps one optional video analytics id, read by Gson from key "id_videoanalitico".
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

data class VideoAnalytics(
    @SerializedName("id_videoanalitico") val videoAnalyticsId: String? = null,
)
