package com.syvivik.libdata360_compose.domain.models.permission

/**
 * The compose permission requesters share the library's one definition of the permission groups.
 */
typealias TypePermission = com.global.imac.libdata360.utils.PermissionUtils.TypePermission
