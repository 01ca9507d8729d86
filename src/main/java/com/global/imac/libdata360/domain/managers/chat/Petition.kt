/*
 * Internal immutable value pairing a TypePetition with nullable roomId and id360.
 */
package com.global.imac.libdata360.domain.managers.chat

@ConsistentCopyVisibility
internal data class Petition(
    val typePetition: TypePetition,
    val roomId: String?,
    val id360: String?,
)
