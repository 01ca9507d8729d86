/*
 * Provides composable extension properties for the PGC detail screen: a cancel label read inside a
 * RowScope, and loading content read inside an AnimatedVisibility scope, where a thin progress bar
 * sits above a caption. Each getter emits its UI when it is read, so it must be read from
 * composable code within the matching receiver scope.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Etiqueta del botón cancelar. */
internal val RowScope.PgcDetailCancelLabel @Composable get() = Text("Cancelar")

/** Slot para el AnimatedVisibility del estado de carga. */
internal val AnimatedVisibilityScope.PgcDetailLoadingContent
    /**
     * Content starts at the top, and each child is centred horizontally, so the caption lines up
     * under the full-width bar.
     */
    @Composable get() = Column(
        modifier            = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Silences deprecation warnings for this indicator call, which passes no progress value
        // and so shows an indeterminate animation.
        @Suppress("DEPRECATION")
        LinearProgressIndicator(
            modifier   = Modifier.fillMaxWidth().height(4.dp),
            color      = MaterialTheme.colorScheme.primary,
            trackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
        )
        // The 8.dp top padding separates the caption from the 4.dp bar, and the muted small style
        // keeps the caption less prominent than the bar.
        Text(
            text     = "Cargando actividades...",
            modifier = Modifier.padding(top = 8.dp),
            color    = MaterialTheme.colorScheme.onSurfaceVariant,
            style    = MaterialTheme.typography.labelSmall,
        )
    }
