/*
 * Turns the boss and collaborator KPI models into what the PGC evaluator screens show: computed
 * names and progress for a collaborator, the ordered tile list of a boss dashboard, per-type
 * status counts, and detail rows. A tile's PgcKpiType goes through getTypeFilterByKpiType to
 * choose an ActivityFilter for a given date. The same type decides, through requiredCollaborator,
 * whether detail rows carry a collaborator. The extension properties hold no state, and each read
 * recomputes from the model.
 */
@file:JvmName("PgcExtensionsKt")

package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.Loop
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.ui.graphics.Color

import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityKpiModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel
import com.global.imac.libdata360.domain.models.work.poc.KpiBossModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.domain.usecases.work.poc.ActivityFilter

import java.util.Date

/**
 * Joins the three name parts with single spaces, and no part is trimmed or skipped.
 */
internal val CollaboratorModel.fullName: String
    get() = "$firstName $middleName $lastName"

internal val CollaboratorActivityKpiModel.fullName: String
    get() = "$firstName $middleName $lastName"

/**
 * Recomputed on every read through calculateCollaboratorProgress, so it follows the current
 * activityTypes.
 */
internal val CollaboratorActivityKpiModel.totalProgress: Float
    get() = calculateCollaboratorProgress()

/**
 * Recomputed on every read, and counts only entries whose status is exactly Completed.
 */
internal val CollaboratorActivityKpiModel.activitiesPendingApproval: Int
    get() = calculateActivitiesPendingApproval()

/**
 * Each read rebuilds the whole list through buildPgcCollaboratorActivitiesIndicators.
 */
internal val CollaboratorActivityKpiModel.pgcCollaboratorActivitiesIndicators: List<Pair<String, List<Pair<Int, ActivityStatusCatalog>>>>
    get() = buildPgcCollaboratorActivitiesIndicators()

/**
 * Builds a fixed list of 20 entries: 4 Header rows, each followed by its tiles, rendered in this
 * order. Only Sin Asignar, the four activity-type tiles, the four result tiles and the two "Ver"
 * tiles carry a type other than NO_ACTION, and the last two always show a count of 0f. The
 * progress tiles pair priority3 with Surtir, priority2 with Colocar precio, priority4 with
 * Caducidades and priority1 with Limpieza, so keep those pairings if the list is reordered.
 */
