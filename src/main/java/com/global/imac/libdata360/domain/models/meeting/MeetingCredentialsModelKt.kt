/*
 * Converts a meeting response into credentials, exposed to Java under a fixed class name.
 */
@file:JvmName("MeetingCredentialsModelKt")

package com.global.imac.libdata360.domain.models.meeting

import com.global.imac.libdata360.data.repositories.claro360.meeting.response.MeetingResponse

/**
 * Each null response field becomes an empty string, so a missing value cannot be told apart from a
 * blank one.
 */
fun MeetingResponse.toMeetingCredentialsModel(): MeetingCredentialsModel =
    MeetingCredentialsModel(
        id360 = this.id360 ?: "",
        token = this.token ?: "",
        channelName = this.channelName ?: "",
        appId = this.appId ?: "",
        appCert = this.appCert ?: "",
        callId = this.callId ?: "",
    )
