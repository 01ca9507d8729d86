/*
 * Turns a flat list of activities into UI groups, one per activity type id, with each group's
 * activities listed newest status first. The groups are ordered by how many activities they hold.
 */
@file:JvmName("ReportCollaboratorsViewModelKt")

package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel

internal fun List<ActivityApoloModel>.toGroupedByTypeUi(): List<ReportCollaboratorActivityTypeUi> {
    // groupBy keeps the order in which type ids are first seen; an empty list gives an empty
    // result.
    return groupBy { it.activityTypeId }
        .map { (_, items) ->
            val firstItem = items.first()
            ReportCollaboratorActivityTypeUi(
                activityTypeId = firstItem.activityTypeId,
                activityTypeName = firstItem.activityType,
                activities = items
                    .sortedByDescending { it.statusAtMillis }
                    .map { activity ->
                        ReportCollaboratorActivityUi(
                            id = activity.id,
                            collaboratorName = activity.userFullName.ifBlank { "Sin nombre" },
                            collaboratorIdLabel = "ID: ${activity.id360}",
                            activityType = activity.activityType,
                            status = activity.status,
                            statusText = activity.statusText.ifBlank { activity.status.status },
                            dateMillis = activity.statusAtMillis,
                            subactivitiesCount = activity.subactivitiesCount,
                        )
                    }
            )
        }
        .sortedWith(
            compareByDescending<ReportCollaboratorActivityTypeUi> { it.activities.size }
                .thenBy { it.activityTypeName }
        )
}
