/*
 * Runs a video meeting on the Agora RTC engine and keeps a thread-safe list of remote Participant
 * objects in step with engine callbacks. Joins, departures, camera changes and microphone changes
 * are reported to an IMeetingListener. initialize must be called first: it sets the context and
 * owner, creates the engine with the event handler, applies the initial media settings, shows
 * local video and joins the channel. The join callback replaces the owner with a copy that carries
 * the assigned uid and can fill in profile data. Only after that does it build the
 * AgoraControlsMeetingManager and hand it to meetingReady. Remote callbacks arrive off the main
 * thread and post their list changes to the main looper.
 */
package com.global.imac.libdata360.domain.managers.meeting.agora

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.TextureView
import android.view.ViewGroup
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.meeting.Participant
import com.global.imac.libdata360.domain.models.meeting.interfaces.IControlsMeeting
import com.global.imac.libdata360.domain.models.meeting.interfaces.IMeetingListener
import com.global.imac.libdata360.domain.models.meeting.interfaces.IMeetingManager
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.utils.ImageUtils
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants.CHANNEL_PROFILE_COMMUNICATION
import io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.VideoCanvas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

private fun String.longToInt(): UInt {
    return this.trim().toUInt()
}

/**
 * Reads the Int's 32 bits as unsigned: -1 becomes 4294967295 and 5 stays 5. Remote userIds are the
 * decimal string of this value.
 */
internal fun Int.asUInt32ToLong(): Long = toLong() and 0xFFFF_FFFFL

