/*
 * Names each kind of PGC tile or detail request; getTypeFilterByKpiType maps these to activity
 * filters, sending INDICATORS, TURNS and NO_ACTION to TotalActivities.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

enum class PgcKpiType {
    TOTAL_ACTIVITIES,
    ASSIGNED,
    NOT_ASSIGNED,
    ADVANCE_TOTAL,
    ACTIVITIES_TYPE_EXPIRATIONS,
    ACTIVITIES_TYPE_PRICE_CHANGE,
    ACTIVITIES_TYPE_STOCKING,
    ACTIVITIES_TYPE_SHELF_CLEANING,
    ACTIVITIES_APPROVED,
    ACTIVITIES_DECLINED,
    ACTIVITIES_COMPLETED,
    ACTIVITIES_STARTED,
    COLLABORATOR,
    INDICATORS,
    TURNS,
    NO_ACTION
}
