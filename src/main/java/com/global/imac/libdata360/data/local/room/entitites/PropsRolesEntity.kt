/*
 * Holds one role's display properties keyed by roleId. name defaults to empty, and the other
 * properties may be null.
 */
package com.global.imac.libdata360.data.local.room.entitites

data class PropsRolesEntity(
    val roleId: String,
    var name: String = "",

    var type: String? = null,
    var url: String? = null,
    var description: String? = null,
    var urlIcon: String? = null,
    var appId: String? = null
)
