/*
 * Wraps the substitute endpoints of UsersManagerApoloRepository in Result values. Each read falls
 * back to the id360 stored in Datastore360 when the caller passes none. It then maps the response
 * data to domain models, and any thrown exception becomes Result.Error carrying its message.
 * Designation first asks CheckApoloRolesUseCase for permission and only then calls the repository.
 */
package com.global.imac.libdata360.domain.usecases.apolo

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.UsersManagerApoloRepository
import com.global.imac.libdata360.domain.models.apolo.SubstituteApoloModel
import com.global.imac.libdata360.domain.models.apolo.SubstituteCollaboratorApoloModel
import com.global.imac.libdata360.domain.models.apolo.toSubstituteApoloModel
import com.global.imac.libdata360.domain.models.apolo.toSubstituteCollaboratorApoloModel
import com.global.imac.libdata360.domain.models.common.Result

class SubstitutesApoloUseCase(
    private val usersManagerApoloRepository: UsersManagerApoloRepository,
    private val checkApoloRolesUseCase: CheckApoloRolesUseCase
) {
    suspend fun getSubstitute(id360: String? = null): Result<SubstituteApoloModel?> {
        return try {
            val response = usersManagerApoloRepository.getSubstitutes(
                id360 ?: Datastore360.getId360()
            )
            // A response with null data still counts as success and yields Success(null), not an
            // error.
            Result.Success(response.data?.toSubstituteApoloModel())
        } catch (exception: Exception) {
            // If the exception has no message, toString on the null message produces the text
            // "null".
            Result.Error(exception.message.toString())
        }
    }

    suspend fun getCollaboratorsToDesignate(
        id360: String? = null
    ): Result<List<SubstituteCollaboratorApoloModel>> {
        return try {
            val response = usersManagerApoloRepository.getSubstitutesToDesignate(
                id360 ?: Datastore360.getId360()
            )
            // Missing data is treated as no candidates, so the caller gets an empty list rather
            // than an error.
            Result.Success((response.data ?: emptyList()).map { it.toSubstituteCollaboratorApoloModel() })
        } catch (exception: Exception) {
            Result.Error(exception.message.toString())
        }
    }

    suspend fun designate(substituteId360: String): Result<SubstituteApoloModel?> {
        // The role check runs outside the try and before any request, so a user without the role
        // never reaches the repository.
        if (!checkApoloRolesUseCase.canDesignateSubstitute()) {
            return Result.Error("El usuario no cuenta con el rol para designar sustituto")
        }
        return try {
            val response = usersManagerApoloRepository.postDesignateSubstitutes(
                Datastore360.getId360(),
                substituteId360
            )
            Result.Success(response.data?.toSubstituteApoloModel())
        } catch (exception: Exception) {
            Result.Error(exception.message.toString())
        }
    }
}
