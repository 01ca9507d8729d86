/*
 * Keeps the fixed Spanish labels and icon content for the PGC evidence screen as shared composable
 * values, so each is created once rather than at every call site. Most take a RowScope receiver,
 * which fits them to button content slots. The title and preview take no receiver.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the PGC evidence screen.
object ComposableSingletonsPgcEvidenceScreenKt {
    /**
     * Has no receiver, so it fits a dialog title slot or any plain composable parameter, and uses
     * the titleMedium style.
     */
    internal val addEvidenceTitle: @Composable () -> Unit = {
        Text(
            text = "Agregar evidencia",
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * Uses the default style, so it inherits the enclosing button's content color and text style.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Cancelar")
    }

    internal val saveEvidenceLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Guardar evidencia")
    }

    /**
     * Icon and text sit side by side in the row with an 8 dp gap. contentDescription is null
     * because the text that follows already names the action for accessibility.
     */
    internal val takePhotoButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.PhotoCamera,
            contentDescription = null
        )
        Spacer(Modifier.width(8.dp))
        Text(text = "Tomar foto")
    }

    /**
     * This lambda and the next render the same text, so either produces identical button content.
     */
    internal val `lambda$_1133456521`: @Composable RowScope.() -> Unit = {
        Text(text = "Tomar otra foto")
    }

    internal val `lambda$295738121`: @Composable RowScope.() -> Unit = {
        Text(text = "Tomar otra foto")
    }

    // Content rendered with all default arguments.
    internal val previewContent: @Composable () -> Unit = {
        PgcEvidenceContent()
    }
}
