/*
 * Turns an overtime request into the RequestItemData used for list display, filling missing names,
 * status and creation time with defaults.
 */
package com.global.imac.global360.domain.models.overtime.overtime

fun OverTimeRequestModel.toRequestItemData(): RequestItemData{
    // A null status becomes UNKNOWN.
    val status = this.status?.let { RequestItemData.RequestStatusType.fromString(it) } ?: RequestItemData.RequestStatusType.UNKNOWN
    // Missing parts become empty strings, so a record with no names yields a single space, not
    // null.
    val fullName= "${this.firstName ?: ""} ${this.lastName ?: ""}"
    val requesterFullName= "${this.requesterName ?: ""} ${this.requesterLastName ?: ""}"
    val dateText= this.date
    val totalHours= this.totalHours?.toString()
    val createdAt= this.createdAt ?: ""
    // A period exists only when both ends are present; start "A" and end "B" give "A - B".
    val dateRange = if (this.startDate != null && this.endDate != null) {
        "${this.startDate} - ${this.endDate}"
    } else null
    return RequestItemData(
        status= status,
        collaborator = fullName,
        requester = requesterFullName,
        date = dateText,
        hours = totalHours,
        period = dateRange,
        motive = this.reason,
        branch= this.branch,
        requestTimestamp = createdAt,
    )
}
