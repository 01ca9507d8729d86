/*
 * Holds one selectable support reason, with its id, its text and a flag for whether it is active,
 * read from JSON by Gson.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.cashregister

import com.google.gson.annotations.SerializedName

data class RequestSupportCasherReasonResponse(@SerializedName("id") val id: Long, @SerializedName("reason") val reason: String, @SerializedName("isActive") val isActive: Boolean)
