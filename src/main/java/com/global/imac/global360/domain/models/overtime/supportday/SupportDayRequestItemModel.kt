/*
 * Holds one support-day request item as an immutable value with no behavior; every property is
 * nullable and defaults to null, so an instance can be built from any subset of fields.
 */
package com.global.imac.global360.domain.models.overtime.supportday

/**
 * Generated equality and copy cover every property; the authorizer name properties are typed Any?,
 * so callers must check their type before treating them as text.
 */
data class SupportDayRequestItemModel(
    val lastSecondName: String? = null,
    val authorizerLastSecondName: Any? = null,
    val requesterLastSecondName: String? = null,
    val lastName: String? = null,
    val authorizerLastName: Any? = null,
    val requesterLastName: String? = null,
    val createdAt: String? = null,
    val status: String? = null,
    val endDate: String? = null,
    val startDate: String? = null,
    val id: Int? = null,
    val id360: Long? = null,
    val stateId: Int? = null,
    val reasonId: Int? = null,
    val firstName: String? = null,
    val authorizerName: Any? = null,
    val requesterName: String? = null,
    val payrollNumber: Long? = null,
    val payrollNumberAuthorizer: Long? = null,
    val payrollNumberRequester: Long? = null,
    val otherReason: String? = null,
    val os: String? = null,
    val branch: String? = null,
    val timezone: String? = null,
    val serviceType: Int? = null
)
