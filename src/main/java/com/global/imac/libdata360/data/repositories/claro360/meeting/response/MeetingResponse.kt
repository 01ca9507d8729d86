/*
 * Holds meeting credentials parsed by Gson. SerializedName maps the id_account, id_usuario and
 * id_llamada keys to idAccount, id360 and callId, and every field is nullable, so absent keys
 * become null.
 */
package com.global.imac.libdata360.data.repositories.claro360.meeting.response

import com.google.gson.annotations.SerializedName

data class MeetingResponse(

    val appCert : String?,
    @SerializedName("id_account")
    val idAccount : Long?,
    @SerializedName("id_usuario")
    val id360 : String? = null,
    val appId : String?,
    val channelName : String?,
    val userId : String?,
    @SerializedName("id_llamada")
    val callId : String?,

    val token : String?,
)
