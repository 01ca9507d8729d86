package com.global.imac.global360.data.repository.claro360.requests.overtime

import com.global.imac.global360.domain.models.overtime.OverTimeAuthorizationModel

/**
 * Nullable fields become the text "null" rather than null, because Kotlin's toString() on a null
 * value returns "null". A missing id or idType becomes -1, and extraParams stays null.
 */
fun OverTimeAuthorizationResponse.toDomain(): OverTimeAuthorizationModel =
    OverTimeAuthorizationModel(
        this.type.toString(),
        this.authorization.toString(),
        this.extraParams?.toDomain(),
        this.dateCreated.toString(),
        this.id360.toString(),
        this.name.toString(),
        this.payrollId.toString(),
        this.branch.toString(),
        this.lastNamePaternal.toString(),
        this.lastNameMaternal.toString(),
        this.department.toString(),
        this.timeCreated.toString(),
        this.id ?: -1,
        this.idType ?: -1
    )

/**
 * Copies every field unchanged, with no defaults or string conversion, so nulls pass through as
 * they are.
 */
fun OverTimeAuthorizationResponse.OvertimeAuthorizationExtraParams.toDomain(): OverTimeAuthorizationModel.OvertimeAuthorizationExtraParamsModel =
    OverTimeAuthorizationModel.OvertimeAuthorizationExtraParamsModel(
        this.date,
        this.hours,
        this.id360,
        this.endWeek,
        this.idSchedule,
        this.idBranch,
        this.startWeek,
        this.hoursAllowBranch,
        this.hoursBranch,
        this.hoursUser,
        this.hoursDoublesAllowed,
        this.hoursTripleAllowed
    )
