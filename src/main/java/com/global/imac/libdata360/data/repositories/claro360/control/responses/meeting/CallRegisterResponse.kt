/*
 * Gson model of a call record with the Spanish keys fecha, idLlamada and hora mapped to English
 * names.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses.meeting

import com.google.gson.annotations.SerializedName

/**
 * Date, hour and time zone stay raw nullable strings, with nothing parsed here.
 */
data class CallRegisterResponse(
    @SerializedName("fecha")
    val date: String?,
    @SerializedName("idLlamada")
    val callId: String?,
    @SerializedName("hora")
    val hour: String?,
    @SerializedName("timezone")
    val timeZone: String?
)
