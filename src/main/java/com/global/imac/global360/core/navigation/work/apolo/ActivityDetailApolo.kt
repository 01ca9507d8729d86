/*
 * Holds one activity id in a serializable value, compared by its id.
 */
package com.global.imac.global360.core.navigation.work.apolo

import kotlinx.serialization.Serializable

@Serializable
data class ActivityDetailApolo(val activityId: Long)
