/*
 * Maps the numeric process code of a POC socket message to an action kind; getByCode returns
 * Unknown for any unlisted code, such as 6.
 */
package com.global.imac.libdata360.data.socket.manager.retail.poc

internal enum class ActionPocType(val code: Int) {

    ChangeStatusActivity(code = 2),

    WorkingDayStarted(code = 1),

    WorkingDayFinished(code = 4),

    ReassignedActivity(code = 3),

    ChangeStatusSubActivity(code = 5),

    ResultAnalyticIA(code = 7),

    Unknown(code = -1);

    companion object {
        fun getByCode(code: Int): ActionPocType = entries.find { it.code == code } ?: Unknown
    }

}
