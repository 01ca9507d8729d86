/*
 * Holds the available branch list and a search query, both empty by default.
 */
package com.global.imac.global360.core.viewmodels.splash

import com.global.imac.global360.domain.models.analytics.BranchModel

data class BranchesAvailableState(
    val branchesAvailable: List<BranchModel> = emptyList(),
    val searchQuery: String = ""
)
