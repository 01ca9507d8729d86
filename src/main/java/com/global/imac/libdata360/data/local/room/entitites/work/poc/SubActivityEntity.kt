/*
 * Holds one sub-activity with its status, creation times as Long values, comments in one string,
 * and an optional product icon URL.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

data class SubActivityEntity (
    val id: Long,
    val subActivityName: String,
    val createdAt: Long,
    val comments: String,
    val activityId: Long,
    val statusId: Long,
    val status: String,
    val statusCreatedAt: Long,
    val productIconUrl: String?,
)
