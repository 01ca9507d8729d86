/*
 * Runs a meeting on a LiveKit Room and keeps a list of remote Participant objects in step with
 * room events. Joins, departures, camera, microphone and speaking changes are reported to an
 * IMeetingListener. initialize builds the owner and the room with an AudioSwitchHandler, starts
 * collecting room events, then connects on a main-thread scope. After connecting, it enables local
 * media, shows local video, refreshes the owner with its identity and hands a
 * LiveKitControlsMeetingManager to meetingReady. Remote participants are keyed by identity string,
 * and their Int uid is that string's hash code, which the controls use to find them again.
 * finishMeeting disconnects and cancels the scope, which stops event collection.
 */
package com.global.imac.libdata360.domain.managers.meeting.livekit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.ViewGroup
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.meeting.Participant
import com.global.imac.libdata360.domain.models.meeting.interfaces.IControlsMeeting
import com.global.imac.libdata360.domain.models.meeting.interfaces.IMeetingListener
import com.global.imac.libdata360.domain.models.meeting.interfaces.IMeetingManager
import com.global.imac.libdata360.utils.ImageUtils
import com.twilio.audioswitch.AudioDevice
import io.livekit.android.AudioOptions
import io.livekit.android.LiveKit
import io.livekit.android.LiveKitOverrides
import io.livekit.android.audio.AudioSwitchHandler
import io.livekit.android.events.RoomEvent
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.Room
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import livekit.org.webrtc.RendererCommon

/**
 * String.hashCode is fixed by the Java spec, so the same identity yields the same value on every
 * device; for example, "ab" gives 97*31+98 = 3105. Hashes can be negative, and the Long uid is the
 * sign-extended value.
 */
internal fun toStableUid(value: String): Int = value.hashCode()

