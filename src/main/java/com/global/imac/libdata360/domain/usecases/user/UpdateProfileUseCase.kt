/*
 * Sends a profile edit to the control repository's Users module and reports the outcome as a
 * sealed result, turning any thrown exception into an Error.
 */
package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Module360
import com.global.imac.libdata360.data.repositories.claro360.control.requests.profile.ProfileEditRequest

@Deprecated("Use UpdateProfile360LocalUseCase instead")
class UpdateProfileUseCase(private val controlRepository: ControlRepository) {

    sealed class UpdateProfileResult {
        object Success : UpdateProfileResult()
        data class Error(val message: String) : UpdateProfileResult()
    }

    /**
     * Not declared operator, so callers must write invoke(request) explicitly.
     */
    suspend fun invoke(profileEditRequest: ProfileEditRequest): UpdateProfileResult {
        return try {
            controlRepository.editModule(Module360.Users, profileEditRequest.toMap())
            UpdateProfileResult.Success
        } catch (e: Exception) {
            // A null exception message falls back to a fixed text, so Error.message is never null.
            UpdateProfileResult.Error(e.message ?: "Ocurrió un error inesperado")
        }
    }
}
