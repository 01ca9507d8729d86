package com.global.imac.global360.data.repository.claro360.responses.analytics

import com.google.gson.annotations.SerializedName

data class AnalyticsBranchDetailsResponse (
    private val tienda : Tienda? = null
): AnalyticsBaseResponse() {

    fun getTienda() = tienda

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor. Any JSON key that
     * is absent stays null.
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

        /**
         * This maps the "tienda" key, while getBranchSucursal maps "sucursal". The two are
         * separate values.
         */
        fun getBranch() = branch

        /**
         * This is matched by the "video" key name. It is null, not an empty list, when the key is
         * missing.
         */
        fun getVideo() = video

        fun getBranchSucursal() = branchSucursal

        /**
         * The counters are Int?, so null means the key was absent. Callers must not treat null as
         * zero.
         */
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

        /**
         * Matched by the "screenshot" key name, since there is no annotation.
         */
        fun getScreenshot () = screenshot

        fun getLocation () = location

        fun getOperation () = operation

        fun getEquipment () = equipment

    }

}
