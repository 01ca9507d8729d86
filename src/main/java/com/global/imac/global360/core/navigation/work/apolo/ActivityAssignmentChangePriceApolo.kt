/*
 * Serializable value carrying a single activity id that kotlinx.serialization can encode and
 * decode.
 */
package com.global.imac.global360.core.navigation.work.apolo

import kotlinx.serialization.Serializable

@Serializable
data class ActivityAssignmentChangePriceApolo(val activityId: Long)
