/*
 * Saves whether an admin socket chat request succeeded or failed. The boolean outcome is turned
 * into a SUCCESS or FAILURE status, written through the repository, and the repository's boolean
 * reply is returned as a Result.
 */
package com.global.imac.libdata360.domain.usecases.chat.room

import com.global.imac.libdata360.data.local.room.repositories.chat.room.ChatRequestedLocalRepository
import com.global.imac.libdata360.domain.models.chat.enums.StatusRequestChatSocketEnum
import com.global.imac.libdata360.domain.models.common.Result

class UpdateStatusRequestAdminSocketChatUseCase(
    val chatRequestedLocalRepository: ChatRequestedLocalRepository
) {

    suspend operator fun invoke(
        requestId: String,
        success: Boolean
    ): Result<Unit> {
        val status =
            if (success) StatusRequestChatSocketEnum.SUCCESS else StatusRequestChatSocketEnum.FAILURE
        // A false reply from the repository becomes an Error with a fixed message. Exceptions from
        // this call are not caught here and reach the caller.
        val isOK = chatRequestedLocalRepository.updateStatusRequest(requestId, status)

        if (isOK){
            return Result.Success(Unit)
        } else {
            return Result.Error("An error occurred while updating the request")
        }
    }

}
