/*
 * Converts a GetKpisBossResponse into a KpiBossModel field by field, passing every response value
 * through orZero before it reaches the model.
 */
@file:JvmName("KpiBossModelKt")

package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetKpisBossResponse

/**
 * Field names match one to one between response and model; totalProgress and the four priority
 * progress fields are Double, the rest Int, so each orZero result must have that type.
 */
fun GetKpisBossResponse.toKpiBossModel() = KpiBossModel(
    totalCollaborators = totalCollaborators.orZero(),
    collaboratorsInWorkingDay = collaboratorsInWorkingDay.orZero(),
    totalTasks = totalTasks.orZero(),
    assignedTasks = assignedTasks.orZero(),
    unassignedTasks = unassignedTasks.orZero(),
    totalProgress = totalProgress.orZero(),
    priority1Progress = priority1Progress.orZero(),
    priority2Progress = priority2Progress.orZero(),
    priority3Progress = priority3Progress.orZero(),
    priority4Progress = priority4Progress.orZero(),
    approvedActivities = approvedActivities.orZero(),
    rejectedActivities = rejectedActivities.orZero(),
    collaboratorsWithAssignments = collaboratorsWithAssignments.orZero(),
    freeCollaborators = freeCollaborators.orZero(),
    finishedTask = finishedTask.orZero(),
    progressTask = progressTask.orZero()
)
