/*
 * Serializable value holding one activityId; two instances are equal when their ids match.
 */
package com.global.imac.global360.core.navigation.work

import kotlinx.serialization.Serializable

@Serializable
data class PgcReactivate(val activityId: Long)
