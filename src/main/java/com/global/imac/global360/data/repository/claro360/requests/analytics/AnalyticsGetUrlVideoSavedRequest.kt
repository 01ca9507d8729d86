/*
 * Wraps one file id, which Gson writes under the lowercase key fileid.
 */
package com.global.imac.global360.data.repository.claro360.requests.analytics

import com.google.gson.annotations.SerializedName

data class AnalyticsGetUrlVideoSavedRequest(@SerializedName("fileid") val fileId: String)
