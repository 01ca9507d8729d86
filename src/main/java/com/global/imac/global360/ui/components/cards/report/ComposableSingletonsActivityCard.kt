/*
 * Holds four fixed composable lambdas that fill action buttons on an activity card: an evaluate
 * label with a check icon, and pause, resume and start labels, each an icon, an 8.dp spacer and
 * titleMedium text. Each is a RowScope extension, so it must be passed as the content slot of a
 * Row-based container such as a Button, where its children run horizontally. Because they are vals
 * in an object, each lambda is built once and shared by every caller.
 */
package com.global.imac.global360.ui.components.cards.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$ActivityCardKt` {
    /**
     * Unlike the other three, this content wraps its children in its own Row, so the 4.dp spacing
     * and vertical centring hold whatever arrangement the caller's row uses.
     */
    internal val evaluateButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is fixed at 18.dp and tinted onSecondaryContainer, and its null description
            // keeps it out of accessibility output, so only the text names the action.
            Icon(
                imageVector = Icons.Default.CheckCircleOutline,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSecondaryContainer
            )
            Text("Evaluar")
        }
    }
    internal val pauseButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Pause, null)
        Spacer(Modifier.width(8.dp))
        Text("Pausar", style = MaterialTheme.typography.titleMedium)
    }
    internal val resumeButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.PlayArrow, null)
        Spacer(Modifier.width(8.dp))
        Text("Reanudar", style = MaterialTheme.typography.titleMedium)
    }
    internal val startButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.PlayArrow, null)
        Spacer(Modifier.width(8.dp))
        Text("Iniciar", style = MaterialTheme.typography.titleMedium)
    }
}
