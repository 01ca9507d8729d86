/*
 * Room table of activity types, keyed by id, each with a name.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ActivityTypeEntity(
    @PrimaryKey val id: Long,
    val name: String,
)