class LiveKitMeetingManager(
    private val userName: String,
    private val serverUrl: String,
    private val token: String,
    private val id360: String? = null,
    private val withBackground: Boolean = false,
    override val iMeetingListener: IMeetingListener
) : IMeetingManager {
    private var audioSwitchHandler: AudioSwitchHandler? = null
    lateinit var context: Context
    private lateinit var room: Room


    private lateinit var meetingReady: (IControlsMeeting) -> Unit
    private lateinit var ownerParticipant: Participant
    lateinit var liveKitControlsMeetingManager: LiveKitControlsMeetingManager


    // A plain list. Room events and connectAndJoin change it from coroutines on the main scope.
    private val participants = mutableListOf<Participant>()
    private var myViewContainer: ViewGroup? = null
    // These are read when a renderer is created, so changeRenderVideo affects only renderers made
    // after the call. The local renderer is made once, after connecting.
    private var myScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT
    private var otherScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT

    // SupervisorJob keeps one failing child, such as the event collector, from cancelling the
    // others. finishMeeting cancels this job, after which the scope launches nothing.
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private var volumeIndicator: ((Participant) -> Unit)?=null

    override fun initialize(
        cameraOn: Boolean,
        microphoneOn: Boolean,
        initForSpeaker: Boolean,
        myViewContainer: ViewGroup,
        meetingReady: (IControlsMeeting) -> Unit
    ) {
        context = myViewContainer.context
        this.myViewContainer = myViewContainer
        this.meetingReady = meetingReady
        val initialsDrawable = ImageUtils.createInitialsDrawable(context, userName)
        ownerParticipant = Participant(
            "local",
            0L,
            0,
            userName = userName,
            view = null, // Las vistas se asignarán más adelante
            hasVideo = cameraOn,
            hasAudio = microphoneOn,
            cameraOffPlaceholder = initialsDrawable
        )
        // The same handler goes to the room's audio options and to the controls, so output
        // selection acts on the devices the room uses.
        audioSwitchHandler = AudioSwitchHandler(context)


        room = LiveKit.create(
            appContext = context.applicationContext,
            overrides = LiveKitOverrides(
                audioOptions = AudioOptions(
                    audioHandler = audioSwitchHandler
                )
            )
        )
        // The collector is launched before the connect coroutine, and both are dispatched on the
        // main scope in that order.
        listenRoomEvents()
        connectAndJoin(cameraOn, microphoneOn, initForSpeaker)

    }
    fun changeRenderVideo(
        scalingForMyVideo: RendererCommon.ScalingType,
        scalingForOtherVideos: RendererCommon.ScalingType
    ) {
        myScalingType = scalingForMyVideo
        otherScalingType = scalingForOtherVideos
    }


    private fun connectAndJoin(cameraOn: Boolean, microphoneOn: Boolean, soundForInternal: Boolean) {
        scope.launch {
            try {
                room.connect(serverUrl, token)
                Log.d("LiveKitLx", "Conectado al room: ${room.name}")
                // These suspend calls finish before showLocalVideoInMyContainer runs, and that
                // method attaches to a camera track only if one is published by then.
                room.localParticipant.setMicrophoneEnabled(microphoneOn)
                room.localParticipant.setCameraEnabled(cameraOn)

                soundForInternal(soundForInternal)

                showLocalVideoInMyContainer()

                val userId = room.localParticipant.identity?.value ?: "local"
                // A positional copy of userId, uidLong and uid. Every other field, including the
                // view just attached, carries over, but the result is a new object, so controls
                // built afterwards receive this one.
                ownerParticipant = ownerParticipant.copy(
                    userId,
                    toStableUid(room.localParticipant.identity?.value ?: "local").toLong(),
                    toStableUid(room.localParticipant.identity?.value ?: "local")
                )

               if(id360 != null){
                    searchInfoParticipant(id360, ownerParticipant) {
                        scope.launch { createControlsMeeting() }
                    }
                } else{
                    // Participants already in the room are added after the controls.
                    // handleParticipantConnected skips any identity already in the list, so a
                    // participant also seen through an event is not added twice.
                    createControlsMeeting()
               }

                // Manejar participantes remotos ya conectados
                room.remoteParticipants.values.forEach { rp ->
                    handleParticipantConnected(rp)
                }
            } catch (e: Exception) {
                // The failure is only logged. If it happens before the controls are built,
                // meetingReady is not called.
                Log.e("LiveKitLx", "Error al conectar: ${e.message}", e)
            }
        }
    }

    private fun listenRoomEvents() {
        scope.launch {
            room.events.events.collect { event ->
                when (event) {
                    is RoomEvent.ParticipantConnected -> {
                        handleParticipantConnected(event.participant)
                    }
                    is RoomEvent.ParticipantDisconnected -> {
                        // A participant without an identity, or one not in the list, is ignored.
                        val userId = event.participant.identity?.value
                        Log.d("LiveKitLx", "Participante salió: $userId")
                        if (userId != null) {
                            findParticipant(userId)?.let { p ->
                                userOffline(p)
                            }
                        }
                    }
                    is RoomEvent.TrackSubscribed -> {
                        handleTrackSubscribed(event.track, event.participant)
                    }
                    is RoomEvent.TrackUnsubscribed -> {
                        handleTrackUnsubscribed(event.track, event.participant)
                    }
                    is RoomEvent.TrackMuted -> {
                        handleTrackMuteChanged(event.participant, event.publication.source, isMuted = true)
                    }
                    is RoomEvent.TrackUnmuted -> {
                        handleTrackMuteChanged(event.participant, event.publication.source, isMuted = false)
                    }
                    is RoomEvent.ActiveSpeakersChanged ->{
                        handleActiveSpeakers(event.speakers)
                    }

                    else -> { /* otros eventos: DataReceived, ConnectionQuality, etc. */ }
                }
            }
        }
    }

    private fun handleParticipantConnected(rp: io.livekit.android.room.participant.Participant) {
        // Entries are keyed by identity. A participant without an identity gets no entry, and a
        // known identity returns early, so repeated calls add nothing.
        val userId = rp.identity?.value ?: return
        if (findParticipant(userId) != null) {
            return
        }

        Log.d("LiveKitLx", "Participante remoto conectado: $userId")
        val renderer = TextureViewRenderer(context)
        room.initVideoRenderer(renderer)
        renderer.setScalingType(otherScalingType)
        val userName = rp.name ?: ""

        // Remote users start with a black placeholder. The profile lookup, which here runs only
        // for the owner, is what sets a photo or initials placeholder.
        val initialsDrawable: Drawable = ImageUtils.createColorDrawable(context, Color.BLACK, 100)

        val participant = Participant(
            userId,
            toStableUid(userId).toLong(),
            toStableUid(userId),
            userName = userName,
            hasVideo = false,
            hasAudio = false,
            view = renderer,
            cameraOffPlaceholder = initialsDrawable
        )
        // Procesa tracks ya publicados/subscritos (si hay)
        (rp.getTrackPublication(Track.Source.CAMERA)?.track as? VideoTrack)?.let { vt ->
            (participant.view as? TextureViewRenderer)?.let { renderer ->
                vt.addRenderer(renderer)
            }
            participant.hasVideo = true
        }
        rp.getTrackPublication(Track.Source.MICROPHONE)?.track?.let {
            participant.hasAudio = true
        }

        onUserJoined(participant)
    }

    private fun handleTrackSubscribed(track: Track, rp: io.livekit.android.room.participant.Participant) {
        val userId = rp.identity?.value ?: return

        // A track can be subscribed before its participant is listed. Creating the entry first may
        // already attach this track and set the flag, and the checks below then see that, so no
        // second renderer or duplicate notice follows.
        if(findParticipant(userId) == null){
            handleParticipantConnected(rp)
        }
        val participant = findParticipant(userId) ?: return
        when (track) {
            is VideoTrack -> {
                if (!participant.hasVideo ) {
                    (participant.view as? TextureViewRenderer)?.let {
                        track.addRenderer(it)
                    }
                    participant.hasVideo = true
                    iMeetingListener.onCamera(participant)
                }
            }
            else -> {
                // Any track that is not video counts as audio.
                if (!participant.hasAudio) {
                    participant.hasAudio = true
                    iMeetingListener.onMicrophone(participant)
                }
            }
        }
    }

    private fun handleTrackUnsubscribed(track: Track, rp: io.livekit.android.room.participant.Participant) {
        val userId = rp.identity?.value ?: return
        val participant = findParticipant(userId) ?: return
        // Only video is handled on unsubscribe, so a lost audio track leaves hasAudio unchanged.
        // The renderer is detached even if hasVideo was already false.
        if (track is VideoTrack) {
            (participant.view as? TextureViewRenderer)?.let {
                track.removeRenderer(it)
            }
            if (participant.hasVideo) {
                participant.hasVideo = false
                iMeetingListener.offCamera(participant)
            }
        }
    }

    private fun handleTrackMuteChanged(rp: io.livekit.android.room.participant.Participant, source: Track.Source, isMuted: Boolean) {
        val userId = rp.identity?.value ?: return
        val participant = findParticipant(userId) ?: return
        // Mute changes notify on every event without checking the old flag. Sources other than
        // camera and microphone only log.
        when (source) {
            Track.Source.CAMERA -> {
                participant.hasVideo = !isMuted
                if (isMuted) iMeetingListener.offCamera(participant) else iMeetingListener.onCamera(participant)
            }
            Track.Source.MICROPHONE -> {
                participant.hasAudio = !isMuted
                if (isMuted) iMeetingListener.offMicrophone(participant) else iMeetingListener.onMicrophone(participant)
            }
            else -> { /* screen share u otros */ }
        }
        Log.d("LiveKitLx", "TrackMuteChanged ${participant.userId} source=$source muted=$isMuted")
    }
    private fun handleActiveSpeakers(speakers: List<io.livekit.android.room.participant.Participant>) {
        for (speaker in speakers) {
            // audioLevel is scaled by 255 and truncated, so 0.5 gives 127.
            val volume = (speaker.audioLevel * 255).toInt()

            val userId = speaker.identity?.value
            // The local speaker gets a copy stamped with the volume, and ownerParticipant stays
            // unchanged. Remote speakers not in the list are skipped.
            if(speaker == room.localParticipant) {
                volumeIndicator?.invoke(ownerParticipant.copy(volume = volume))
                continue
            }
            if (userId != null) {
                val participant = findParticipant(userId) ?: continue
                participant.volume = volume
                volumeIndicator?.invoke(participant)
            }

        }
    }

    private fun createControlsMeeting() {
        liveKitControlsMeetingManager = LiveKitControlsMeetingManager(
            room = room,
            participants = participants,
            ownerParticipant = ownerParticipant,
            audioSwitchHandler = audioSwitchHandler,
            scope= scope
        )

        // Runs on the main scope, either called directly or relaunched from the profile lookup's
        // callback.
        meetingReady(liveKitControlsMeetingManager)
    }

    private fun showLocalVideoInMyContainer() {
        val renderer = TextureViewRenderer(context)
        // initVideoRenderer prepares the renderer for this room before its scaling is set and it
        // is placed in the container.
        room.initVideoRenderer(renderer)
        renderer.setScalingType(myScalingType)
        myViewContainer?.addView(renderer)
        ownerParticipant.view = renderer
        // Adjunta al track local activo si existe
        val localVideoPub = room.localParticipant.getTrackPublication(Track.Source.CAMERA)
        (localVideoPub?.track as? VideoTrack)?.addRenderer(renderer)
    }



    // Uses the same selection rule as the controls' soundFor, and runs before the controls exist.
    private fun soundForInternal(speaker: Boolean) {
        val device = if (speaker) {
            // Buscar altavoz
            audioSwitchHandler?.availableAudioDevices?.firstOrNull {
                it is AudioDevice.Speakerphone
            }
        } else {
            // Buscar auricular
            audioSwitchHandler?.availableAudioDevices?.firstOrNull { it is AudioDevice.Earpiece }
        } ?: return  // Si no hay el tipo solicitado, no hacer nada
        // Seleccionar ese dispositivo de audio
        audioSwitchHandler?.selectDevice(device)
    }


    override fun finishMeeting(){
        liveKitControlsMeetingManager.endCall()
        // Cancelling the job stops the event collector and any pending launches, so this manager
        // cannot reconnect with the same scope.
        scope.coroutineContext[Job]?.cancel()
    }

    override fun joinRoom(){

    }

    override fun userOffline(participant: Participant) {
        (participant.view as? TextureViewRenderer)?.release()
        participants.remove(participant)
        iMeetingListener.userOffline(participant)
    }

    override fun onUserJoined(participant: Participant) {
        participants.add(participant)
        iMeetingListener.userJoin(participant)
        if (participant.hasVideo) {
            iMeetingListener.onCamera(participant)
        } else {
            iMeetingListener.offCamera(participant)
        }
        if (participant.hasAudio) {
            iMeetingListener.onMicrophone(participant)
        } else {
            iMeetingListener.offMicrophone(participant)
        }
    }
    override val controlsMeeting: IControlsMeeting?
        get() = liveKitControlsMeetingManager

    override val ownParticipantModel: Participant?
        get() = ownerParticipant

    override fun findParticipant(userId: String): Participant? {
        return participants.find{ it.userId == userId }
    }

    // Returns the live list, not a copy.
    override fun getAllParticipants(): List<Participant>
        = participants

    fun enableAudioVolumeIndication(volumeIndicator: (Participant) -> Unit) {
        // Only stores the callback. Values come from ActiveSpeakersChanged events.
        this.volumeIndicator = volumeIndicator
    }

    override fun searchInfoParticipant(
        id360: String,
        participant: Participant,
        finished: (Participant) -> Unit
    ) {
        // finished runs on the IO dispatcher; connectAndJoin posts createControlsMeeting and
        // meetingReady back to the main scope.
        scope.launch(Dispatchers.IO){
            val gipuc = LibData360Provider.provideGetInfoProfile360UseCase()
            val response = gipuc(id360)
            if(response is Result.Error){
                finished(participant)
                return@launch
            }
            // Anything other than Error is treated as Success. On Error the participant is handed
            // back unchanged.
            response as Result.Success
            participant.userName = response.data.getFullName()
            participant.urlPhotoProfile = response.data.urlImage
            // If building the drawable throws, the result is null and the existing placeholder
            // stays.
            val imageDrawable = runCatching {
                if(response.data.urlImage == "https://storage.example/public/default/profile.png"){
                    ImageUtils.createInitialsDrawable(
                        context = context,
                        fullName = response.data.getNameAndLastName()
                    )
                } else {
                    ImageUtils.createCircularImageDrawable(
                        context = context,
                        imageUrl = response.data.urlImage,
                        sizeInDp = 150,
                        drawBackground = withBackground,
                        initialsTextSizeSp = 30f,
                        fallbackInitials = response.data.getNameAndLastName()
                    )
                }
            }.getOrNull()
            imageDrawable?.let {
                participant.cameraOffPlaceholder = it
            }
            // No camera or microphone notice is sent here. Only finished runs, on the IO
            // dispatcher.
            finished(participant)
        }
    }

}
