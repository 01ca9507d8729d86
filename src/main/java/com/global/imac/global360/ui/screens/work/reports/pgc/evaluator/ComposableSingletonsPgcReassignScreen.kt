/*
 * Holds fixed Compose pieces for a task-reassignment UI as stored lambdas, so each piece is built
 * once and reused. Each receiver type limits where a piece can go: RowScope for button content,
 * LazyItemScope for list items and AnimatedVisibilityScope for animated content. No state is
 * shared, and each piece reads MaterialTheme only when it is composed.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.global.imac.global360.ui.screens.work.reports.pgc.components.EmptyIconMessageLayout

// File: ComposableSingletonsPgcReassignScreen.kt
internal object ComposableSingletonsPgcReassignScreen {

    val titleLambda: @Composable () -> Unit = {
        Text(
            text = "Reasignar Tarea",
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * The RowScope receiver lets this text be passed as the content of a Row-based slot.
     */
    val cancelTextLambda: @Composable (RowScope.() -> Unit) = {
        Text(text = "Cancelar")
    }

    /**
     * Uses the same words as the title, but in the default text style.
     */
    val reassignTextLambda: @Composable (RowScope.() -> Unit) = {
        Text(text = "Reasignar Tarea")
    }

    /**
     * Full width plus centred alignment keeps the hint centred across the list's width. The 12dp
     * padding applies on all sides.
     */
    val hintLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Selecciona un colaborador para asignar la tarea",
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    val emptyMessageLambda: @Composable LazyItemScope.() -> Unit = {
        EmptyIconMessageLayout(
            icon = Icons.Default.PersonOff,
            message = "No hay colaboradores disponibles para asignar"
        )
    }

    /**
     * Padding comes before size, so the icon draws at 24dp inside a 56dp footprint (24 + 2×16).
     */
    val selectedIconLambda: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = "Seleccionado",
            modifier = Modifier
                .padding(16.dp)
                .size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
