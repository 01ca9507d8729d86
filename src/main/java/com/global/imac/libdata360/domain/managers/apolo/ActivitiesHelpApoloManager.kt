/*
 * Wraps an ActivitiesApoloManagerInterface and adds help-request operations to it. Kotlin class
 * delegation sends every interface call unchanged to the wrapped manager, because nothing is
 * overridden here. The added methods either limit activities to the help-request type or forward
 * to ActivityHelpApoloUseCase for request lookups, collaborators and replies.
 */
package com.global.imac.libdata360.domain.managers.apolo

import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.ActivityHelpRequestApoloModel
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityTypeApolo
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.apolo.ActivityControlApoloResult
import com.global.imac.libdata360.domain.usecases.apolo.ActivityHelpApoloUseCase
import kotlinx.coroutines.flow.Flow

class ActivitiesHelpApoloManager(
    private val activitiesApoloManager: ActivitiesApoloManagerInterface,
    private val activityHelpApoloUseCase: ActivityHelpApoloUseCase
) : ActivitiesApoloManagerInterface by activitiesApoloManager {

    /**
     * A one-element type list is passed, so only activities with the ActivityHelpRequest type id
     * are observed.
     */
    fun observeHelpRequestActivities(): Flow<List<ActivityApoloModel>> =
        activitiesApoloManager.observeActivitiesByType(listOf(ActivityTypeApolo.ActivityHelpRequest.id))

    fun observeRequest(activityId: Long): Flow<ActivityHelpRequestApoloModel?> =
        activityHelpApoloUseCase.observeRequestByActivityId(activityId)

    suspend fun getRequest(activityId: Long): ActivityHelpRequestApoloModel? =
        activityHelpApoloUseCase.getRequestByActivityId(activityId)

    suspend fun getCollaborators(activityId: Long): Result<List<CollaboratorApoloModel>> =
        activityHelpApoloUseCase.getCollaborators(activityId)

    suspend fun accept(activityId: Long, collaboratorsId360: List<String>): ActivityControlApoloResult =
        activityHelpApoloUseCase.reply(activityId, true, collaboratorsId360)

    /**
     * This sends false and passes no collaborator list, so that argument takes reply's own
     * default.
     */
    suspend fun reject(activityId: Long): ActivityControlApoloResult =
        activityHelpApoloUseCase.reply(activityId, false)
}
