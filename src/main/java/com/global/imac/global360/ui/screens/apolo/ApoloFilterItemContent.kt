/*
 * Draws the FilterItem for one filter status in a lazy list, with 8 dp of end padding and wired to
 * onFilterSelected.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.global.imac.global360.domain.models.apolo.activity.ActivityFilterStatus

class ApoloFilterItemContent(
    private val items: List<Any?>,
    private val onFilterSelected: (ActivityFilterStatus) -> Unit
) {
    /**
     * The item at index must be an ActivityFilterStatus, or the cast throws ClassCastException.
     */
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) = FilterItem(
            modifier = Modifier.padding(
                end = 8.dp
            ),
            status = items[index] as ActivityFilterStatus,
            onFilterSelected = onFilterSelected
        )
}
