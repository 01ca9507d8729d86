/*
 * Maps one metrics model to a report row; loadMetrics uses it for every branch, department and
 * collaborator group.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.libdata360.domain.models.apolo.PriceChangeMetricApoloModel

/**
 * Copies the figures unchanged; only title and subtitle come from the caller.
 */
internal fun PriceChangeMetricApoloModel.toMetricGroupUi(
    title: String,
    subtitle: String,
): ReportMetricGroupUi {
    // Renames two figures: correctValidations becomes approvedValidationsCount and
    // incorrectValidations becomes rejectedValidationsCount.
    return ReportMetricGroupUi(
        title = title,
        subtitle = subtitle,
        activitiesCount = activities,
        priceChangesCount = priceChanges,
        requiredValidationsCount = requiredValidations,
        approvedValidationsCount = correctValidations,
        rejectedValidationsCount = incorrectValidations,
        compliancePercentage = compliancePercentage,
    )
}
