/*
 * Records one status entry for a subactivity, with its catalog status, status text, active flag,
 * optional 360 id and creation time.
 */
package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.domain.models.apolo.catalogs.SubactivityStatusApoloCatalog

data class SubactivityTraceabilityApoloModel(
    val id: Long,
    val subactivityId: Long,
    val status: SubactivityStatusApoloCatalog,
    val statusText: String,
    val isActive: Boolean,
    val id360: Long?,
    val createdAtMillis: Long
)
