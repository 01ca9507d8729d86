/*
 * Type-safe route for branch detail, also reachable through a deep link.
 */
package com.global.imac.global360.core.navigation.analytics

import kotlinx.serialization.Serializable

@Serializable
data class BranchDetailAnalytics(
    val branchId: Int
)
