/*
 * Groups three optional lists of request items, for overtime, work break and support day, into one
 * history result.
 */
package com.global.imac.global360.data.repository.claro360.responses.overtime.overtime

import com.global.imac.global360.data.repository.claro360.responses.overtime.supportdays.SupportDayRequestsItemResponse
import com.global.imac.global360.data.repository.claro360.responses.overtime.workbreak.WorkBreakRequestsItemResponse

/**
 * With no SerializedName here, Gson matches the property names themselves. A missing key leaves
 * that list null, not empty.
 */
data class OverTimeHistoryResponse(
        val overtime: List<OverTimeRequestsItemResponse>? = null,
        val workBreak: List<WorkBreakRequestsItemResponse>? = null,
        val supportDay: List<SupportDayRequestsItemResponse>? = null
)
