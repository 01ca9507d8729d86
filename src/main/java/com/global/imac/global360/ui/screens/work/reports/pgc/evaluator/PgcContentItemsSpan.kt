/*
 * Gives a grid cell's span for an index by passing the span scope and the element at that index to
 * the supplied span function.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class PgcContentItemsSpan(
    private val span: Function2<LazyGridItemSpanScope, Any?, GridItemSpan>,
    private val items: List<Any?>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {

    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan {
        return span.invoke(scope, items[index])
    }

}
