/*
 * Wraps a single branch id, which Gson writes under the key id_tienda.
 */
package com.global.imac.global360.data.repository.claro360.requests.analytics

import com.google.gson.annotations.SerializedName

data class AnalyticsBranchDetailsRequest(@SerializedName("id_tienda") val idBranch: String)
