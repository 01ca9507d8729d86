/*
 * Maps a UserVideoResponse into the Room profile entity. Nullable response fields pass through
 * unchanged, and the non-null entity columns are filled through the orZero and toLongOrZero
 * helpers.
 */
package com.global.imac.libdata360.data.local.room.entitites.user

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.UserVideoResponse

/**
 * urlBaseInstance is read from instanceUrl, and orEmpty turns a null into an empty string. So this
 * column is never null after mapping, even though the entity allows null.
 */
fun UserVideoResponse.toVideoUserProfileEntity(): VideoUserProfileEntity {
    return VideoUserProfileEntity(
        userId = this.userId.toLongOrZero(),
        userType = this.userType.orZero(),
        emailToken = this.emailToken,
        passwordToken = this.passwordToken,
        company = this.company,
        incomeStatus = this.incomeStatus,
        currentCamerasCount = this.currentCamerasCount.orZero(),
        newCamerasCount = this.newCamerasCount.orZero(),
        status = this.status,
        urlBaseInstance = this.instanceUrl.orEmpty()
    )
}
