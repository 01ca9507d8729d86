/*
 * Declares the contract for a meeting session. The caller initializes it with camera and
 * microphone flags and a view container, and receives the meeting controls through the
 * meetingReady callback. The session can then join, track participants who join or go offline,
 * look them up and finish.
 */
package com.global.imac.libdata360.domain.models.meeting.interfaces

import android.view.ViewGroup

import com.global.imac.libdata360.domain.models.meeting.Participant

interface IMeetingManager {
  val ownParticipantModel: Participant?
  val controlsMeeting: IControlsMeeting?
  val iMeetingListener: IMeetingListener?
  fun getAllParticipants(): List<Participant>

  /**
   * myViewContainer has no default and comes after defaulted flags, so a positional call must pass
   * all three flags first. A named argument can skip them.
   */
  fun initialize(
    cameraOn: Boolean = true, microphoneOn: Boolean = true,
    initForSpeaker: Boolean = true, myViewContainer: ViewGroup,
    meetingReady: (IControlsMeeting) -> Unit
  )

  fun finishMeeting()
  fun onUserJoined(participant: Participant)
  fun joinRoom()
  fun userOffline(participant: Participant)
  fun findParticipant(userId: String): Participant?
  fun searchInfoParticipant(id360: String, participant: Participant, finished: (Participant) -> Unit = {})
}
