package com.global.imac.libdata360.domain.models.meeting.interfaces

import com.global.imac.libdata360.domain.models.meeting.Participant

/**
 * Participant events of a meeting, raised by the meeting managers.
 */
interface IMeetingListener {
    fun onCamera(participant: Participant)
    fun offCamera(participant: Participant)
    fun onMicrophone(participant: Participant)
    fun offMicrophone(participant: Participant)
    fun userJoin(participant: Participant)
    fun userOffline(participant: Participant)
}
