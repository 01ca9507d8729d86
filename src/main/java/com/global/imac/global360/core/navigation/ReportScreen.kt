/*
 * Serializable pair of a report name and its URL; both strings are required and non-null.
 */
package com.global.imac.global360.core.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ReportScreen(
    val nameReport: String,
    val urlReport: String
)
