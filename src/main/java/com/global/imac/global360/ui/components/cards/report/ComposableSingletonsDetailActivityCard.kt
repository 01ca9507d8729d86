/*
 * Holds four fixed composable lambdas for the approve, reject, reactivate and reassign buttons of
 * a detail activity card, each laid out as an icon, an 8.dp spacer and titleMedium text. As
 * RowScope extensions they go into the content slot of a Row-based container such as a Button, and
 * as object vals each is built once and shared.
 */
package com.global.imac.global360.ui.components.cards.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Route
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$DetailActivityCardKt` {
    internal val approveButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.CheckCircleOutline, null)
        Spacer(Modifier.width(8.dp))
        Text("Aprobar", style = MaterialTheme.typography.titleMedium)
    }
    internal val rejectButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Clear, null)
        Spacer(Modifier.width(8.dp))
        Text("Rechazar", style = MaterialTheme.typography.titleMedium)
    }
    internal val reactivateButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Refresh, null)
        Spacer(Modifier.width(8.dp))
        Text("Reactivar", style = MaterialTheme.typography.titleMedium)
    }
    internal val reassignButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Route, null)
        Spacer(Modifier.width(8.dp))
        Text("Reasignar", style = MaterialTheme.typography.titleMedium)
    }
}
