/*
 * Converts AlertAforoBranchEntity into AlertAforoModel.
 */
package com.global.imac.global360.data.local.database.analytics.entities

import com.global.imac.global360.domain.models.analytics.AlertAforoModel

fun AlertAforoBranchEntity.toAlertAforoModel(): AlertAforoModel {
    // Positional arguments must follow the constructor's order; idBranch is not passed on.
    return AlertAforoModel(
        this.nameBranch,
        this.codeBranch,
        this.branch,
        this.alertAforoAreaCount,
        this.alertAforoArea
    )
}
