/*
 * Controls a LiveKit meeting. Local microphone and camera changes go through suspend calls
 * launched on the given scope, and remote tracks are toggled on their publications. Speaker or
 * earpiece output is chosen through the optional AudioSwitchHandler. Each toggle also writes the
 * matching flag on the owner or on entries of the shared participants list. Remote users are
 * addressed by an Int uID that must equal the hash code of their identity, which is the value the
 * meeting manager stores as Participant.uid.
 */
package com.global.imac.libdata360.domain.managers.meeting.livekit

import com.global.imac.libdata360.domain.models.meeting.Participant
import com.global.imac.libdata360.domain.models.meeting.interfaces.IControlsMeeting
import com.twilio.audioswitch.AudioDevice
import io.livekit.android.audio.AudioSwitchHandler
import io.livekit.android.room.Room
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.RemoteAudioTrack
import io.livekit.android.room.track.RemoteTrackPublication
import io.livekit.android.room.track.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LiveKitControlsMeetingManager(
    private val room: Room,
    private val participants: MutableList<Participant>,
    private val ownerParticipant: Participant,
    private val audioSwitchHandler: AudioSwitchHandler?,
    private val scope: CoroutineScope,
) : IControlsMeeting() {

    override fun myMicrophone(mute: Boolean) {
        // The flag is set at once while the track change completes later in the coroutine, so the
        // flag shows the request rather than a confirmed state.
        ownerParticipant.hasAudio = !mute
        scope.launch { room.localParticipant.setMicrophoneEnabled(!mute) }
    }

    override fun myCamera(show: Boolean) {
        ownerParticipant.hasVideo = show
        scope.launch { room.localParticipant.setCameraEnabled(show) }
    }

    override fun switchCamera() {
        val track =
            room.localParticipant.getTrackPublication(Track.Source.CAMERA)?.track as? LocalVideoTrack
        track?.switchCamera()
    }

    override fun yourMicrophone(mute: Boolean, uID: Int) {
        // If no remote participant's identity hashes to uID, neither the publication nor any flag
        // changes.
        val participant = remoteByUid(uID) ?: return
        val publication = participant.getTrackPublication(Track.Source.MICROPHONE) as? RemoteTrackPublication
        publication?.setEnabled(!mute)
        participants.find { it.uid == uID }?.let { it.hasAudio = !mute }
    }

    override fun yourCamera(show: Boolean, uID: Int) {
        val participant = remoteByUid(uID) ?: return
        val publication = participant.getTrackPublication(Track.Source.CAMERA) as? RemoteTrackPublication
        publication?.setEnabled(show)
        participants.find { it.uid == uID }?.let { it.hasVideo = show }
    }

    override fun soundFor(speaker: Boolean) {
        // Without a handler, or when no device of the requested kind is available, the output
        // stays as it is.
        val handler = audioSwitchHandler ?: return
        val target = if (speaker) {
            handler.availableAudioDevices.find { it is AudioDevice.Speakerphone }
        } else {
            handler.availableAudioDevices.find { it is AudioDevice.Earpiece }
        }
        target?.let { handler.selectDevice(it) }
    }

    override fun endCall() {
        room.disconnect()
    }

    /**
     * Looks up the participant by hash like the other per-user calls, so an unknown uID does
     * nothing.
     */
    fun yourSpeakerVolume(volume: Double, uID: Int) {
        val participant = remoteByUid(uID)
        val track = participant
            ?.getTrackPublication(Track.Source.MICROPHONE)
            ?.track as? RemoteAudioTrack
        track?.setVolume(volume)
    }

    fun mySpeakerVolume(volume: Double = 1.0) {
        // Applies one volume, 1.0 by default, to every remote microphone track. Participants whose
        // microphone track is absent or is not a RemoteAudioTrack are skipped.
        room.remoteParticipants.values.forEach { participant ->
            val track = participant
                .getTrackPublication(Track.Source.MICROPHONE)
                ?.track as? RemoteAudioTrack
            track?.setVolume(volume)
        }
    }

    fun hideCamerasAllParticipants(meToo: Boolean = false) {
        room.remoteParticipants.values.forEach { participant ->
            val publication = participant.getTrackPublication(Track.Source.CAMERA) as? RemoteTrackPublication
            publication?.setEnabled(false)
        }
        // Clears hasVideo on every list entry. With meToo, myCamera also clears the owner's flag
        // and disables the local camera.
        participants.forEach { it.hasVideo = false }
        if (meToo) myCamera(false)
    }

    fun showCamerasAllParticipants(meToo: Boolean = false) {
        room.remoteParticipants.values.forEach { participant ->
            val publication = participant.getTrackPublication(Track.Source.CAMERA) as? RemoteTrackPublication
            publication?.setEnabled(true)
        }
        participants.forEach { it.hasVideo = true }
        if (meToo) myCamera(true)
    }

    // Remote participants are matched by the hash code of their identity string.
    private fun remoteByUid(uID: Int): RemoteParticipant? {
        return room.remoteParticipants.values.find { it.identity?.value?.hashCode() == uID }
    }
}
