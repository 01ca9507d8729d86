/*
 * Renders one camera entry in a lazy list. invoke fetches the video model at the given index and
 * hands it to BranchCameraItem at full width with 8 dp padding. Both callbacks are forwarded
 * unchanged.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.global.imac.global360.domain.models.analytics.DetailBranchModel

private class CameraItemContent(
    private val items: List<DetailBranchModel.DetailBranchVideoModel>,
    private val onSelectedCameraItem: (DetailBranchModel.DetailBranchVideoModel) -> Unit,
    private val onHistoricalCheckout: (DetailBranchModel.DetailBranchVideoModel) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie in 0 until items.size; any other value throws IndexOutOfBoundsException.
        val item = items[index]
        with(scope) {
            // Unlike the alert row, the callbacks go through as received, not wrapped in remember.
            BranchCameraItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                item = item,
                onSelectedCameraItem = onSelectedCameraItem,
                onHistoricalCheckout = onHistoricalCheckout
            )
        }
    }
}
