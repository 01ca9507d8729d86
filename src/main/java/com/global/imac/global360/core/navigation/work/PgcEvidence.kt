/*
 * Serializable value holding one subActivityId; equality and hashing depend only on it.
 */
package com.global.imac.global360.core.navigation.work

import kotlinx.serialization.Serializable

@Serializable
data class PgcEvidence (val subActivityId: Long)