class AgoraMeetingManager(
    private val userName: String,
    private val myAppId: String,
    private val token: String,
    private val channelName: String,
    private val id360: String? = null,
    private val withBackground: Boolean = false,
    override val iMeetingListener: IMeetingListener
) : IMeetingManager {
    /**
     * A CopyOnWriteArrayList is used because the volume callback reads the list on the engine's
     * thread while posted main-thread blocks add and remove entries.
     */
    private val participants: MutableList<Participant> = CopyOnWriteArrayList()
    lateinit var context: Context
    private lateinit var ownerParticipant: Participant
    private var volumeIndicator: ((Participant) -> Unit)? = null

    private lateinit var rtcEngine: RtcEngine
    /**
     * Assigned in createControlsMeeting, which runs only from the join callback path.
     */
    lateinit var agoraControlsMeetingManager: AgoraControlsMeetingManager
    private var myViewContainer: ViewGroup? = null
    /**
     * The render mode passed to VideoCanvas for the local view and for each remote view. It is
     * read when those views are set up, so changeRenderVideo affects only views created after the
     * call.
     */
    private var myRenderVideo: Int = 2
    private var otherRenderVideo: Int = 2
    /**
     * Stored by initialize and called once the controls exist, either from the join callback or
     * from the profile lookup's IO coroutine.
     */
    private lateinit var meetingReady: (IControlsMeeting) -> Unit

    private val mRtcEventHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            val unsignedUid = uid.toLong() and 0xFFFFFFFFL
            Log.d("AgoraLx", "Me uní al canal: $channel con UID: $unsignedUid")
            // The copy keeps the other owner fields but is a new object, and it is what
            // createControlsMeeting passes on, so the controls must be built after this line.
            // Example: uid -2 gives userId 4294967294.
            ownerParticipant = ownerParticipant.copy(userId = unsignedUid.toString(), uidLong = unsignedUid, uid = uid)
            // Without id360 the controls are built directly on the callback thread. With it they
            // wait for the profile lookup, which calls back even when the lookup fails.
            if (id360 == null) {
                createControlsMeeting()
                return
            }
            searchInfoParticipant(id360, ownerParticipant) {
                createControlsMeeting()
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            val  idConvert = uid.asUInt32ToLong()
            Log.d("AgoraLx", "Usuario remoto con UID: $uid se unió")
            Log.d("AgoraLx", "Usuario remoto con UID convert: $idConvert se unió")
            // The view is built here, off the main thread, with the context from initialize. The
            // participant starts with audio and video off and a black placeholder until the state
            // callbacks report otherwise.
            val newView = TextureView(context)
            Handler(Looper.getMainLooper()).post {
                this@AgoraMeetingManager.onUserJoined(
                    Participant(
                        userId = idConvert.toString(),
                        uidLong = idConvert,
                        uid = uid,
                        userName = "",
                        hasVideo = false,
                        hasAudio = false,
                        view = newView,
                        cameraOffPlaceholder = ImageUtils.createColorDrawable(context, Color.BLACK, 100)
                    )
                )
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            Log.d("AgoraLx", "Usuario remoto con UID: $uid salió. Reason: $reason")
            val idConvert = uid.asUInt32ToLong()
            // Participants are keyed by the unsigned uid string, so the raw uid must be converted
            // before lookup. The lookup runs on the main thread, after the add posted on join.
            Handler(Looper.getMainLooper()).post {
                findParticipant(idConvert.toString())?.also { participant ->
                    userOffline(participant)
                }
            }
        }

        override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
            speakers?.let { speaker ->
                speaker.forEach { volumeInfo ->
                    Log.d("AgoraLx", "onAudioVolumeIndication: UID: ${volumeInfo.uid}, volume: ${volumeInfo.volume}")
                    // Remote entries are matched by the signed uid the engine reports, not by
                    // userId. The participant's volume is overwritten before the callback fires.
                    participants.firstOrNull { it.uid == volumeInfo.uid }?.also { participant ->
                        participant.volume = volumeInfo.volume
                        volumeIndicator?.invoke(participant)
                    }
                    // An entry with uid 0 counts as the owner only when vad is 1. The callback
                    // gets a copy carrying that volume, so ownerParticipant keeps its old volume.
                    if (volumeInfo.uid == 0) {
                        if (volumeInfo.vad == 1) {
                            volumeIndicator?.invoke(ownerParticipant.copy(volume = volumeInfo.volume))
                        }
                    }
                }
            }
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            Log.d("AgoraLx", "onRemoteAudioStateChanged $uid  state = $state, reason = $reason")

            val idConvert = uid.asUInt32ToLong()
            Handler(Looper.getMainLooper()).post {
                findParticipant(idConvert.toString())?.also { participant ->
                    val newHasAudio = when (state) {
                        0 -> {
                            when (reason) {
                                5, 7 -> false
                                else -> participant.hasAudio
                            }
                        }
                        2 -> true
                        else -> participant.hasAudio
                    }
                    Log.d("AgoraLx", "onRemoteAudioStateChanged $uid  hasAudio = $newHasAudio")
                    // The listener fires only on an actual change. This return leaves the posted
                    // block, so offMicrophone is skipped.
                    if (participant.hasAudio != newHasAudio) {
                        participant.hasAudio = newHasAudio
                        if (newHasAudio) {
                            iMeetingListener.onMicrophone(participant)
                            return@post
                        }
                        iMeetingListener.offMicrophone(participant)
                    }
                }
            }
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            Log.d("AgoraLx", "onRemoteVideoStateChanged $uid  state = $state, reason = $reason")

            val idConvert = uid.asUInt32ToLong()
            Handler(Looper.getMainLooper()).post {
                findParticipant(idConvert.toString())?.also { participant ->
                    when (state) {
                        0 -> {
                            if (reason == 5 || reason == 3 || reason == 7) {
                                participant.hasVideo = false
                                iMeetingListener.offCamera(participant)
                            }
                        }
                        2 -> {
                            participant.hasVideo = true
                            iMeetingListener.onCamera(participant)
                        }
                    }
                    Log.d("AgoraLx", "onRemoteVideoStateChanged $uid  hasVideo = ${participant.hasVideo}")
                }
            }
        }
    }

    /**
     * Hands the engine, the shared participants list and the current owner object to the controls,
     * so their flag updates land on the same objects this manager exposes.
     */
    private fun createControlsMeeting() {
        agoraControlsMeetingManager = AgoraControlsMeetingManager(
            this@AgoraMeetingManager.rtcEngine,
            participants,
            ownerParticipant
        )
        meetingReady(agoraControlsMeetingManager)
    }

    override fun initialize(
        cameraOn: Boolean,
        microphoneOn: Boolean,
        initForSpeaker: Boolean,
        myViewContainer: ViewGroup,
        meetingReady: (IControlsMeeting) -> Unit
    ) {
        // The order matters. The engine needs the context and the event handler, the local view
        // needs the engine, and the join comes last because its callback reads ownerParticipant
        // and meetingReady.
        context = myViewContainer.context
        this.myViewContainer = myViewContainer

        // The owner starts with ids "0" and 0 and is replaced in onJoinChannelSuccess by a copy
        // that carries the assigned uid.
        ownerParticipant = Participant(
            "0",
            0L,
            0,
            view = null,
            userName = userName,
            hasVideo = cameraOn,
            hasAudio = microphoneOn,
            cameraOffPlaceholder = ImageUtils.createInitialsDrawable(context, userName)
        )

        this.meetingReady = meetingReady
        initializeAgoraVideoSDK()
        configUserInitialMeeting(cameraOn, microphoneOn, initForSpeaker)
        showLocalVideoInMyContainer()
        joinRoom()
    }

    fun changeRenderVideo(videoCanvasForMyVideo: Int, videoCanvasForOtherVideos: Int) {
        this.myRenderVideo = videoCanvasForMyVideo
        this.otherRenderVideo = videoCanvasForOtherVideos
    }

    private fun initializeAgoraVideoSDK() {
        try {
            Log.d("AgoraLx", "initializeAgoraVideoSDK")
            val tAppConfig = RtcEngineConfig()
            tAppConfig.mContext = tAppConfig.context
            tAppConfig.mAppId = this@AgoraMeetingManager.myAppId
            tAppConfig.mEventHandler = mRtcEventHandler
            tAppConfig.mContext = this@AgoraMeetingManager.context
            val rtcContext = tAppConfig.mContext
            this@AgoraMeetingManager.rtcEngine = RtcEngine.create(tAppConfig)
        } catch (e: Exception) {
            // Any failure while building the config or creating the engine surfaces as a
            // RuntimeException that carries only the original message text.
            throw RuntimeException("Error initializing RTC engine: ${e.message}")
        }
    }

    private fun configUserInitialMeeting(cameraOn: Boolean, microphoneOn: Boolean, speaker: Boolean) {
        Log.d("AgoraLx", "enableVideo")
        with(rtcEngine) {
            // With the camera off, video is disabled and no preview starts. The microphone is
            // muted rather than disabled, and the speaker choice sets both the default route and
            // the current output.
            if (cameraOn) {
                enableVideo()
                startPreview()
            } else {
                disableVideo()
            }
            muteLocalAudioStream(!microphoneOn)
            setDefaultAudioRoutetoSpeakerphone(speaker)
            setEnableSpeakerphone(speaker)
        }
    }

    override fun joinRoom() {
        val mediaOptions = ChannelMediaOptions()
        mediaOptions.clientRoleType = CLIENT_ROLE_BROADCASTER
        mediaOptions.channelProfile = CHANNEL_PROFILE_COMMUNICATION
        mediaOptions.publishMicrophoneTrack = true
        mediaOptions.publishCameraTrack = true
        // Both tracks are published whatever the initial choices were; what others receive is
        // governed by the mute and enable calls made earlier. Uid 0 is passed, and the uid
        // actually used arrives in onJoinChannelSuccess.
        rtcEngine.joinChannel(this@AgoraMeetingManager.token, this@AgoraMeetingManager.channelName, 0, mediaOptions)
    }

    fun showLocalVideoInMyContainer() {
        // Creates the local view, adds it to the container, records it on the owner and binds it
        // to the local stream with myRenderVideo and uid 0.
        val newView = TextureView(this@AgoraMeetingManager.context)
        this@AgoraMeetingManager.myViewContainer?.addView(newView)
        this@AgoraMeetingManager.ownerParticipant.view = newView
        rtcEngine.setupLocalVideo(VideoCanvas(newView, myRenderVideo, 0))
    }

    override fun finishMeeting() {
        // This throws UninitializedPropertyAccessException if the controls were never created. The
        // same holds for controlsMeeting.
        agoraControlsMeetingManager.endCall()
    }

    override fun userOffline(participant: Participant) {
        participants.remove(participant)
        iMeetingListener.userOffline(participant)
    }

    override fun onUserJoined(participant: Participant) {
        participants.add(participant)
        iMeetingListener.userJoin(participant)
        // Binds the participant's view to its stream by signed uid. It then reports the starting
        // camera and microphone state so the UI can show either the placeholder or the video.
        rtcEngine.setupRemoteVideo(VideoCanvas(participant.view, otherRenderVideo, participant.uid))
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

    override val controlsMeeting: IControlsMeeting get() = agoraControlsMeetingManager

    override val ownParticipantModel: Participant get() = ownerParticipant

    override fun findParticipant(userId: String): Participant? = participants.find { it.userId == userId }

    /**
     * Returns the live list, not a snapshot. Because the list is copy-on-write, iterating it does
     * not throw when entries change.
     */
    override fun getAllParticipants(): List<Participant> = participants

    fun enableAudioVolumeIndication(
        intervalInMilliSeconds: Int,
        alsoMyAudio: Boolean,
        smooth: Int = 3,
        volumeIndicator: (Participant) -> Unit
    ) {
        // The engine starts reporting before the callback is stored. Reports that arrive in that
        // gap update volumes but invoke no callback.
        rtcEngine.enableAudioVolumeIndication(intervalInMilliSeconds, smooth, alsoMyAudio)
        this.volumeIndicator = volumeIndicator
    }

    override fun searchInfoParticipant(id360: String, participant: Participant, finished: (Participant) -> Unit) {
        // Runs on the IO dispatcher in a new scope. Listener calls and finished therefore happen
        // off the main thread, and ending the meeting does not cancel this work.
        CoroutineScope(Dispatchers.IO).launch {
            LibData360Provider.provideGetInfoProfile360UseCase().invoke(id360).let { result ->
                if (result is Result.Error) {
                    // A failed lookup leaves the participant as it was but still calls finished,
                    // so the join path still reaches createControlsMeeting.
                    finished(participant)
                    return@launch
                }
                (result as Result.Success<Profile360Model>).data.let {
                    participant.userName = it.getFullName()
                    participant.urlPhotoProfile = it.urlImage

                    // If building the drawable throws, getOrNull yields null and the existing
                    // placeholder stays.
                    runCatching {
                        // The default avatar image is replaced by the user's initials
                        if (it.urlImage != "https://storage.example/public/avatar/perfil.png") {
                            ImageUtils.createCircularImageDrawable(
                                context = this@AgoraMeetingManager.context,
                                imageUrl = it.urlImage,
                                drawBackground = this@AgoraMeetingManager.withBackground,
                                sizeInDp = 150,
                                initialsTextSizeSp = 30f,
                                fallbackInitials = it.getNameAndLastName()
                            )
                        } else {
                            ImageUtils.createInitialsDrawable(this@AgoraMeetingManager.context, it.getNameAndLastName())
                        }
                    }.getOrNull()?.also { backgroundDefault ->
                        participant.cameraOffPlaceholder = backgroundDefault
                    }

                    // Announces the camera state again so the UI picks up the new name and
                    // placeholder.
                    if (participant.hasVideo) {
                        iMeetingListener.onCamera(participant)
                    } else {
                        iMeetingListener.offCamera(participant)
                    }
                    finished(participant)
                }
            }
        }
    }
}
