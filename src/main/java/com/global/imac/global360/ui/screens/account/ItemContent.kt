/*
 * Draws one lazy-list row: it takes the string at the given index, shows it through
 * NewFeatureAdded, then adds 12 dp of space below it.
 */
package com.global.imac.global360.ui.screens.account

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ItemContent(private val items:List<String>) {
    @Composable()
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // An index outside items throws IndexOutOfBoundsException, so the list's item count must
        // not exceed items.size.
        val item = items[index]
        NewFeatureAdded(item)
        Spacer(modifier = Modifier.height(12.dp))
    }
}
