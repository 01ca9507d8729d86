/*
 * Links a 360 id to its substitute's 360 id, with creation time.
 */
package com.global.imac.libdata360.domain.models.apolo

data class SubstituteApoloModel(
    val id360: Long,
    val substituteId360: Long,
    val createdAtMillis: Long
)
