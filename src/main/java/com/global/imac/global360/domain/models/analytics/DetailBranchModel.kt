/*
 * Holds one branch's analytics as immutable data: alert counts by kind, entry and exit totals, a
 * list of camera video records and a pair of naming strings, with the two nested types defined
 * inside the branch model.
 */
package com.global.imac.global360.domain.models.analytics

/**
 * Every Int field defaults to -1 and every String to empty, so a no-argument instance carries -1
 * counts, empty names and no videos.
 */
data class DetailBranchModel(
    val branchId: Int = -1, //int
    val branchName: String = "", //string
    val sucursal: String = "", //string
    val facialAlertCount: Int = -1, //int
    val areaCapacityAlertCount: Int = -1, //int
    val distanceAlertCount: Int = -1, //int
    val maskAlertCount: Int = -1, //int
    val movementAlertCount: Int = -1, //int
    val platesAlertCount: Int = -1, //int
    val totalEntries: Int = -1, //int
    val totalExits: Int = -1, //int
    val videos: List<DetailBranchVideoModel> = emptyList(),
    val dtsNames: BranchDTSNameModel = BranchDTSNameModel()
) {

    /**
     * Each entry describes one camera's video; idCamera and equipment default to -1.
     */
    data class DetailBranchVideoModel(
        val idCamera: Int = -1, // int
        val route: String = "", // string
        val screenshot: String = "", // string
        val location: String = "", // string
        val operation: String = "", // string
        val equipment: Int = -1, // int
    )

    data class BranchDTSNameModel(
        val nameAccess: String = "", // string
        val branch: String = "" // string
    )

}
