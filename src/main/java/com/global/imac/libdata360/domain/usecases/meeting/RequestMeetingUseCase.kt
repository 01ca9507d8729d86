package com.global.imac.libdata360.domain.usecases.meeting

import com.global.imac.libdata360.data.repositories.claro360.meeting.managers.Meeting360Repository
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.meeting.MeetingCredentialsModel
import com.global.imac.libdata360.domain.models.meeting.toMeetingCredentialsModel

/**
 * Asks the server for the credentials (channel, token, app id) to join a meeting.
 */
class RequestMeetingUseCase(
    private val meeting360Repository: Meeting360Repository
) {
    suspend operator fun invoke(): Result<MeetingCredentialsModel> {
        return try {
            Result.Success(meeting360Repository.getMeetingCredentials().toMeetingCredentialsModel())
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }
}
