package com.global.imac.libdata360.domain.models.meeting

/**
 * What a meeting SDK needs to join a channel: the user, its token, the channel, the app id and
 * certificate, and the call the channel belongs to.
 */
data class MeetingCredentialsModel(
    val id360: String,
    val token: String,
    val channelName: String,
    val appId: String,
    val appCert: String,
    val callId: String
)
