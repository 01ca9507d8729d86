/*
 * Type-safe navigation route whose only argument is the branch id.
 */
package com.global.imac.global360.core.navigation.analytics

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticAlertDetail(
    val branchId: Int
)
