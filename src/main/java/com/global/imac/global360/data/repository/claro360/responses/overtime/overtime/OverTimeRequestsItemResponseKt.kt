@file:JvmName("OverTimeRequestsItemResponseKt")

package com.global.imac.global360.data.repository.claro360.responses.overtime.overtime

import com.global.imac.global360.domain.models.overtime.overtime.OverTimeRequestModel

/**
 * Nothing is checked or converted: nulls pass through, the Any? authorizer fields keep their
 * runtime type, and date strings stay unparsed. A field added to the response reaches the model
 * only if it is also copied here.
 */
fun OverTimeRequestsItemResponse.toDomain() =
    OverTimeRequestModel(
        secondLastName = secondLastName,
        authorizerSecondLastName = authorizerSecondLastName,
        requesterSecondLastName = requesterSecondLastName,
        lastName = lastName,
        authorizerLastName = authorizerLastName,
        requesterLastName = requesterLastName,
        totalHours = totalHours,
        createdAt = createdAt,
        status = status,
        date = date,
        id = id,
        id360 = id360,
        reasonId = reasonId,
        reason = reason,
        firstName = firstName,
        authorizerName = authorizerName,
        requesterName = requesterName,
        payrollNumber = payrollNumber,
        payrollNumberAuthorizer = payrollNumberAuthorizer,
        payrollNumberRequester = payrollNumberRequester,
        otherReason = otherReason,
        os = os,
        timezone = timezone
    )
