/*
 * Builds a Call360Request from the caller's id, name and callee ids, sends it through the
 * repository and maps the response into a Call360Model. The single-callee overload wraps its id in
 * a one-element list and defers to the list overload. A repository exception becomes Result.Error
 * with its message. A missing transmitter profile, or one that fails to convert, only leaves the
 * profile null.
 */
package com.global.imac.libdata360.domain.usecases.meeting

import com.global.imac.libdata360.data.repositories.claro360.bases.Id360Request
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Empresas360Repository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.meeting.Call360Request
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.meeting.Call360Model
import com.global.imac.libdata360.domain.models.meeting.toMeetingCredentialsModel
import com.global.imac.libdata360.domain.models.user.toProfile360Model

class CreateCall360UseCase(
    private val empresas360Repository: Empresas360Repository
) {
    suspend operator fun invoke(
        id360: String,
        meUserName: String,
        toId360: String
    ): Result<Call360Model> = invoke(
        id360,
        meUserName,
        listOf(toId360)
    )

    suspend operator fun invoke(
        id360: String,
        meUserName: String,
        toId360List: List<String>
    ): Result<Call360Model> {
        val calledList = toId360List.map { Id360Request(it) }

        val call360Request = Call360Request(id360, meUserName, calledList)

        val response = try {
            empresas360Repository.createCall360(call360Request)
        } catch (ex: Exception) {
            // If the exception has no message, toString() on the null message yields the text
            // "null".
            return Result.Error(ex.message.toString())
        }

        // Unlike the profile, a failure converting the credentials is not caught and propagates to
        // the caller.
        val meetingCredentialsModel = response.meetingCredentials.toMeetingCredentialsModel()
        val profile360Model = runCatching { response.profile360Transmitter?.toProfile360Model() }.getOrNull()

        return Result.Success(
            Call360Model(meetingCredentialsModel, profile360Model)
        )
    }
}
