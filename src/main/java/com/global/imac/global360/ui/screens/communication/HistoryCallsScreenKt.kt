/*
 * Keeps three composable lambdas in one object, so each is created once and shared by every
 * caller.
 */
package com.global.imac.global360.ui.screens.communication

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddIcCall
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.global.imac.global360.R

internal object ComposableSingletonsHistoryCallsScreenKt {
    /**
     * Reads the label from string resources while composing, so it follows the current locale; the
     * receiver lets it serve as a lazy list item.
     */
    @Suppress("unused", "UNUSED_PARAMETER", "NonSkippableComposable")
    internal val recentTextLambda: @Composable (LazyItemScope.() -> Unit) =
        { Text(text = stringResource(R.string.recent)) }

    /**
     * This icon gets a localized content description, so accessibility services announce it.
     */
    @Suppress("unused", "UNUSED_PARAMETER", "NonSkippableComposable")
    internal val newCallIconLambda: @Composable (() -> Unit) =
        { Icon(imageVector = Icons.Filled.AddIcCall, contentDescription = stringResource(R.string.new_call)) }

    /**
     * Calls HistoryCallsScreen with an empty lambda as its only argument.
     */
    @Suppress("unused", "UNUSED_PARAMETER", "NonSkippableComposable")
    internal val historyCallsLambda: @Composable (() -> Unit) =
        { HistoryCallsScreen({}) }
}
