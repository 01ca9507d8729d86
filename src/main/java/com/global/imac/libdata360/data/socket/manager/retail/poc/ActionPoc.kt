/*
 * Sealed set of actions that POC socket messages can carry, each wrapping its parsed data payload.
 * PocSocketManager builds one per recognised message, handles it, then emits it on actionPocFlow.
 */
package com.global.imac.libdata360.data.socket.manager.retail.poc

import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangeActivityStatusResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangePocWorkingDayResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangeSubActivityEvidenceStatusResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangeSubActivityStatusResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ReassignedActivityResponse

sealed class ActionPoc {
    /**
     * Covers both working-day codes: wasStarted is true for code 1 (WorkingDayStarted) and false
     * for code 4 (WorkingDayFinished).
     */
    data class ChangeWorkingDay(
        val changePocWorkingDayResponse: ChangePocWorkingDayResponse,
        val wasStarted: Boolean
    ): ActionPoc()

    data class ChangeStatusActivity(
        val changeActivityStatusResponse: ChangeActivityStatusResponse
    ): ActionPoc()

    data class ReassignedActivity(
        val reassignedActivityResponse: ReassignedActivityResponse
    ): ActionPoc()

    data class ChangeStatusSubActivity(
        val changeSubActivityStatusResponse: ChangeSubActivityStatusResponse
    ): ActionPoc()

    data class ChangeStatusEvidenceIA(
        val changeSubActivityEvidenceStatusResponse: ChangeSubActivityEvidenceStatusResponse
    ): ActionPoc()
}
