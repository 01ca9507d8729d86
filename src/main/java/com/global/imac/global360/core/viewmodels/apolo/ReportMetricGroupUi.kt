/*
 * Display values for one metric group: counts of activities, price changes and validations, plus a
 * compliance percentage.
 */
package com.global.imac.global360.core.viewmodels.apolo

data class ReportMetricGroupUi(
    val title: String,
    val subtitle: String = "",
    val activitiesCount: Int,
    val priceChangesCount: Int,
    val requiredValidationsCount: Int,
    val approvedValidationsCount: Int,
    val rejectedValidationsCount: Int,
    val compliancePercentage: Double
)