internal fun KpiBossModel.indicators(): List<KpiIndicator> =
    listOf(
        KpiIndicator.Header("Empleados"),
        KpiIndicator.Indicator(
            "Colaboradores", actionText = "", icon = Icons.Default.Person, iconColor = Color(0xFFE67E22),
            count = totalCollaborators.toFloat(),
            pocKpiType = PgcKpiType.NO_ACTION
        ),
        KpiIndicator.Indicator(
            "En Jornada", actionText = "", icon = Icons.Default.WbSunny, iconColor = Color(0xFF2ECC71),
            count = collaboratorsInWorkingDay.toFloat(),
            pocKpiType = PgcKpiType.NO_ACTION
        ),
        KpiIndicator.Header("Tareas"),
        KpiIndicator.Indicator(
            "Total Tareas", actionText = "", icon = Icons.AutoMirrored.Filled.List, iconColor = Color(0xFF3498DB),
            count = totalTasks.toFloat(),
            pocKpiType = PgcKpiType.NO_ACTION
        ),
        KpiIndicator.Indicator(
            "Asignadas", actionText = "", icon = Icons.Default.PersonAdd, iconColor = Color(0xFF9B59B6),
            count = assignedTasks.toFloat(),
            pocKpiType = PgcKpiType.NO_ACTION
        ),
        KpiIndicator.Indicator(
            "Sin Asignar",
            actionText = "",
            icon = Icons.Default.ErrorOutline,
            iconColor = Color.Gray,
            count = unassignedTasks.toFloat(),
            pocKpiType = PgcKpiType.NOT_ASSIGNED
        ),
        KpiIndicator.Indicator(
            "Avance Total", actionText = "", icon = Icons.AutoMirrored.Filled.TrendingUp,
            iconColor = Color(0xFFE67E22),
            count = totalProgress.toFloat(),
            pocKpiType = PgcKpiType.NO_ACTION,
            showPercent = true
        ),
        KpiIndicator.Header("Tareas por realizar"),
        KpiIndicator.Indicator(
            "Surtir", actionText = "", icon = Icons.Default.ShoppingCart, iconColor = Color(0xFFEA3D57),
            count = priority3Progress.toFloat(),
            pocKpiType = PgcKpiType.ACTIVITIES_TYPE_STOCKING,
            showPercent = true
        ),
        KpiIndicator.Indicator(
            "Colocar precio", actionText = "", icon = Icons.Default.LocalOffer, iconColor = Color(0xFFEF6221),
            count = priority2Progress.toFloat(),
            pocKpiType = PgcKpiType.ACTIVITIES_TYPE_PRICE_CHANGE,
            showPercent = true
        ),
        KpiIndicator.Indicator(
            "Caducidades", actionText = "", icon = Icons.Default.CalendarMonth, iconColor = Color(0xFFF6BF39),
            count = priority4Progress.toFloat(),
            pocKpiType = PgcKpiType.ACTIVITIES_TYPE_EXPIRATIONS,
            showPercent = true
        ),
        KpiIndicator.Indicator(
            "Limpieza", actionText = "", icon = Icons.Default.AutoAwesome, iconColor = Color(0xFF2ECC71),
            count = priority1Progress.toFloat(),
            pocKpiType = PgcKpiType.ACTIVITIES_TYPE_SHELF_CLEANING,
            showPercent = true
        ),
        KpiIndicator.Header("Resultados"),
        KpiIndicator.Indicator(
            "Aprobadas", actionText = "", icon = Icons.Default.CheckCircle, iconColor = Color(0xFF2ECC36),
            count = approvedActivities.toFloat(),
            pocKpiType = PgcKpiType.ACTIVITIES_APPROVED
        ),
        KpiIndicator.Indicator(
            "Rechazadas", actionText = "", icon = Icons.Default.Cancel, iconColor = Color(0xFFCC2E2E),
            count = rejectedActivities.toFloat(),
            pocKpiType = PgcKpiType.ACTIVITIES_DECLINED
        ),
        KpiIndicator.Indicator(
            "Tareas Finalizadas",
            actionText = "",
            icon = Icons.Default.DoneAll,
            iconColor = Color(0xFFCC722E),
            count = finishedTask.toFloat(),
            pocKpiType = PgcKpiType.ACTIVITIES_COMPLETED
        ),
        KpiIndicator.Indicator(
            "Tareas en progreso",
            actionText = "",
            icon = Icons.Default.Loop,
            iconColor = Color(0xFF2E8DCC),
            count = progressTask.toFloat(),
            pocKpiType = PgcKpiType.ACTIVITIES_STARTED
        ),
        KpiIndicator.Indicator(
            "Indicadores",
            actionText = "Ver",
            icon = Icons.Default.DoneAll,
            iconColor = Color(0xFF2E8DCC),
            count = 0f,
            pocKpiType = PgcKpiType.INDICATORS
        ),
        KpiIndicator.Indicator(
            "Turnos",
            actionText = "Ver",
            icon = Icons.Default.Loop,
            iconColor = Color(0xFFCC722E),
            count = 0f,
            pocKpiType = PgcKpiType.TURNS
        )
    )

/**
 * Gives the percentage of tasks whose status is Completed, Approved or Declined, summing each
 * entry's total across all activity types. Example: Completed 2, Approved 3, Declined 1 and
 * Started 4 give 6 / 10 * 100 = 60f.
 */
internal fun CollaboratorActivityKpiModel.calculateCollaboratorProgress(): Float {
    val activities = activityTypes.flatMap { it.activities }
    val totalTasks = activities.sumOf { it.total }
    val completedTask = activities.sumOf {
        when (it.activityStatusCatalog) {
            ActivityStatusCatalog.Completed,
            ActivityStatusCatalog.Approved,
            ActivityStatusCatalog.Declined -> it.total

            else -> 0
        }
    }
    // An empty or all-zero list returns 0f instead of dividing 0f by 0, which would give NaN.
    return if (totalTasks > 0) {
        (completedTask.toFloat() / totalTasks) * 100
    } else {
        0f
    }
}

