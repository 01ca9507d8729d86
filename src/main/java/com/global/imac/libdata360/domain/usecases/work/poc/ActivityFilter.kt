/*
 * Turns a single calendar day plus one selection rule into two matching things: a remote query
 * request and an in-memory filter over locally stored activities. The caller picks a subclass,
 * sends the result of buildRequest to the remote source, and passes stored
 * activity-with-traceability relations through filter, which keeps the matching rows and maps each
 * one to a CollaboratorActivityModel. Both methods read the same base fields: the date range built
 * at construction, the time zone id and the traceability flag. Neither method changes state, so
 * they can be called in any order and any number of times.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.core.extensions.toYearMonthDayString
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorActivityWithTraceabilityRelation
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ActivityFiltersRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.DateRangeRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivityFromCollaboratorRequest
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.toCollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import java.util.Date
import java.util.TimeZone

/**
 * Each subclass here passes only a date to this constructor, so traceability is always true and
 * timeZone is the device default time zone id, read once when the filter object is created.
 */
sealed class ActivityFilter(val date: Date, val traceability: Boolean = true, val timeZone: String = TimeZone.getDefault().id) {
    /**
     * The start and end of the range are the same formatted day, so the request covers exactly one
     * day. It is built once per instance, and subclasses use copy to add one extra criterion,
     * which leaves this base value unchanged.
     */
    val activityFilter = ActivityFiltersRequest(
        dateRangeFilter = DateRangeRequest(date.toYearMonthDayString(), date.toYearMonthDayString())
    )

    /**
     * Builds the remote request: the shared time zone, the day range plus any subclass criterion,
     * and the traceability flag.
     */
    abstract fun buildRequest(): GetActivityFromCollaboratorRequest

    /**
     * Applies the same selection locally and maps the kept rows to domain models; an empty input
     * gives an empty list.
     */
    abstract fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel>

