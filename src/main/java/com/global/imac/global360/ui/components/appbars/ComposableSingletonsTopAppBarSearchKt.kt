/*
 * Holds composable lambdas for a search top bar as singletons: back, clear and search icons with
 * content descriptions from string resources, plus a preview of TopAppBarSearch. Two back-arrow
 * variants exist. One takes the onPrimary color from MaterialTheme's color scheme, so it matches
 * the current theme. The other passes no tint and gets Icon's default.
 */
package com.global.imac.global360.ui.components.appbars

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.global.imac.global360.R

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsTopAppBarSearchKt {
    internal val onPrimaryBackIcon: @Composable () -> Unit =
        {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                stringResource(R.string.back),
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        }

    /**
     * The content description comes from R.string.search, the same resource searchIcon uses.
     */
    internal val clearIcon: @Composable () -> Unit =
        {
            Icon(
                Icons.Default.Close,
                stringResource(R.string.search),
            )
        }

    /**
     * With no tint argument, Icon falls back to its default tint.
     */
    internal val backIcon: @Composable () -> Unit =
        {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                stringResource(R.string.back),
            )
        }

    internal val searchIcon: @Composable () -> Unit =
        {
            Icon(
                Icons.Default.Search,
                stringResource(R.string.search),
            )
        }

    /**
     * Passes two fixed strings and null, and a callback that ignores the query it receives.
     */
    internal val previewContent: @Composable () -> Unit =
        {
            TopAppBarSearch(
                "Contactos",
                "Busca algo",
                null,
                { query -> },
            )
        }
}
