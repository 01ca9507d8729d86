package com.global.imac.libdata360.domain.models.user

import com.global.imac.libdata360.core.extensions.isNoEmptyOrNull
import com.global.imac.libdata360.domain.models.user.sealeds.RoleType

data class RoleModel(
    val id: String,
    val rol: String,
    val webUrl: String?,
    var roleType: RoleType
) {
    /**
     * Depends only on webUrl; roleType does not affect the result.
     */
    fun isWebView() = webUrl.isNoEmptyOrNull()
}
