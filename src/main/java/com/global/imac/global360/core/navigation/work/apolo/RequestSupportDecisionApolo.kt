/*
 * Serializable data class holding a single activity id, with generated equality and copy.
 */
package com.global.imac.global360.core.navigation.work.apolo

import kotlinx.serialization.Serializable

@Serializable
data class RequestSupportDecisionApolo(
    val activityId: Long
)
