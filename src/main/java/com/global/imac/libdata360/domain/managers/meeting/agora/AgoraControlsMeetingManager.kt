/*
 * Applies in-call audio, video and volume controls to a shared Agora engine. Each on/off change is
 * also written to the Participant objects this class was given, so the owner and the meeting
 * manager's list show what was last requested. Remote users are addressed by their signed Agora
 * uid and found in the list by comparing uID.toString() with userId. A per-user command whose uid
 * is not in the list still reaches the engine but changes no flag.
 */
package com.global.imac.libdata360.domain.managers.meeting.agora

import com.global.imac.libdata360.domain.models.meeting.Participant
import com.global.imac.libdata360.domain.models.meeting.interfaces.IControlsMeeting
import io.agora.rtc2.RtcEngine

class AgoraControlsMeetingManager(
    private val rtcEngine: RtcEngine,
    private val participants: MutableList<Participant>,
    private val ownerParticipant: Participant,
) : IControlsMeeting() {
    override fun myMicrophone(mute: Boolean) {
        rtcEngine.muteLocalAudioStream(mute)
        ownerParticipant.hasAudio = !mute
    }

    override fun yourMicrophone(mute: Boolean, uID: Int) {
        rtcEngine.muteRemoteAudioStream(uID, mute)
        participants.find { it.userId == uID.toString() }?.let { it.hasAudio = !mute }
    }

    override fun myCamera(show: Boolean) {
        rtcEngine.muteLocalVideoStream(!show)
        ownerParticipant.hasVideo = show
    }

    override fun yourCamera(show: Boolean, uID: Int) {
        rtcEngine.muteRemoteVideoStream(uID, !show)
        participants.find { it.userId == uID.toString() }?.let { it.hasVideo = show }
    }

    override fun switchCamera() {
        rtcEngine.switchCamera()
    }

    override fun soundFor(speaker: Boolean) {
        rtcEngine.setEnableSpeakerphone(speaker)
    }

    override fun endCall() {
        rtcEngine.stopPreview()
        rtcEngine.leaveChannel()
    }

    fun myMicrophoneVolume(volume: Int) {
        rtcEngine.adjustRecordingSignalVolume(volume)
    }

    fun mySpeakerVolume(volume: Int = 100) {
        rtcEngine.adjustPlaybackSignalVolume(volume)
    }

    fun yourSpeakerVolume(volume: Int = 100, uID: Int) {
        rtcEngine.adjustUserPlaybackSignalVolume(uID, volume)
    }

    fun inEarMonitoring(enable: Boolean) {
        rtcEngine.enableInEarMonitoring(enable)
    }

    /**
     * Passing only a volume, or nothing, picks this overload. It turns monitoring on and then sets
     * its volume, while the Boolean overload only switches monitoring on or off.
     */
    fun inEarMonitoring(volume: Int = 100) {
        rtcEngine.enableInEarMonitoring(true)
        rtcEngine.setInEarMonitoringVolume(volume)
    }

    /**
     * Entries whose userId equals the owner's are skipped when flags are cleared. With meToo,
     * myCamera also mutes the local video stream.
     */
    fun hideCamerasAllParticipants(meToo: Boolean = false) {
        rtcEngine.muteAllRemoteVideoStreams(true)
        participants.filter { it.userId != ownerParticipant.userId }.forEach { it.hasVideo = false }
        if (meToo) {
            myCamera(false)
            ownerParticipant.hasVideo = false
        }
    }

    fun showCamerasAllParticipants(meToo: Boolean = false) {
        rtcEngine.muteAllRemoteVideoStreams(false)
        participants.filter { it.userId != ownerParticipant.userId }.forEach { it.hasVideo = true }
        if (meToo) {
            myCamera(true)
            ownerParticipant.hasVideo = true
        }
    }
}
