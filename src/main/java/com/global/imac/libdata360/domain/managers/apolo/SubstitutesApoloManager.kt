/*
 * Forwards substitute lookups and designation to SubstitutesApoloUseCase, and the permission check
 * to CheckApoloRolesUseCase, keeping no state of its own. Each method is a direct suspend
 * pass-through, so results and failures arrive exactly as the use cases return them. No call order
 * is enforced here, and callers decide whether to check permission before designating.
 */
package com.global.imac.libdata360.domain.managers.apolo

import com.global.imac.libdata360.domain.models.apolo.SubstituteApoloModel
import com.global.imac.libdata360.domain.models.apolo.SubstituteCollaboratorApoloModel
import com.global.imac.libdata360.domain.usecases.apolo.CheckApoloRolesUseCase
import com.global.imac.libdata360.domain.usecases.apolo.SubstitutesApoloUseCase

/**
 * Entrada pública (delgada) a la capa Apolo para Sustitutos: delega en los casos de uso.
 */
class SubstitutesApoloManager(
    private val substitutesApoloUseCase: SubstitutesApoloUseCase,
    private val checkApoloRolesUseCase: CheckApoloRolesUseCase
) {
    /**
     * Result comes only from the role use case, and designate does not consult it.
     */
    suspend fun canDesignateSubstitute(): Boolean = checkApoloRolesUseCase.canDesignateSubstitute()

    suspend fun getSubstitute(): com.global.imac.libdata360.domain.models.common.Result<SubstituteApoloModel?> =
        substitutesApoloUseCase.getSubstitute()

    /**
     * Calls the getSubstitute overload that takes an id, passing a null id360 through unchanged.
     */
    suspend fun getSubstituteOf(id360: String?): com.global.imac.libdata360.domain.models.common.Result<SubstituteApoloModel?> =
        substitutesApoloUseCase.getSubstitute(id360)

    suspend fun getCollaboratorsToDesignate(): com.global.imac.libdata360.domain.models.common.Result<List<SubstituteCollaboratorApoloModel>> =
        substitutesApoloUseCase.getCollaboratorsToDesignate()

    /**
     * substituteId360 is forwarded as is; any check is left to the use case.
     */
    suspend fun designate(substituteId360: String): com.global.imac.libdata360.domain.models.common.Result<SubstituteApoloModel?> =
        substitutesApoloUseCase.designate(substituteId360)
}
