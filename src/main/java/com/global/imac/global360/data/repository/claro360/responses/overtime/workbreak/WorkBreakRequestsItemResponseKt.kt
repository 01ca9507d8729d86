@file:JvmName("WorkBreakRequestsItemResponseKt")

package com.global.imac.global360.data.repository.claro360.responses.overtime.workbreak

import com.global.imac.global360.domain.models.overtime.overtime.OverTimeRequestModel

fun WorkBreakRequestsItemResponse.toDomain(): OverTimeRequestModel {
    // No values are checked or converted, so nulls and the Any? authorizer fields pass through
    // unchanged. projectId is always null, and stateId is not carried over.
    return OverTimeRequestModel(
        secondLastName = this.lastSecondName,
        authorizerSecondLastName = this.authorizerLastSecondName,
        requesterSecondLastName = this.requesterLastSecondName,
        lastName = this.lastName,
        authorizerLastName = this.authorizerLastName,
        requesterLastName = this.requesterLastName,
        projectId = null,
        createdAt = this.createdAt,
        status = this.status,
        date = this.date,
        id = this.id,
        id360 = this.id360,
        reasonId = this.reasonId,
        reason = this.reason,
        firstName = this.firstName,
        authorizerName = this.authorizerName,
        requesterName = this.requesterName,
        payrollNumber = this.payrollNumber,
        payrollNumberAuthorizer = this.payrollNumberAuthorizer,
        payrollNumberRequester = this.payrollNumberRequester,
        otherReason = this.otherReason,
        os = this.os,
        timezone = this.timezone,
    )
}
