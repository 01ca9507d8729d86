/*
 * Carries id360 and token under JSON keys that match the property names.
 */
package com.global.imac.global360.data.repository.claro360.requests.analytics

import com.google.gson.annotations.SerializedName

data class AnalyticsBranchRequest(@SerializedName("id360") val id360: String, @SerializedName("token") val token: String)
