/*
 * Maps a collaborator response into a CollaboratorEntity and fills in defaults for missing fields.
 */
@file:JvmName("CollaboratorEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetAllCollaboratorsResponse

/**
 * Null names become empty strings through orEmpty. isInWorkingDay is true only when the response
 * value is exactly true, so null counts as false.
 */
fun GetAllCollaboratorsResponse.toCollaboratorEntity(): CollaboratorEntity {
    return CollaboratorEntity(
        id360 = id360.orZero(),
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        middleName = middleName.orEmpty(),
        payrollNumber = payrollNumber.orZero(),
        isInWorkingDay = isInWorkingDay == true
    )
}
