package com.global.imac.global360.core.viewmodels.work

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.domain.models.chedraui.ChedrauiScanModel
import com.global.imac.global360.ui.screens.work.reports.RequestInventorySearchType

/**
 *   Models
* */
data class RequestInventoryState (
    val isLoading: Boolean = false,
    val searchType: RequestInventorySearchType = RequestInventorySearchType.BY_EAN,
    val searchQueryInput: String = "",
    val branchCodeInput: String = "",
    val chedrauiScanModel: ChedrauiScanModel? = null,
    val printers: List<String> = emptyList(),
    val messageContext: TypeMessageContext = TypeMessageContext.None
)
