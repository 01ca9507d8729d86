/*
 * Holds one overtime request as a flat record in which every field is nullable and defaults to
 * null, so mappers and sample builders can fill in any subset by name. It groups fields for the
 * collaborator, the requester and the authorizer, along with hours, dates, status, reason and
 * device data, and toRequestItemData reads only part of them.
 */
package com.global.imac.global360.domain.models.overtime.overtime

/**
 * The authorizer name fields are typed Any? while the matching requester and collaborator fields
 * are String?, so readers must not assume they hold text; id is an Int, while id360 and all
 * payroll numbers are Long.
 */
data class OverTimeRequestModel(
    val secondLastName: String? = null,
    val authorizerSecondLastName: Any? = null,
    val requesterSecondLastName: String? = null,
    val lastName: String? = null,
    val authorizerLastName: Any? = null,
    val requesterLastName: String? = null,
    val totalHours: Int? = null,
    val createdAt: String? = null,
    val status: String? = null,
    val date: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val branch: String? = null,
    val id: Int? = null,
    val id360: Long? = null,
    val reasonId: Int? = null,
    val reason: String? = null,
    val firstName: String? = null,
    val authorizerName: Any? = null,
    val requesterName: String? = null,
    val payrollNumber: Long? = null,
    val payrollNumberAuthorizer: Long? = null,
    val payrollNumberRequester: Long? = null,
    val otherReason: String? = null,
    val os: String? = null,
    val timezone: String? = null,
    /**
     * Work-break items carry no project; the mapper sets this to null.
     */
    val projectId: Int? = null,
    /**
     * Fields of the sample records that OverTimeHistoricalUseCase returns when the history
     * request fails; the server mappers leave them null.
     */
    val leader: String? = null,
    val supervisor: String? = null,
    val brandManager: String? = null,
    val teamLeader: String? = null,
    val zoneSupervisor: String? = null,
    val requestLeader: String? = null,
    val numberOfHours: Int? = null,
    val createDate: String? = null,
    val requestState: String? = null,
    val requestDate: String? = null,
    val shift: String? = null,
    val location: String? = null
)
