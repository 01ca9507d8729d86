package com.global.imac.global360.ui.components.appbars

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.global.imac.global360.R

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsToolbarHomeKt {
    /**
     * Renders ToolbarHome titled with the app name; the other arguments are empty, null or no-ops.
     */
    internal val previewContent: @Composable () -> Unit =
        {
            val title = stringResource(R.string.app_name_360)
            ToolbarHome(title, emptyList(), {}, null, emptyList())
        }
}
