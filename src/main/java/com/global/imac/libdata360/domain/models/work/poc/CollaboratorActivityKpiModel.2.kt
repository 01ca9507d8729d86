package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.CollaboratorActivityStatusResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.CollaboratorActivityTypeResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetAllCollaboratorsWithActivitiesResponse
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog

/**
 * Null names become empty strings, a null isInWorkingDay counts as false, and a missing
 * activityTypes list gives no activities.
 */
fun GetAllCollaboratorsWithActivitiesResponse.toCollaboratorActivityKpiModel() =
    CollaboratorActivityKpiModel(
        id360 = this.id360.orZero(),
        firstName = this.firstName ?: "",
        lastName = this.lastName ?: "",
        middleName = this.middleName ?: "",
        payrollNumber = this.payrollNumber.orZero(),
        isInWorkingDay = this.isInWorkingDay == true,
        activities = this.activityTypes?.map { it.toActivityKpiModel() } ?: arrayListOf()
    )

/**
 * A missing activities list gives an empty list instead of null.
 */
fun CollaboratorActivityTypeResponse.toActivityKpiModel() = ActivityKpiModel(
    activityTypeId = this.activityTypeId.orZero(),
    activityType = this.activityType ?: "",
    activities = this.activities?.map { it.toActivityStatusKpi() } ?: arrayListOf()
)

/**
 * statusCatalog reads the response's own stateId through toLongOrZero, not the orZero value passed
 * as stateId above, so the raw state text and the catalog entry are kept side by side.
 */
fun CollaboratorActivityStatusResponse.toActivityStatusKpi() = ActivityStatusKpi(
    stateId = this.stateId.orZero(),
    total = this.total.orZero(),
    status = this.state ?: "",
    statusCatalog = ActivityStatusCatalog.getById(stateId.toLongOrZero())
)
