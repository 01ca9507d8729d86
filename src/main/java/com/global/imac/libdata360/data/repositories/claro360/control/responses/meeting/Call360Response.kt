/*
 * Gson model for a call response: the "credentials" key fills the meeting credentials, "emisor"
 * fills the transmitter's profile, and "registro_llamada" fills the call record, on top of
 * whatever Base360Response declares.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses.meeting

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.global.imac.libdata360.data.repositories.claro360.control.responses.Profile360Response
import com.global.imac.libdata360.data.repositories.claro360.meeting.response.MeetingResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing "credentials" key can leave this null despite its
 * non-null type.
 */
data class Call360Response(
    @SerializedName("credentials")
    val meetingCredentials: MeetingResponse,
    @SerializedName("emisor")
    val profile360Transmitter: Profile360Response?,
    @SerializedName("registro_llamada")
    val callRegisterResponse: CallRegisterResponse?
) : Base360Response()
