/*
 * Wraps a single Long activity id in a kotlinx.serialization-ready data class.
 */
package com.global.imac.global360.core.navigation.work.apolo

import kotlinx.serialization.Serializable

@Serializable
data class AssignmentPromotionApolo(val activityId: Long)
