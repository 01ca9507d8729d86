/*
 * Holds a partial set of activity summary fields and turns it into a complete ActivityApoloEntity.
 * Transport mappers fill only the fields they received and leave the rest null. toEntity then
 * swaps each null for orZero, orEmpty or false, so the entity it builds has no null fields.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo

import com.global.imac.libdata360.core.extensions.orZero

/**
 * id is the only required property, and every other one defaults to null, so a caller can set just
 * the fields it knows.
 */
data class ActivityApoloSummaryPatch(
    val id: Long,
    val id360: Long? = null,
    val date: String? = null,
    val dateMillis: Long? = null,
    val activityTypeId: Long? = null,
    val activityType: String? = null,
    val statusId: Long? = null,
    val status: String? = null,
    val priority: Int? = null,
    val statusAtMillis: Long? = null,
    val createdAtMillis: Long? = null,
    val subactivitiesCount: Int? = null,
    val description: String? = null,
    val userName: String? = null,
    val userPaternalLastName: String? = null,
    val userMaternalLastName: String? = null,
    val isSubordinate: Boolean? = null,
    val groupActivityTypeId: Long? = null,
    val groupActivityType: String? = null
) {
    /**
     * Each nullable field becomes its default through orZero or orEmpty, and isSubordinate becomes
     * false. For example, a patch built with only id = 5 yields an entity where every other field
     * holds one of those defaults.
     */
    fun toEntity(): ActivityApoloEntity = ActivityApoloEntity(
        id = id,
        id360 = id360.orZero(),
        date = date.orEmpty(),
        dateMillis = dateMillis.orZero(),
        activityTypeId = activityTypeId.orZero(),
        activityType = activityType.orEmpty(),
        groupActivityTypeId = groupActivityTypeId.orZero(),
        groupActivityType = groupActivityType.orEmpty(),
        statusId = statusId.orZero(),
        status = status.orEmpty(),
        priority = priority.orZero(),
        statusAtMillis = statusAtMillis.orZero(),
        createdAtMillis = createdAtMillis.orZero(),
        subactivitiesCount = subactivitiesCount.orZero(),
        description = description.orEmpty(),
        userName = userName.orEmpty(),
        userPaternalLastName = userPaternalLastName.orEmpty(),
        userMaternalLastName = userMaternalLastName.orEmpty(),
        isSubordinate = isSubordinate ?: false
    )
}
