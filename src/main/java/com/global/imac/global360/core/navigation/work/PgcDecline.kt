/*
 * Serializable data class holding one required Long, subActivityId.
 */
package com.global.imac.global360.core.navigation.work

import kotlinx.serialization.Serializable

@Serializable
data class PgcDecline(
  val subActivityId: Long,
)
