/*
 * Serializable value holding one sub-activity ID, with equality based on that ID.
 */
package com.global.imac.global360.core.navigation.work.apolo

import kotlinx.serialization.Serializable

@Serializable
data class EvidenceFormApolo(val subactivityId: Long)
