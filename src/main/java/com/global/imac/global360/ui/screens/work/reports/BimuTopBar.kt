package com.global.imac.global360.ui.screens.work.reports

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.global.imac.global360.ui.components.appbars.ToolbarMain

/**
 * Top bar of the reports screen: the app's main toolbar titled with the given string resource.
 */
@Composable
fun BimuTopBar(@StringRes titleRes: Int) {
    ToolbarMain(stringResource(titleRes))
}
