/*
 * Room table of activity statuses, keyed by id, each with a name.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ActivityStatusEntity(
    @PrimaryKey val id: Long,
    val name: String,
)
