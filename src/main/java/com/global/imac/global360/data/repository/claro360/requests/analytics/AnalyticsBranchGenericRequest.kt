/*
 * Pairs a branch id with a date string, which Gson writes as id_tienda and fecha.
 */
package com.global.imac.global360.data.repository.claro360.requests.analytics

import com.google.gson.annotations.SerializedName

data class AnalyticsBranchGenericRequest(@SerializedName("id_tienda") val idBranch: String, @SerializedName("fecha") val date: String)
