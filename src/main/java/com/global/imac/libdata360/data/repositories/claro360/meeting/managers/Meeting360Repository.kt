/*
 * Fetches meeting credentials by passing the MeetingService call to the inherited safeApiCall and
 * returning the MeetingResponse it yields.
 */
package com.global.imac.libdata360.data.repositories.claro360.meeting.managers

import com.global.imac.libdata360.data.repositories.claro360.meeting.response.MeetingResponse
import com.global.imac.libdata360.domain.network.CallApiImp

class Meeting360Repository(private val meetingService: MeetingService) : CallApiImp(){

    suspend fun getMeetingCredentials(): MeetingResponse{
        return safeApiCall { meetingService.getMeetingCredentials() }
    }
}
