/*
 * Serializable value pairing a sub-activity ID with an evidence ID, compared by value.
 */
package com.global.imac.global360.core.navigation.work.apolo

import kotlinx.serialization.Serializable

@Serializable
data class EvidenceDetailApolo(val subActivityID: Long, val evidenceId: Long)
