/*
 * Lists and decides overtime authorizations for the current user through an
 * AuthorizationRepository obtained from ProviderRepositoriesAutoGen. Both calls read the user's
 * id360 from Datastore360 and the device's system time zone id, build a request and pass it to the
 * repository. Any Exception is caught and returned as a Failure carrying its message, or "Unknown
 * error" when the message is null, so callers branch on the sealed result types instead of
 * catching.
 */
package com.global.imac.global360.domain.usecases.overtime

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.dorsara.lix.repositories.AuthorizationRepository
import com.global.imac.global360.data.repository.claro360.requests.overtime.OverTimeAuthorizationAuthRequest
import com.global.imac.global360.data.repository.claro360.requests.overtime.OverTimeAuthorizationsRequest
import com.global.imac.global360.data.repository.claro360.requests.overtime.toDomain
import com.global.imac.global360.domain.models.overtime.OverTimeAuthorizationModel
import com.global.imac.libdata360.data.local.datastore.Datastore360
import java.time.ZoneId
import javax.inject.Inject
import timber.log.Timber

class AuthorizationUseCase @Inject constructor() {

    val repository: AuthorizationRepository = ProviderRepositoriesAutoGen.provideAuthorizationRepository()

    suspend fun getAuthorizations(): OverTimeAuthorizationResult {
        return try {
            val id360 = Datastore360.getId360()
            val request = OverTimeAuthorizationsRequest(
                id360 = id360,
                timezone = ZoneId.systemDefault().id
            )
            val authorizations = repository.getAuthorizations(request).map { it.toDomain() }
            OverTimeAuthorizationResult.Success(authorizations)
        } catch (e: Exception) {
            OverTimeAuthorizationResult.Failure(e.message ?: "Unknown error")
        }
    }

    suspend fun authorizeAuthorization(idAuthorization: Int, isAccept: Boolean): OverTimeRequestResult {
        return try {
            val id360 = Datastore360.getId360()
            // Holds the system zone id string, for example Europe/Madrid, which is sent as the
            // request timezone.
            val localOffset = ZoneId.systemDefault().id
            // 3 = authorized, 4 = rejected
            val statusId = if (isAccept) 3 else 4
            val request = OverTimeAuthorizationAuthRequest(
                id360 = id360,
                idAuthorization = idAuthorization,
                idState = statusId,
                timezone = localOffset
            )
            // The repository's return value is ignored, so reaching the next line without an
            // exception counts as success.
            repository.authorize(request)
            OverTimeRequestResult.Success("Authorization processed successfully")
        } catch (e: Exception) {
            // Only this method logs the exception before converting it; getAuthorizations returns
            // its Failure silently.
            Timber.e(e)
            OverTimeRequestResult.Failure(e.message ?: "Unknown error")
        }
    }

    sealed class OverTimeAuthorizationResult {
        data class Success(val authorizations: List<OverTimeAuthorizationModel>) :
            OverTimeAuthorizationResult()

        data class Failure(val errorMessage: String) : OverTimeAuthorizationResult()
    }

    sealed class OverTimeRequestResult {
        data class Success(val message: String) : OverTimeRequestResult()
        data class Failure(val errorMessage: String) : OverTimeRequestResult()
    }
}
