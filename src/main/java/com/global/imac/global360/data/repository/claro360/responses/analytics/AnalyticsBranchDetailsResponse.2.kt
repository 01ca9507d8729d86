package com.global.imac.global360.data.repository.claro360.responses.analytics

import com.global.imac.global360.domain.models.analytics.DetailBranchModel

/**
 * A null tienda still yields a model, with zero counts, empty names and no videos. A branch id
 * that is missing or not an integer, such as "A12", becomes 0, so it reads the same as a real id
 * of 0.
 */
fun AnalyticsBranchDetailsResponse.toDetailBranchModel(): DetailBranchModel {
    return DetailBranchModel(
        idBranch = tienda?.branch?.toIntOrNull() ?: 0,
        nameBranch = tienda?.nameBranch.orEmpty(),
        nameSubsidiary = tienda?.branchSucursal.orEmpty(),
        faceAlerts = tienda?.facialAlertCount ?: 0,
        safeCapacityAlerts = tienda?.areaCapacityAlertCount ?: 0,
        distancingAlerts = tienda?.distanceAlertCount ?: 0,
        mandatoryUseMaskAlerts = tienda?.maskAlertCount ?: 0,
        movedEquipmentAlerts = tienda?.movementAlertCount ?: 0,
        licensePlateAlerts = tienda?.platesAlertCount ?: 0,
        visits = tienda?.totalEntries ?: 0,
        outputs = tienda?.totalExits ?: 0,
        videoData = tienda?.video?.map { it.toDetailBranchVideoModel() }.orEmpty(),
        dtsNameModel = tienda?.dtsNameBranch?.toDetailBranchDTSNameModel() ?: DetailBranchModel.BranchDTSNameModel()
    )
}

/**
 * A null camera id or equipment becomes 0, and null strings become empty.
 */
fun AnalyticsBranchDetailsResponse.BranchDetailVideoResponse.toDetailBranchVideoModel(): DetailBranchModel.DetailBranchVideoModel {
    return DetailBranchModel.DetailBranchVideoModel(
        idCamera = idCamera ?: 0,
        route = route.orEmpty(),
        screenshot = screenshot.orEmpty(),
        location = location.orEmpty(),
        operation = operation.orEmpty(),
        equipment = equipment ?: 0
    )
}

/**
 * Missing names become empty strings.
 */
fun AnalyticsBranchDetailsResponse.BranchDetailDTSNameResponse.toDetailBranchDTSNameModel(): DetailBranchModel.BranchDTSNameModel {
    return DetailBranchModel.BranchDTSNameModel(
        nameAccess = nameAccess.orEmpty(),
        branch = branch.orEmpty()
    )
}
