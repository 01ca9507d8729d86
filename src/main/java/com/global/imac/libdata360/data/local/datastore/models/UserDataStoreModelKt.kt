/*
 * Maps a Profile360Model to the DataStore user model, and JvmName gives Java callers the class
 * name UserDataStoreModelKt for this file.
 */
@file:JvmName("UserDataStoreModelKt")

package com.global.imac.libdata360.data.local.datastore.models

import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus

fun Profile360Model.toUserDataStoreModel(
    deviceId: String? = null,
    videoAnalyticsId: String
): UserDataStoreModel {
    // Values the profile lacks are blanked: authToken and moduleDeviceId are empty, a null
    // deviceId becomes empty, and the working day starts as Without.
    return UserDataStoreModel(
        id360 = this.userId,
        email = this.email,
        firstName = this.name,
        maternalName = this.motherName,
        lastName = this.lastName,
        authToken = "",
        deviceId = deviceId ?: "",
        sessionId = this.sessionId,
        statusWorkingDay = WorkingDayStatus.Without,
        moduleDeviceId = "",
        videoAnalyticsId = videoAnalyticsId
    )
}
