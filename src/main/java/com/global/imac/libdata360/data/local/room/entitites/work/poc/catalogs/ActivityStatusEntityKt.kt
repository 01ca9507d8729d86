/*
 * Maps an activity status response into its Room entity by copying status into name and passing id
 * through orZero to get the non-null key.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetActivitiesStatusResponse

fun GetActivitiesStatusResponse.toActivityStatusEntity(): ActivityStatusEntity {
    return ActivityStatusEntity(
        id = this.id.orZero(),
        name = this.status
    )
}
