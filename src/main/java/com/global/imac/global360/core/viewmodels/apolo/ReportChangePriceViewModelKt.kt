package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.libdata360.domain.models.apolo.PriceChangeMetricApoloModel

/**
 * Copies the figures unchanged; only title and subtitle come from the caller, and subtitle may be
 * null.
 */
internal fun PriceChangeMetricApoloModel.toMetricGroupUi(
    title: String,
    subtitle: String?,
): ReportMetricGroupUi {
    return ReportMetricGroupUi(
        title = title,
        subtitle = subtitle,
        activities = activities,
        priceChanges = priceChanges,
        requiredValidations = requiredValidations,
        correctValidations = correctValidations,
        incorrectValidations = incorrectValidations,
        compliancePercentage = compliancePercentage,
    )
}
