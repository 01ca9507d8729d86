/*
 * Serializable data class holding a title, a PgcKpiType and an optional id360 that defaults to
 * null.
 */
package com.global.imac.global360.core.navigation.work

import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcKpiType

import kotlinx.serialization.Serializable

@Serializable
data class PgcDetail(
  val title: String,
  val kpiType: PgcKpiType,
  val id360: Long? = null,
)
