/*
 * Decline screen state, starting idle: not loading and no message shown.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext

data class PgcDeclineViewState(
    val isLoading: Boolean = false,
    val typeMessageContext: TypeMessageContext = TypeMessageContext.None,
)
