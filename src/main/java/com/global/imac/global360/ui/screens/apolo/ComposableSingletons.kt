/*
 * Holds ready-made composable lambdas for two activity-detail screens: an empty slot, back-button
 * row content and a refresh icon. Each lambda is a `val` in an object, so every read returns the
 * same instance. The two objects have the same contents, so a change to one must be copied to the
 * other to keep both screens alike.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.global.imac.global360.R

internal object `ComposableSingletons$ActivityDetailApoloScreenKt` {
    /**
     * Draws nothing, for slots that need a composable but should stay empty.
     */
    internal val emptyTitle: @Composable () -> Unit = {}

    /**
     * The `RowScope` receiver means this can only be called inside a row, such as a button's
     * content. The icon and label use the same string, and a 4dp spacer separates them.
     */
    internal val backButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.days_support_overtime_hours_back),
            tint = MaterialTheme.colorScheme.primary
        )

        Spacer(
            modifier = Modifier.width(
                width = 4.dp
            )
        )

        Text(
            text = stringResource(id = R.string.days_support_overtime_hours_back),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp
        )
    }

    /**
     * No tint is given, so the icon takes the surrounding content color.
     */
    internal val refreshIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = stringResource(id = R.string.update)
        )
    }
}

/**
 * Used by the preview variant of the screen.
 */
internal object `ComposableSingletons$ActivityDetailPreviewApoloScreenKt` {
    internal val emptyTitle: @Composable () -> Unit = {}

    /**
     * Same as the live screen's back button.
     */
    internal val backButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.days_support_overtime_hours_back),
            tint = MaterialTheme.colorScheme.primary
        )

        Spacer(
            modifier = Modifier.width(
                width = 4.dp
            )
        )

        Text(
            text = stringResource(id = R.string.days_support_overtime_hours_back),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp
        )
    }

    /**
     * Same as the live screen's refresh icon.
     */
    internal val refreshIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = stringResource(id = R.string.update)
        )
    }
}
