/*
 * Pairs an alert id with a video-analytic id, which Gson writes as id_alerta and
 * id_videoanalitico.
 */
package com.global.imac.global360.data.repository.claro360.requests.analytics

import com.google.gson.annotations.SerializedName

data class AnalyticsBranchDetailsGenericRequest(@SerializedName("id_alerta") val idAlert: String, @SerializedName("id_videoanalitico") val idVideoAnalytic: String)
