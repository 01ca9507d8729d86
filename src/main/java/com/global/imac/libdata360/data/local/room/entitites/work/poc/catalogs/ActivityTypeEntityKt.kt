/*
 * Maps an activity type response into its Room entity by passing id through orZero, while orEmpty
 * turns a null activityType into an empty name.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetActivitiesTypesResponse

fun GetActivitiesTypesResponse.toActivityTypeEntity(): ActivityTypeEntity {
    return ActivityTypeEntity(
        id = this.id.orZero(),
        name = this.activityType.orEmpty(),
    )
}
