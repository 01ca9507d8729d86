/*
 * Sends the overtime view model an Initial intent built with true, through the suspending onIntent
 * call.
 */
package com.global.imac.global360.core.navigation.overtime

import com.global.imac.global360.core.viewmodels.work.overtime.OverTimeIntent
import com.global.imac.global360.core.viewmodels.work.overtime.OvertimeViewModel

private suspend fun loadInitialTrue(overtimeViewModel: OvertimeViewModel) {
    overtimeViewModel.onIntent(OverTimeIntent.Initial(true))
}
