/*
 * Serializable value combining activityId, id360 and isFromAssign; all three fields decide
 * equality.
 */
package com.global.imac.global360.core.navigation.work

import kotlinx.serialization.Serializable

@Serializable
data class PgcReassign(
    val activityId: Long,
    val id360: String,
    val isFromAssign: Boolean)
