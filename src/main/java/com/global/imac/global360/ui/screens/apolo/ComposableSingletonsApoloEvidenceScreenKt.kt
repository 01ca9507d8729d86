/*
 * Holds fixed composable lambdas for the evidence screen's title, button labels and empty-state
 * hint. Each lambda is stored in a property of a singleton object, so it is built once and callers
 * reuse the same instance on every recomposition. The receiver type of each lambda limits which
 * slot it can fill. Theme values are read only when the lambda runs inside a composition.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.SaveAlt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.global.imac.global360.ui.components.text.SimpleTextWithStartIcon

/**
 * Shared composable lambdas used by the Apolo evidence screen: titles, button contents
 * and the empty-evidence hint.
 */
object `ComposableSingletons$ApoloEvidenceScreenKt` {
    /**
     * Has no receiver, so it fits any slot typed as a plain composable, such as a title slot.
     */
    internal val takeEvidenceTitle: @Composable () -> Unit = {
        Text(
                text = "Tomar evidencia",
                style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * The RowScope receiver matches slots whose content is laid out in a row, such as Material 3
     * button content.
     */
    internal val backLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Atras")
    }

    internal val finishSubactivityButtonContent: @Composable RowScope.() -> Unit = {
        SimpleTextWithStartIcon(
                text = "Finalizar subactividad",
                icon = Icons.Default.CheckCircle
        )
    }

    internal val saveEvidenceButtonContent: @Composable RowScope.() -> Unit = {
        SimpleTextWithStartIcon(
                text = "Guardar esta evidencia",
                icon = Icons.Default.SaveAlt
        )
    }

    internal val sendEvidenceButtonContent: @Composable RowScope.() -> Unit = {
        SimpleTextWithStartIcon(
                text = "Enviar Evidencia",
                icon = Icons.AutoMirrored.Filled.Send
        )
    }

    /**
     * The AnimatedVisibilityScope receiver means this can only be passed as AnimatedVisibility
     * content. Text and icon share onSurfaceVariant, and the hint has 16 dp padding on every side.
     */
    internal val noEvidenceHint: @Composable AnimatedVisibilityScope.() -> Unit = {
        SimpleTextWithStartIcon(
                modifier = Modifier.padding(16.dp),
                text = "A\u00fan no has capturado evidencia",
                icon = Icons.Default.Info,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                colorIcon = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
        )
    }

    internal val deleteButtonContent: @Composable RowScope.() -> Unit = {
        SimpleTextWithStartIcon(
                text = "Eliminar",
                icon = Icons.Default.DeleteForever
        )
    }
}
