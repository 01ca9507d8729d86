/*
 * Immutable analytics state holding branch details, alerts, camera data and the active alert and
 * date filters, with separate loading flags for the screen and the camera.
 */
package com.global.imac.global360.core.viewmodels.analytics

import com.global.imac.global360.domain.models.analytics.AlertAforoModel
import com.global.imac.global360.domain.models.analytics.CameraDataModel
import com.global.imac.global360.domain.models.analytics.DetailBranchModel

/**
 * Every field has a default, so AnalyticsState() gives a non-loading starting state with ALL
 * filtering and empty nested models.
 */
data class AnalyticsState(
    val isLoading: Boolean = false,
    val isCameraLoading: Boolean = false,
    val branchId: Int = 0,
    val branchDetails: DetailBranchModel = DetailBranchModel(),
    val alertAforoArea: AlertAforoModel = AlertAforoModel(),
    val cameraData: CameraDataModel = CameraDataModel(),
    val filterAlerts: List<AlertAforoModel.AlertAforoItemModel> = listOf(),
    val filterType: AnalyticsViewModel.FilterType = AnalyticsViewModel.FilterType.ALL,
    val dateFilter: String = ""
)
