/*
 * Maps incoming signal code strings to enum entries, using Unknown as the fallback.
 */
package com.global.imac.libdata360.data.socket.manager.apolo

enum class ApoloSignalType(val code: String) {
    NewActivity("USER_ACTIVITIES_NEW"),
    ActivityStateChanged("USER_ACTIVITIES_CHANGE_STATE"),
    SubactivityStateChanged("USER_SUBACTIVITIES_CHANGE_STATE"),
    SubactivityApprovalEvidence("USER_SUBACTIVITIES_APPROVAL_EVIDENCE"),
    CashRegisterSupportRequested("CHARGE_CONTINGENCY_SUPPORT_REQUESTED"),
    Unknown("");

    companion object {
        /**
         * Scans entries in declaration order for an exact, case-sensitive match. A null or
         * unrecognised code yields Unknown, so callers never receive null.
         */
        fun getByCode(code: String?): ApoloSignalType =
            entries.firstOrNull {
                it.code == code
            } ?: Unknown
    }
}
