package com.global.imac.libdata360.domain.models.meeting.interfaces

/**
 * Controls of a meeting in progress, handed to the caller once the meeting is ready. Each SDK
 * (Agora, LiveKit) implements them; uID is the SDK's id of a remote participant.
 */
abstract class IControlsMeeting {
    abstract fun myMicrophone(mute: Boolean)
    abstract fun yourMicrophone(mute: Boolean, uID: Int)
    abstract fun myCamera(show: Boolean)
    abstract fun yourCamera(show: Boolean, uID: Int)
    abstract fun switchCamera()
    abstract fun soundFor(speaker: Boolean)
    abstract fun endCall()
}
