@file:JvmName("SubActivityEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.core.extensions.dateCompleteToMillis
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.SubActivityResponse

// Comments are stored as a single string joined with "&"
fun SubActivityResponse.toSubActivityEntity() = SubActivityEntity(
    id = id.orZero(),
    subActivityName = subActivityName.orEmpty(),
    createdAt = createdAt.dateCompleteToMillis(0L),
    comments = comments?.joinToString("&").orEmpty(),
    activityId = activityId.orZero(),
    statusId = statusId.orZero(),
    status = status.orEmpty(),
    statusCreatedAt = statusCreatedAt.dateCompleteToMillis(0L),
    productIconUrl = productIconUrl,
)
