package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Barra de progreso global para el AnimatedVisibility de carga. */
private val AnimatedVisibilityScope.PgcEvaluatorProgressBar
    /**
     * With no progress value this bar is indeterminate. It uses the tertiary colours, unlike the
     * detail screen's primary bar.
     */
    @Composable get() = LinearProgressIndicator(
        modifier   = Modifier.fillMaxWidth(),
        color      = MaterialTheme.colorScheme.tertiary,
        trackColor = MaterialTheme.colorScheme.tertiaryContainer,
    )

/** Item para el semáforo de estatus. */
private val LazyGridItemScope.PgcEvaluatorSemaforoItem @Composable get() = SemaforoActivityStatus()

// ── Contenido con valores por defecto ─────────────────────────────────────────

private val PgcEvaluatorPreviewContent
    /**
     * PgcEvaluatorContent is called without arguments, so what appears here depends entirely on
     * its parameter defaults.
     */
    @Composable get() = PgcEvaluatorContent()
