/*
 * Groups request rows by kind (overtime, work break or support day), with each variant wrapping
 * the same list of request items.
 */
package com.global.imac.global360.domain.models.overtime.overtime

sealed class OverTimeRequestType(open val data: List<RequestItemData>) {
    data class OverTime(override val data: List<RequestItemData>) : OverTimeRequestType(data)
    data class WorkBreak(override val data: List<RequestItemData>) : OverTimeRequestType(data)
    data class SupportDay(override val data: List<RequestItemData>) : OverTimeRequestType(data)
}
