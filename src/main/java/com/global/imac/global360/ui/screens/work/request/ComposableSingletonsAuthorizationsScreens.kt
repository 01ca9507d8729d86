/*
 * Holds fixed composable lambdas for the authorization screens as values of one object, so each is
 * created once and can be passed as a slot. The slots are a back icon, refresh button content, a
 * dot label, the empty state and a preview body.
 */
package com.global.imac.global360.ui.screens.work.request

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.global.imac.global360.R

internal object ComposableSingletonsAuthorizationsScreens {
    /**
     * Renders nothing, for a slot that needs a lambda but should show no content.
     */
    internal val emptyContent: @Composable () -> Unit = {
    }

    /**
     * The null content description gives accessibility services no label for the icon. The
     * AutoMirrored arrow flips in right-to-left layouts.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
        )
    }

    /**
     * The RowScope receiver fits a slot typed RowScope.() -> Unit, yet it nests its own Row to
     * centre the icon and label vertically and space them with SpaceAround.
     */
    internal val refreshButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            // Label and icon share the primary color, so the pair reads as one control.
            Text(
                text = stringResource(id = R.string.refresh),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp
            )
        }
    }

    /**
     * Shows the middle_point string resource at 34 sp, centered, in the bodyMedium style.
     */
    internal val middleDot: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.middle_point),
            fontSize = 34.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * Typed for AnimatedVisibility content, so it can be shown or hidden with animation; it only
     * shows AuthorizationEmpty.
     */
    internal val noAuthorizationsContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        AuthorizationEmpty()
    }

    /**
     * Wraps Content() where a no-argument composable is expected.
     */
    internal val previewContent: @Composable () -> Unit = {
        Content()
    }
}
