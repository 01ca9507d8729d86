/*
 * Describes one branch's alerts as nested immutable models: a branch holds a list of alert items,
 * and each item may carry a reviewed record. An extension maps the branch model to a database
 * entity.
 */
package com.global.imac.global360.domain.models.analytics

import com.global.imac.global360.data.local.database.analytics.entities.AlertAforoBranchEntity

/**
 * Every field has a default (empty strings, zero, empty list), so an instance can be built with no
 * arguments. alertAforoAreaCount is stored on its own, and nothing here ties it to the list size.
 */
data class AlertAforoModel(
    val nameBranch: String = "",
    val codeBranch: String = "",
    val branch : String = "",
    val alertAforoAreaCount : Int = 0,
    val alertAforoArea : List<AlertAforoItemModel> = emptyList()
) {
    /**
     * reviewed defaults to null when no review record is attached to the item.
     */
    data class AlertAforoItemModel(
        val level : String,
        val time : String,
        val date : String,
        val photoAforo : String,
        val camera : String,
        val idCamara : String,
        val idAlertId : Int,
        val reviewed: AlertAforoReviewedModel? = null
    ) {
        data class AlertAforoReviewedModel(
            val userId : String,
            val fullName : String,
            val sortName : String,
            val email : String,
            val phone : String,
            val userType : String,
            val rememberToken : String,
            val companyId : String,
            val dateInDDMMYYYY : String,
            val timeInHHMMSS : String,
            val id360 : String
        )
    }
}

/**
 * Copies each field unchanged and adds branchId as idBranch. The item list reference is passed as
 * is, so the entity shares the same item objects.
 */
fun AlertAforoModel.toAlertAforoBranchEntity(branchId: Int) = AlertAforoBranchEntity(
        idBranch = branchId,
        nameBranch = nameBranch,
        codeBranch = codeBranch,
        branch = branch,
        alertAforoAreaCount = alertAforoAreaCount,
        alertAforoArea = alertAforoArea
    )
