/*
 * Renders one lazy-list row as an activity chip built from the element at the given index.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class CollaboratorCardItemContent(
    private val items: List<Any?>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The element must be a Pair of a String and a list of ActivityModel; any other element
        // fails the cast.
        val item = items[index] as Pair<String, List<ActivityModel>>
        ActivityChip(item.first, item.second)
    }

}
