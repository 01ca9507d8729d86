/*
 * Holds boss-level KPI figures: collaborator and task counts, an overall progress value, four
 * per-priority progress values, and counts of approved and rejected activities.
 */
package com.global.imac.libdata360.domain.models.work.poc

data class KpiBossModel(
    val totalCollaborators: Int,
    val collaboratorsInWorkingDay: Int,
    val totalTasks: Int,
    val assignedTasks: Int,
    val unassignedTasks: Int,
    val totalProgress: Double,
    val priority1Progress: Double,
    val priority2Progress: Double,
    val priority3Progress: Double,
    val priority4Progress: Double,
    val approvedActivities: Int,
    val rejectedActivities: Int,
    val collaboratorsWithAssignments: Int,
    val freeCollaborators: Int,
    val finishedTask: Int,
    val progressTask:Int
)
