/*
 * Holds one branch's alert aforo data: a count and a list of AlertAforoModel.AlertAforoItemModel
 * items, alongside its id, name and codes.
 */
package com.global.imac.global360.data.local.database.analytics.entities

import com.global.imac.global360.domain.models.analytics.AlertAforoModel

data class AlertAforoBranchEntity(
    val idBranch: Int,

    val nameBranch: String,

    val codeBranch: String,

    val branch: String,

    val alertAforoAreaCount: Int,

    val alertAforoArea: List<AlertAforoModel.AlertAforoItemModel>
)
