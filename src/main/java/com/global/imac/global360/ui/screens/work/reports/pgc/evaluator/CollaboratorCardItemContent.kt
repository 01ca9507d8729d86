package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class CollaboratorCardItemContent(
    private val items: List<Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Every entry must be a label paired with its activities; any other item type fails this
        // cast.
        val item = items[index] as Pair<String, List<ActivityModel>>
        ActivityChip(item.first, item.second)
    }

}