/**
 * Sums totals only for entries whose status is exactly Completed, so Approved and Declined entries
 * are left out. For example, Completed 2 and Approved 3 yield 2.
 */
internal fun CollaboratorActivityKpiModel.calculateActivitiesPendingApproval(): Int =
    activityTypes
        .flatMap { it.activities }
        .sumOf { status -> if (status.activityStatusCatalog == ActivityStatusCatalog.Completed) status.total else 0 }

/**
 * Produces one pair for each entry of countStatus(): the key's activityType and that type's
 * non-zero statuses, each flipped to (count, status). A type whose counts are all zero still
 * appears, with an empty list.
 */
internal fun CollaboratorActivityKpiModel.buildPgcCollaboratorActivitiesIndicators(): List<Pair<String, List<Pair<Int, ActivityStatusCatalog>>>> =
    countStatus().map { activityTypeToPairCountByStatus ->
        val activityType = activityTypeToPairCountByStatus.key.activityType
        val statusToCount = activityTypeToPairCountByStatus.value
        // Dropping zeros keeps empty statuses out of the row, so {Started=0, Completed=3} becomes
        // [(3, Completed)].
        val statusToCountNotZero = statusToCount.filter { it.value != 0 }
        val pairCountByStatusList =
            statusToCountNotZero.map { Pair(it.value, it.key) }
        Pair(activityType, pairCountByStatusList)
    }

/**
 * Maps a tile's type to the query filter for the given date, and the date is passed through
 * unchanged. INDICATORS, TURNS and NO_ACTION reach the else branch and get TotalActivities.
 */
internal fun getTypeFilterByKpiType(kpiType: PgcKpiType, date: Date, id360: Long?): ActivityFilter =
    when (kpiType) {
        PgcKpiType.TOTAL_ACTIVITIES -> ActivityFilter.TotalActivities(date)
        PgcKpiType.ASSIGNED -> ActivityFilter.Assigned(date)
        PgcKpiType.NOT_ASSIGNED -> ActivityFilter.NotAssigned(date)
        PgcKpiType.ADVANCE_TOTAL -> ActivityFilter.TotalProgress(date)
        PgcKpiType.ACTIVITIES_TYPE_EXPIRATIONS -> ActivityFilter.ExpirationsType(date)
        PgcKpiType.ACTIVITIES_TYPE_PRICE_CHANGE -> ActivityFilter.PriceChangeType(date)
        PgcKpiType.ACTIVITIES_TYPE_STOCKING -> ActivityFilter.RestockingType(date)
        PgcKpiType.ACTIVITIES_TYPE_SHELF_CLEANING -> ActivityFilter.ShelfCleaningType(date)
        PgcKpiType.ACTIVITIES_APPROVED -> ActivityFilter.Approved(date)
        PgcKpiType.ACTIVITIES_DECLINED -> ActivityFilter.Declined(date)
        PgcKpiType.ACTIVITIES_COMPLETED -> ActivityFilter.Completed(date)
        PgcKpiType.ACTIVITIES_STARTED -> ActivityFilter.Started(date)
        // id360 is read only here, and a null id becomes ByCollaborator(0L, date) rather than
        // failing.
        PgcKpiType.COLLABORATOR -> ActivityFilter.ByCollaborator(id360 ?: 0L, date)
        else -> ActivityFilter.TotalActivities(date)
    }

/**
 * Returns the receiver for every type except NO_ACTION and COLLABORATOR, which get null, so their
 * detail rows carry no collaborator.
 */
private fun CollaboratorModel.requiredCollaborator(kpiType: PgcKpiType): CollaboratorModel? =
    when (kpiType) {
        PgcKpiType.NO_ACTION,
        PgcKpiType.COLLABORATOR -> null

        else -> this
    }

// Only the first activity item carries the collaborator
internal fun CollaboratorModel.toPgcDetailItemActivity(kpiType: PgcKpiType): List<PgcDetailItem.ActivityItem> =
    activities.mapIndexed { index, activity ->
        PgcDetailItem.ActivityItem(
            activity,
            collaboratorModel = if (index <= 0) requiredCollaborator(kpiType) else null
        )
    }
