/*
 * Turns a list index into a content type by applying contentType to the camera video model at that
 * index, which must be within items.
 */
package com.global.imac.global360.ui.screens.analytics

import com.global.imac.global360.domain.models.analytics.DetailBranchModel

private class CameraItemsContentType(
    private val contentType: (DetailBranchModel.DetailBranchVideoModel) -> Any?,
    private val items: List<DetailBranchModel.DetailBranchVideoModel>
) : ((Int) -> Any?) {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
