/*
 * Extension functions that turn API response objects into Apolo domain models. Ids and numbers go
 * through orZero, text through orEmpty, and date text through dateCompleteToMillis with 0L passed
 * in. The request mapper calls the traceability mapper for each entry, so nested entries get the
 * same defaults as standalone ones.
 */
@file:JvmName("CashRegisterRequestApoloModelKt")

package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.core.extensions.dateCompleteToMillis
import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.cashregister.CashRegisterRequestResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.cashregister.GetCashRegisterTraceabilityResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.cashregister.RequestSupportCasherReasonResponse

/**
 * Because traceability is sorted ascending by createdAtMillis, getActiveTraceability on the result
 * picks the oldest active entry when several are active. sortedBy is stable, so entries with equal
 * millis keep their response order.
 */
fun CashRegisterRequestResponse.toCashRegisterRequestApoloModel(): CashRegisterRequestApoloModel {
    return CashRegisterRequestApoloModel(
        id = id.orZero(),
        createdAtMillis = createdAt.dateCompleteToMillis(0L),
        id360 = id360.orZero(),
        branchId = branchId.orEmpty(),
        activeStatusId = activeStatusId.orZero(),
        // Oldest traceability entry first
        traceability = traceability.orEmpty()
            .map { it.toCashRegisterTraceabilityApoloModel() }
            .sortedBy { it.createdAtMillis }
    )
}

/**
 * isActive is passed straight through, so the response field is already a non-null Boolean.
 */
fun GetCashRegisterTraceabilityResponse.toCashRegisterTraceabilityApoloModel(): CashRegisterTraceabilityApoloModel {
    return CashRegisterTraceabilityApoloModel(
        id = id.orZero(),
        requestId = requestId.orZero(),
        id360 = id360.orZero(),
        statusId = statusId.orZero(),
        isActive = isActive,
        createdAtMillis = createdAt.dateCompleteToMillis(0L)
    )
}

/**
 * Copies all three fields unchanged, with no fallback values, unlike the other mappers here.
 */
fun RequestSupportCasherReasonResponse.toCheckoutSupportReasonApoloModel(): CheckoutSupportReasonApoloModel {
    return CheckoutSupportReasonApoloModel(
        id = id,
        reason = reason,
        isActive = isActive
    )
}
