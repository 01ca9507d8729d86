/*
 * Maps nullable substitute API responses into domain models whose fields are not nullable. Missing
 * ids go through orZero, missing text through orEmpty, and the creation date through a conversion
 * to millis.
 */
@file:JvmName("SubstituteApoloModelKt")

package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.core.extensions.dateCompleteToMillis
import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common.SubstituteCollaboratorApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.usersmanager.SubstituteApoloResponse

/**
 * createdAt becomes createdAtMillis through dateCompleteToMillis, which is passed 0L as its
 * argument.
 */
fun SubstituteApoloResponse.toSubstituteApoloModel() = SubstituteApoloModel(
    id360 = this.id360.orZero(),
    substituteId360 = this.substituteId360.orZero(),
    createdAtMillis = this.createdAt.dateCompleteToMillis(0L)
)

/**
 * The response's lastName field fills paternalLastName, and each null string becomes empty through
 * orEmpty.
 */
fun SubstituteCollaboratorApoloResponse.toSubstituteCollaboratorApoloModel() = SubstituteCollaboratorApoloModel(
    id360 = this.id360.orZero(),
    name = this.name.orEmpty(),
    paternalLastName = this.lastName.orEmpty(),
    maternalLastName = this.maternalLastName.orEmpty(),
    payrollNumber = this.payrollNumber.orZero(),
    positionId = this.positionId.orZero(),
    physicalLocationId = this.physicalLocationId.orEmpty(),
    branchId = this.branchId.orEmpty()
)
