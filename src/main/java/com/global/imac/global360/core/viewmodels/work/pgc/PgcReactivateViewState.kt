/*
 * Holds the reactivation screen's state: a loading flag and a message, which default to idle with
 * none.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext

data class PgcReactivateViewState(
    val isLoading: Boolean = false,
    val typeMessageContext: TypeMessageContext = TypeMessageContext.None
)
