/*
 * Turns a list index into a key by applying key to the camera video model at that index, which
 * must be within items.
 */
package com.global.imac.global360.ui.screens.analytics

import com.global.imac.global360.domain.models.analytics.DetailBranchModel

private class CameraItemsKey(
    private val key: (DetailBranchModel.DetailBranchVideoModel) -> Any,
    private val items: List<DetailBranchModel.DetailBranchVideoModel>
) : ((Int) -> Any) {
    override fun invoke(index: Int): Any = key(items[index])
}