    /**
     * As a data class, equality and hashing use only id360 and dateSearch, and dateSearch is the
     * date passed up to the base class.
     */
    data class ByCollaborator(
        val id360: Long,
        val dateSearch: Date
    ) : ActivityFilter(dateSearch) {

        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            // The collaborator filter expects strings, so the numeric id is sent as its decimal
            // text, for example 1234 becomes "1234".
            return GetActivityFromCollaboratorRequest(
                timeZone = timeZone,
                activityFilter = activityFilter.copy(collaborators360Filter = listOf(id360.toString())),
                traceability = traceability
            )
        }

        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities.filter {
                // Locally the id is compared as a number, with no string conversion.
                it.activity.id360 == id360
            }.map { it.toCollaboratorActivityModel() }
        }
    }

    /**
     * Keeps only activities in the Approved state, both in the request's state filter and in the
     * local check.
     */
    class Approved(date: Date) : ActivityFilter(date) {
        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timeZone = timeZone,
                activityFilter = activityFilter.copy(stateIdsFilter = listOf(ActivityStatusCatalog.Approved.id)),
                traceability = traceability
            )
        }

        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities.filter {
                // stateId is converted with toLong so it can be compared with the catalog id.
                it.activity.stateId.toLong() == ActivityStatusCatalog.Approved.id
            }.map { it.toCollaboratorActivityModel() }
        }
    }

    /**
     * The request adds no assignment criterion and sends only the day range, so narrowing to
     * assigned activities happens only in filter.
     */
    class Assigned(date: Date) : ActivityFilter(date) {
        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timeZone = timeZone,
                activityFilter = activityFilter,
                traceability = traceability
            )
        }

        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities.filter {
                // Only rows whose assignmentOrigin is exactly the empty string are kept; any other
                // value, including whitespace, is dropped.
                it.activity.assignmentOrigin == ""
            }.map { it.toCollaboratorActivityModel() }
        }
    }

    /**
     * Same pattern as Approved, using the Completed state id.
     */
    class Completed(date: Date) : ActivityFilter(date) {
        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timeZone = timeZone,
                activityFilter = activityFilter.copy(stateIdsFilter = listOf(ActivityStatusCatalog.Completed.id)),
                traceability = traceability
            )
        }

        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities.filter {
                it.activity.stateId.toLong() == ActivityStatusCatalog.Completed.id
            }.map { it.toCollaboratorActivityModel() }
        }
    }

    /**
     * Same pattern as Approved, using the Declined state id.
     */
    class Declined(date: Date) : ActivityFilter(date) {
        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timeZone = timeZone,
                activityFilter = activityFilter.copy(stateIdsFilter = listOf(ActivityStatusCatalog.Declined.id)),
                traceability = traceability
            )
        }

        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities.filter {
                it.activity.stateId.toLong() == ActivityStatusCatalog.Declined.id
            }.map { it.toCollaboratorActivityModel() }
        }
    }

    /**
     * The request's type filter value 4 and the local check against 4L must stay equal, or remote
     * and local results will differ.
     */
    class ExpirationsType(date: Date) : ActivityFilter(date) {
        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timeZone = timeZone,
                activityFilter = activityFilter.copy(typeFilters = listOf(4)),
                traceability = traceability
            )
        }

        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities.filter {
                it.activity.activityTypeId == 4L
            }.map { it.toCollaboratorActivityModel() }
        }
    }

    /**
     * The request asks for assignment origin 2, while the local check keeps any row with a
     * non-empty assignmentOrigin, whatever its value.
     */
    class NotAssigned(date: Date) : ActivityFilter(date) {
        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timeZone = timeZone,
                activityFilter = activityFilter.copy(assignmentOriginsFilter = listOf(2)),
                traceability = traceability
            )
        }

        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities.filter {
                it.activity.assignmentOrigin != ""
            }.map { it.toCollaboratorActivityModel() }
        }
    }

    /**
     * Type id 3 is used both in the request and in the local check.
     */
    class PriceChangeType(date: Date) : ActivityFilter(date) {
        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timeZone = timeZone,
                activityFilter = activityFilter.copy(typeFilters = listOf(3)),
                traceability = traceability
            )
        }

        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities.filter {
                it.activity.activityTypeId == 3L
            }.map { it.toCollaboratorActivityModel() }
        }
    }

    /**
     * Type id 2 is used both in the request and in the local check.
     */
    class RestockingType(date: Date) : ActivityFilter(date) {
        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timeZone = timeZone,
                activityFilter = activityFilter.copy(typeFilters = listOf(2)),
                traceability = traceability
            )
        }

        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities.filter {
                it.activity.activityTypeId == 2L
            }.map { it.toCollaboratorActivityModel() }
        }
    }

    /**
     * Type id 1 is used both in the request and in the local check.
     */
    class ShelfCleaningType(date: Date) : ActivityFilter(date) {
        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timeZone = timeZone,
                activityFilter = activityFilter.copy(typeFilters = listOf(1)),
                traceability = traceability
            )
        }

        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities.filter {
                it.activity.activityTypeId == 1L
            }.map { it.toCollaboratorActivityModel() }
        }
    }

    /**
     * Same pattern as Approved, using the Started state id.
     */
    class Started(date: Date) : ActivityFilter(date) {
        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timeZone = timeZone,
                activityFilter = activityFilter.copy(stateIdsFilter = listOf(ActivityStatusCatalog.Started.id)),
                traceability = traceability
            )
        }

        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities.filter {
                it.activity.stateId.toLong() == ActivityStatusCatalog.Started.id
            }.map { it.toCollaboratorActivityModel() }
        }
    }

    /**
     * Adds no criterion beyond the day range, so the request asks for every activity on that day.
     */
    class TotalActivities(date: Date) : ActivityFilter(date) {
        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timeZone = timeZone,
                activityFilter = activityFilter,
                traceability = traceability
            )
        }

        /**
         * Every row is mapped and nothing is removed, so the output has the same size and order as
         * the input.
         */
        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities.map { it.toCollaboratorActivityModel() }
        }
    }

    class TotalProgress(date: Date) : ActivityFilter(date) {
        /**
         * One list feeds both the request and the local check, which keeps them in step. For
         * example, a row whose stateId equals Declined.id is kept, and one equal to Started.id is
         * dropped.
         */
        val status = listOf(
            ActivityStatusCatalog.Completed.id,
            ActivityStatusCatalog.Declined.id,
            ActivityStatusCatalog.Approved.id
        )

        override fun buildRequest(): GetActivityFromCollaboratorRequest {
            return GetActivityFromCollaboratorRequest(
                timeZone = timeZone,
                activityFilter = activityFilter.copy(stateIdsFilter = status),
                traceability = traceability
            )
        }

        override fun filter(activities: List<CollaboratorActivityWithTraceabilityRelation>): List<CollaboratorActivityModel> {
            return activities.filter {
                // contains compares the Long form of stateId with the catalog ids; the order of
                // entries in the list does not affect the result.
                status.contains(it.activity.stateId.toLong())
            }.map { it.toCollaboratorActivityModel() }
        }
    }
}
