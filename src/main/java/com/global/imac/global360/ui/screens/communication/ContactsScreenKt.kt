/*
 * Holds three composable lambdas as fields of one object, so each is built once on first access
 * and every reader shares that instance.
 */
package com.global.imac.global360.ui.screens.communication

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsContactsScreenKt {
    /**
     * Draws the message icon with a null content description, so accessibility services skip it;
     * the RowScope receiver lets it fill a row slot.
     */
    @Suppress("unused", "UNUSED_PARAMETER", "NonSkippableComposable")
    internal val messageIconLambda: @Composable (RowScope.() -> Unit) =
        {
            Icon(imageVector = Icons.AutoMirrored.Filled.Message, contentDescription = null)
        }

    /**
     * Same form as the message icon, drawn with the Email icon.
     */
    @Suppress("unused", "UNUSED_PARAMETER", "NonSkippableComposable")
    internal val emailIconLambda: @Composable (RowScope.() -> Unit) =
        {
            Icon(imageVector = Icons.Default.Email, contentDescription = null)
        }

    @Suppress("unused", "UNUSED_PARAMETER", "NonSkippableComposable")
    internal val contentLambda: @Composable (() -> Unit) =
        { Content() }
}
