/*
 * Holds the status fields Gson reads from analytics JSON replies; each field stays null when its
 * key is absent.
 */
package com.global.imac.global360.data.repository.claro360.responses.analytics

import com.google.gson.annotations.SerializedName

open class AnalyticsBaseResponse {
    @SerializedName("mensaje")
    val message: String? = null

    @SerializedName("estado")
    val status: Int? = null

    @SerializedName("failure")
    val failure: Boolean? = null

    @SerializedName("success")
    val success: Boolean? = null
}
