/*
 * Keeps one reusable label whose RowScope receiver fits a Material3 button's content slot, reading
 * continue_text from string resources each time it is composed.
 */
package com.global.imac.global360.ui.screens.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.global.imac.global360.R

/**
 * Singletons del composable [RegisterAccountUserDataScreen].
 */
internal object RegisterAccountUserDataScreenComposableSingletons {
    val continueLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.continue_text)) }
}
