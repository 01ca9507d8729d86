package com.global.imac.global360.data.repository.claro360.responses.analytics

import com.global.imac.global360.domain.models.analytics.AlertAforoModel

fun AnalyticsAforoAlertResponse.toAlertAforoModel(): AlertAforoModel? {
    // Only a missing dataBranch yields null, so callers get no model rather than one made of blank
    // fields.
    val alertAforoResponseModel = dataBranch ?: return null
    // Every absent field falls back to "", 0 or an empty list. An alertId that isn't an integer,
    // such as "A7", becomes 0. A null reviewed still produces a reviewed model with all fields
    // empty, because let runs even on null.
    return AlertAforoModel(
        nameStore = alertAforoResponseModel.nameStore ?: "",
        codeStore = alertAforoResponseModel.codeStore ?: "",
        branch = alertAforoResponseModel.branch ?: "",
        alertAforoAreaCount = alertAforoResponseModel.alertAforoAreaCount ?: 0,
        alertAforoAreas = alertAforoResponseModel.alertAforoArea?.map { modelResponse ->
            AlertAforoModel.AlertAforoItemModel(
                level = modelResponse.level ?: "",
                timeInHHMMSS = modelResponse.timeInHHMMSS ?: "",
                dateInDDMMYYYY = modelResponse.dateInDDMMYYYY ?: "",
                photoAforo = modelResponse.photoAforo ?: "",
                camera = modelResponse.camera ?: "",
                camerId = modelResponse.cameraId?.toString() ?: "",
                alertId = modelResponse.alertId?.toIntOrNull() ?: 0,
                reviewed = modelResponse.reviewed.let { reviewedResponse ->
                    AlertAforoModel.AlertAforoItemModel.AlertAforoReviewedModel(
                        userId = reviewedResponse?.userId ?: "",
                        fullName = reviewedResponse?.fullName ?: "",
                        sortName = reviewedResponse?.sortName ?: "",
                        email = reviewedResponse?.email ?: "",
                        phone = reviewedResponse?.phone ?: "",
                        userType = reviewedResponse?.userType ?: "",
                        rememberToken = reviewedResponse?.rememberToken ?: "",
                        companyId = reviewedResponse?.companyId ?: "",
                        dateInDDMMYYYY = reviewedResponse?.dateInDDMMYYYY ?: "",
                        timeInHHMMSS = reviewedResponse?.timeInHHMMSS ?: "",
                        id360 = reviewedResponse?.id360 ?: "",
                    )
                },
            )
        }
            ?: listOf()
    )
}
