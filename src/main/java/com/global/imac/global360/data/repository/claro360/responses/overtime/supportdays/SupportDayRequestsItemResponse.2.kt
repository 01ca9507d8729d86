package com.global.imac.global360.data.repository.claro360.responses.overtime.supportdays

import com.global.imac.global360.domain.models.overtime.overtime.OverTimeRequestModel

/**
 * Support-day requests reuse the overtime request model. Every field is copied by name with no
 * defaults or conversion, so any null in the response reaches the model unchanged.
 */
fun SupportDayRequestsItemResponse.toDomain(): OverTimeRequestModel {
    return OverTimeRequestModel(
        lastSecondName = lastSecondName,
        authorizerLastSecondName = authorizerLastSecondName,
        requesterLastSecondName = requesterLastSecondName,
        lastName = lastName,
        authorizerLastName = authorizerLastName,
        requesterLastName = requesterLastName,
        createdAt = createdAt,
        startDate = startDate,
        endDate = endDate,
        status = status,
        branch = branch,
        id360 = id360,
        reasonId = reasonId,
        firstName = firstName,
        authorizerName = authorizerName,
        requesterName = requesterName,
        payrollNumber = payrollNumber,
        payrollNumberAuthorizer = payrollNumberAuthorizer,
        payrollNumberRequester = payrollNumberRequester,
        id = id,
        otherReason = otherReason,
        os = os,
        timezone = timezone
    )
}
