/*
 * Holds report role entries, an overall size count and search text, all defaulting empty.
 */
package com.global.imac.global360.core.viewmodels.splash

import com.global.imac.libdata360.domain.models.user.RoleModel

data class ReportModulesState(
    val reportsModules: List<RoleModel> = emptyList(),
    val fullReportsSize: Int = 0,
    val searchQuery: String = "",
)
