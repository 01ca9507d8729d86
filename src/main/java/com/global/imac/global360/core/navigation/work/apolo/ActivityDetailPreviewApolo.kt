/*
 * Serializable data holder for one Long activity id, equal when ids match.
 */
package com.global.imac.global360.core.navigation.work.apolo

import kotlinx.serialization.Serializable

@Serializable
data class ActivityDetailPreviewApolo(val activityId: Long)
