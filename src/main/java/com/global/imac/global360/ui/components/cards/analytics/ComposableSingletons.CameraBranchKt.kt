/*
 * Holds one stored composable lambda that draws CameraBranch at full width, fed with the first
 * camerasTest entry.
 */
package com.global.imac.global360.ui.components.cards.analytics

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.global.imac.global360.domain.models.analytics.camerasTest

internal object ComposableSingletonsCameraBranchKt {
    /**
     * Indexing camerasTest[0] requires that list to hold at least one item.
     */
    internal val previewContent: @Composable () -> Unit = {
        CameraBranch(Modifier.fillMaxWidth(), camerasTest[0])
    }

}
