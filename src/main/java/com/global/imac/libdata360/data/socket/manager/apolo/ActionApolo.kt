/*
 * Defines the closed set of socket actions. Each action is a data class carrying ids, plus a
 * branch string for cash-register support, so a `when` over ActionApolo needs no else branch.
 */
package com.global.imac.libdata360.data.socket.manager.apolo

sealed class ActionApolo {

    data class NewActivity(
        val activityId: Long,
    ) : ActionApolo()

    data class ActivityStateChanged(
        val activityId: Long,
        val statusId: Long,
    ) : ActionApolo()

    data class SubactivityStateChanged(
        val subactivityId: Long,
        val activityId: Long,
        val statusId: Long,
    ) : ActionApolo()

    /**
     * One approval may cover several evidence ids, and an empty list is not rejected here.
     */
    data class EvidenceApproved(
        val evidenceIds: List<Long>,
    ) : ActionApolo()

    data class CashRegisterSupportRequested(
        val requestId: Long,
        val requesterId360: Long,
        val branchId: String
    ) : ActionApolo()

}
