/*
 * Reads the branch-detail analytics payload into nullable Gson-bound classes and turns it into the
 * non-null DetailBranchModel. The JSON fills AnalyticsBranchDetailsResponse, whose single Tienda
 * holds the branch name, alert counters, entry and exit totals, a list of camera videos and an
 * access-name block. The three extension functions walk that tree from the top down.
 * toDetailBranchModel calls the video and access-name converters for the nested parts. Each
 * missing value becomes 0, an empty string, an empty list or a default BranchDTSNameModel, so no
 * field passed to the model is null.
 */
package com.global.imac.global360.data.repository.claro360.responses.analytics

import com.google.gson.annotations.SerializedName
import com.global.imac.global360.domain.models.analytics.DetailBranchModel

/**
 * The payload is read from the JSON key "tienda", which is the property name, since it has no
 * SerializedName. All fields are private and are read through the get functions.
 */
data class AnalyticsBranchDetailsResponse (
    private val tienda : Tienda? = null
): AnalyticsBaseResponse() {

    fun getTienda() = tienda

    /**
     * Fields without SerializedName, such as video, bind to JSON keys equal to their property
     * names. Any key missing from the payload leaves its field null.
     */
    data class Tienda (
        @SerializedName("nombreTienda") private val nameBranch : String? = null,
        @SerializedName("dtsnombreTienda") private val dtsNameBranch : BranchDetailDTSNameResponse? = null,
        @SerializedName("tienda") private val branch: String? = null,
        private val video : List<BranchDetailVideoResponse>? = null,
        @SerializedName("sucursal") private val branchSucursal : String? = null,
        @SerializedName("contadorAlertaFacial") private val facialAlertCount : Int? = null,
        @SerializedName("contadorAlertaAforoArea") private val areaCapacityAlertCount : Int? = null,
        @SerializedName("contadorAlertaDistancia") private val distanceAlertCount : Int? = null,
        @SerializedName("contadorAlertaMascarilla") private val maskAlertCount : Int? = null,
        @SerializedName("contadorAlertaMovimiento") private val movementAlertCount : Int? = null,
        @SerializedName("contadorAlertaPlacas") private val platesAlertCount : Int? = null,
        @SerializedName("entradasTotales") private val totalEntries : Int? = null,
        @SerializedName("salidasTotales") private val totalExits : Int? = null
    ){
        fun getNameBranch() = nameBranch

        fun getDtsNameBranch() = dtsNameBranch

        fun getBranch() = branch

        fun getVideo() = video

        fun getBranchSucursal() = branchSucursal

        fun getFacialAlertCount() = facialAlertCount

        fun getAreaCapacityAlertCount() = areaCapacityAlertCount

        fun getDistanceAlertCount() = distanceAlertCount

        fun getMaskAlertCount() = maskAlertCount

        fun getMovementAlertCount() = movementAlertCount

        fun getPlatesAlertCount() = platesAlertCount

        fun getTotalEntries() = totalEntries

        fun getTotalExits() = totalExits

    }

    data class BranchDetailDTSNameResponse (
        @SerializedName("nombreacceso") private val nameAccess: String? = null,
        @SerializedName("tienda") private val branch : String? = null
    ){
        fun getNameAccess() = nameAccess

        fun getBranch() = branch

    }

    /**
     * The screenshot field has no SerializedName, so it reads the JSON key "screenshot" as
     * written.
     */
    data class BranchDetailVideoResponse (
        @SerializedName("id_camara") private val idCamera : Int? = null,
        @SerializedName("ruta") private val route : String? = null,
        private val screenshot : String? = null,
        @SerializedName("ubicacion") private val location : String? = null,
        @SerializedName("operacion") private val operation : String? = null,
        @SerializedName("equipo") private val equipment : Int? = null
    ){
        fun getIdCamera() = idCamera

        fun getRoute() = route

        fun getScreenshot () = screenshot

        fun getLocation () = location

        fun getOperation () = operation

        fun getEquipment () = equipment

    }

}

/**
 * Every value goes through the nullable getTienda, so a response with no Tienda gives a model made
 * of defaults only.
 */
fun AnalyticsBranchDetailsResponse.toDetailBranchModel(): DetailBranchModel {
    // branchId parses the string under "tienda": "42" gives 42, while "A42", an empty string or
    // null give 0.
    return DetailBranchModel(
        branchId = getTienda()?.getBranch()?.toIntOrNull() ?: 0,
        branchName = getTienda()?.getNameBranch().orEmpty(),
        sucursal = getTienda()?.getBranchSucursal().orEmpty(),
        facialAlertCount = getTienda()?.getFacialAlertCount() ?: 0,
        areaCapacityAlertCount = getTienda()?.getAreaCapacityAlertCount() ?: 0,
        distanceAlertCount = getTienda()?.getDistanceAlertCount() ?: 0,
        maskAlertCount = getTienda()?.getMaskAlertCount() ?: 0,
        movementAlertCount = getTienda()?.getMovementAlertCount() ?: 0,
        platesAlertCount = getTienda()?.getPlatesAlertCount() ?: 0,
        totalEntries = getTienda()?.getTotalEntries() ?: 0,
        totalExits = getTienda()?.getTotalExits() ?: 0,
        videos = getTienda()?.getVideo()?.map { it.toDetailBranchVideoModel() }.orEmpty(),
        dtsNames = getTienda()?.getDtsNameBranch()?.toDetailBranchDTSNameModel() ?: DetailBranchModel.BranchDTSNameModel()
    )
}

/**
 * A null camera id or equipment becomes 0 and null text becomes an empty string, so a video with
 * only a route still maps.
 */
fun AnalyticsBranchDetailsResponse.BranchDetailVideoResponse.toDetailBranchVideoModel(): DetailBranchModel.DetailBranchVideoModel {
    return DetailBranchModel.DetailBranchVideoModel(
        idCamera = getIdCamera() ?: 0,
        route = getRoute().orEmpty(),
        screenshot = getScreenshot().orEmpty(),
        location = getLocation().orEmpty(),
        operation = getOperation().orEmpty(),
        equipment = getEquipment() ?: 0
    )
}

/**
 * Both text fields fall back to empty strings. toDetailBranchModel calls this only when the
 * access-name block is present, and otherwise uses BranchDTSNameModel().
 */
fun AnalyticsBranchDetailsResponse.BranchDetailDTSNameResponse.toDetailBranchDTSNameModel(): DetailBranchModel.BranchDTSNameModel {
    return DetailBranchModel.BranchDTSNameModel(
        nameAccess = getNameAccess().orEmpty(),
        branch = getBranch().orEmpty()
    )
}
