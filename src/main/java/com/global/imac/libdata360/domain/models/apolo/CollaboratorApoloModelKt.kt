/*
 * Extension that maps an assignable collaborator API response to CollaboratorApoloModel, passing
 * text fields through orEmpty and numeric fields through orZero.
 */
@file:JvmName("CollaboratorApoloModelKt")

package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common.AssignableCollaboratorApoloResponse

/**
 * The response field lastName fills paternalLastName, which fullName puts second.
 */
fun AssignableCollaboratorApoloResponse.toCollaboratorApoloModel(): CollaboratorApoloModel {
    return CollaboratorApoloModel(
        id360 = id360.orZero(),
        name = name.orEmpty(),
        paternalLastName = lastName.orEmpty(),
        maternalLastName = maternalLastName.orEmpty(),
        payrollNumber = payrollNumber.orZero(),
        positionCode = positionCode.orEmpty(),
        physicalLocationId = physicalLocationId.orEmpty(),
        branchId = branchId.orEmpty()
    )
}
