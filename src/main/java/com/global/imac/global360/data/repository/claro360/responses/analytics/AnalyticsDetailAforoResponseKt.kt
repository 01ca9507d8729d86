/*
 * Maps an aforo detail reply to its domain model, turning each null text field into an empty
 * string.
 */
@file:JvmName("AnalyticsDetailAforoResponseKt")

package com.global.imac.global360.data.repository.claro360.responses.analytics

import com.global.imac.global360.domain.models.analytics.AlertAforoDetailModel

/**
 * Date and time are passed on from dateInYYYYMMDD and timeInHHMMSS as given, with no reformatting.
 */
fun AnalyticsDetailAforoResponse.toAlertAforoDetailModel() =
    AlertAforoDetailModel(
        levelAlert = levelAlert.orEmpty(),
        date = dateInYYYYMMDD.orEmpty(),
        time = timeInHHMMSS.orEmpty(),
        photoAlert = photoAlert.orEmpty(),
        nameBranch = nameBranch.orEmpty(),
        nameDevice = nameDevice.orEmpty(),
        nameCamera = nameCamera.orEmpty(),
        review = review.orEmpty(),
    )
