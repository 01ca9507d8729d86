/*
 * Turns a stored PropsRolesEntity into a domain RoleType. The entity's type string decides which
 * variant is built. JvmName makes Java callers see these functions on a class named RoleTypeKt.
 */
@file:JvmName("RoleTypeKt")

package com.global.imac.libdata360.domain.models.user

import com.global.imac.libdata360.data.local.room.entitites.PropsRolesEntity

fun PropsRolesEntity.toRoleType(): RoleType {
    // The comparison is exact and case-sensitive. A type of "WebView" or null falls through to
    // None, which keeps the entity's type unchanged.
    return if (this.type == "webview") {
        // WebView.url cannot be null, so a missing entity url becomes an empty string.
        RoleType.WebView(
            roleId = this.roleId,
            name = this.name,
            type = "webview",
            description = this.description,
            urlIcon = this.urlIcon,
            appId = this.appId,
            url = this.url ?: ""
        )
    } else {
        RoleType.None(
            roleId = this.roleId,
            name = this.name,
            type = this.type,
            description = this.description,
            urlIcon = this.urlIcon,
            appId = this.appId
        )
    }
}
