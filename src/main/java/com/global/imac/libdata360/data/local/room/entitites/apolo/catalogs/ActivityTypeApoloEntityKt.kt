/*
 * Maps an activity type catalog response from the remote service into the local entity used by
 * this library.
 */
@file:JvmName("ActivityTypeApoloEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.apolo.catalogs

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.ActivityTypeCatalogApoloResponse

fun ActivityTypeCatalogApoloResponse.toActivityTypeApoloEntity(): ActivityTypeApoloEntity {
    // id and priority go through orZero, and a null activityType becomes an empty string.
    return ActivityTypeApoloEntity(
        id = this.id.orZero(),
        activityType = this.activityType ?: "",
        isActive = this.isActive,
        priority = this.priority.orZero()
    )
}
