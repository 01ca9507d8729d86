/*
 * Keeps composable lambdas as single shared values; only previewContent draws anything, showing
 * ContentView.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPgc {

    internal object PgcHomeAppKt {
        val previewContent: @Composable () -> Unit = {
            ContentView()
        }

        val lambda1257836518: @Composable () -> Unit = {}

        val lambda1871759958: @Composable () -> Unit = {}

        /**
         * Empty body with a ColumnScope receiver, for column content slots.
         */
        val emptyColumnContent: @Composable ColumnScope.() -> Unit = {}
    }
}
