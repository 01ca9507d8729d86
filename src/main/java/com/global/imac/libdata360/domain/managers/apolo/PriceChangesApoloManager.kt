/*
 * Combines the generic Apolo activity operations, which Kotlin interface delegation forwards to
 * the injected manager, with calls specific to price changes. Each added method passes straight
 * through to a single use case or to the base manager, and the class keeps no state of its own.
 * The class enforces no call order: getMetrics does not consult canSeeMetrics, and assign does not
 * require getCollaborators to run first.
 */
package com.global.imac.libdata360.domain.managers.apolo

import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel
import com.global.imac.libdata360.domain.models.apolo.PriceChangeMetricsFilterApolo
import com.global.imac.libdata360.domain.models.apolo.PriceChangeReportApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityTypeApolo
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.apolo.ActivityControlApoloResult
import com.global.imac.libdata360.domain.usecases.apolo.AssignPriceChangeApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.CheckApoloRolesUseCase
import com.global.imac.libdata360.domain.usecases.apolo.GetPriceChangeMetricsApoloUseCase

import kotlinx.coroutines.flow.Flow

/**
 * Facade that exposes the Price Changes–specific Apolo capabilities: metrics report and
 * reassignment of price change assignment activities.
 *
 * It **delegates the base activity behaviour to the wrapped [activitiesApoloManager]**
 * through the generic [ActivitiesApoloManagerInterface] surface.
 */
class PriceChangesApoloManager(
    private val activitiesApoloManager: ActivitiesApoloManagerInterface,
    private val assignPriceChangeApoloUseCase: AssignPriceChangeApoloUseCase,
    private val getPriceChangeMetricsApoloUseCase: GetPriceChangeMetricsApoloUseCase,
    private val checkApoloRolesUseCase: CheckApoloRolesUseCase,
) : ActivitiesApoloManagerInterface by activitiesApoloManager {

    // ─── Price Changes — metrics ────────────────────────────────────────────

    suspend fun canSeeMetrics(): Boolean = checkApoloRolesUseCase.canSeePriceChangeMetrics()

    /**
     * Invokes the metrics use case with the caller's filter unchanged. It performs no role check
     * of its own, so any gating on canSeeMetrics has to happen before this call.
     */
    suspend fun getMetrics(filter: PriceChangeMetricsFilterApolo): Result<PriceChangeReportApoloModel> =
        getPriceChangeMetricsApoloUseCase(filter)

    // ─── Price Change Assignment activities — reassignment ──────────────────

    fun observeAssignmentActivities(): Flow<List<ActivityApoloModel>> =
        activitiesApoloManager.observeActivitiesByType(listOf(ActivityTypeApolo.PriceChangeAssignment.id))

    /**
     * Lists the collaborators for one assignment activity, using the same activityId that is later
     * passed to assign.
     */
    suspend fun getCollaborators(activityId: Long): Result<List<CollaboratorApoloModel>> =
        assignPriceChangeApoloUseCase.getCollaborators(activityId)

    /**
     * Unlike the other methods, this returns an ActivityControlApoloResult rather than a Result.
     */
    suspend fun assign(activityId: Long, collaboratorId360: String): ActivityControlApoloResult =
        assignPriceChangeApoloUseCase.assign(activityId, collaboratorId360)
}
