/*
 * Holds the evidence screen state as one immutable value whose defaults give an idle, empty state
 * with no message.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.domain.models.work.poc.SubActivityModel
import java.util.Date

/**
 * currentDate is taken when an instance is built, and copy() keeps it unless a new date is passed.
 */
data class PgcEvidenceState(
    val isLoading: Boolean = false,
    val subActivity: SubActivityModel? = null,
    val typeMessageContext: TypeMessageContext = TypeMessageContext.None,
    val currentEvidenceLocalId: Long? = null,
    val currentDate: Date = Date(),
)
