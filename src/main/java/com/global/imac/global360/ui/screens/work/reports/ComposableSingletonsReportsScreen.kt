/*
 * Keeps reusable composable lambdas for the reports screen in one object, so each lambda is built
 * once and the same instance is shared by every caller instead of being recreated on each
 * composition.
 */
package com.global.imac.global360.ui.screens.work.reports

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R
import com.global.imac.global360.ui.components.appbars.ToolbarMain

internal object ComposableSingletonsReportsScreen {

    /**
     * The two-argument callback ignores both values, so whatever ReportsScreen passes through it
     * in the preview is dropped.
     */
    @JvmField
    val previewContent: @Composable () -> Unit = {
        ReportsScreen { _, _ -> }
    }

    @JvmField
    val reportsToolbar: @Composable () -> Unit = {
        ToolbarMain(stringResource(R.string.reports))
    }

    @JvmField
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(15.dp))
    }
}
