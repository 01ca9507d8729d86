/*
 * Serializable holder of one activity id; same shape as RequestSupportDecisionApolo, but a
 * distinct type.
 */
package com.global.imac.global360.core.navigation.work.apolo

import kotlinx.serialization.Serializable

@Serializable
data class RequestSupportFormApolo(
    val activityId: Long
)
