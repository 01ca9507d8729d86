/*
 * Turns role responses into PropsRolesEntity values by pairing a role's props with that role's id.
 */
@file:JvmName("PropsRolesEntityKt")

package com.global.imac.libdata360.data.local.room.entitites

import com.global.imac.libdata360.data.repositories.claro360.control.responses.PropsRolesResponse
import com.global.imac.libdata360.data.repositories.claro360.control.responses.RoleResponse

/**
 * Throws NullPointerException if the response has no props or no id. Otherwise the role's id
 * becomes the entity's roleId.
 */
fun RoleResponse.toPropsRolesEntity(): PropsRolesEntity {
    return this.props!!.toPropsRolesEntity(this.id!!)
}

fun PropsRolesResponse.toPropsRolesEntity(
    roleId: String,
) : PropsRolesEntity {
    // Only name is defaulted to an empty string. The other properties stay null when absent.
    return PropsRolesEntity(
        roleId = roleId,
        name = this.name?:"",
        type = this.type,
        url = this.url,
        description = this.description,
        urlIcon = this.urlIcon,
        appId = this.appId,
    )
}
