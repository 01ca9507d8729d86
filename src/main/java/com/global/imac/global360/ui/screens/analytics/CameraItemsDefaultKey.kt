/*
 * Key function that yields null for every camera video item.
 */
package com.global.imac.global360.ui.screens.analytics

import com.global.imac.global360.domain.models.analytics.DetailBranchModel

private val CameraItemsDefaultKey: (item: DetailBranchModel.DetailBranchVideoModel) -> Nothing? = { null }
