/*
 * Renders one lazy-list row as a status item built from the element at the given index.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class SemaforoItemContent(
    private val items: List<Any?>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The element must be a Pair of String and Color; any other element fails the cast.
        val item = items[index] as Pair<String, Color>
        // The Color goes first and the String second, the reverse of their order in the pair.
        SemaforoActivityStatusItem(item.second, item.first)
    }

}
