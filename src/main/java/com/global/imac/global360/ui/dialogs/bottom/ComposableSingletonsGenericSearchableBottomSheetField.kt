/*
 * Holds fixed composable slot lambdas for a searchable bottom sheet field: two action labels,
 * three icons and a loading bar. Each is one instance, built when the object is first accessed,
 * and can be passed wherever a slot of the matching receiver type is expected.
 */
package com.global.imac.global360.ui.dialogs.bottom

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

// Shared composable lambdas used by the searchable bottom sheet field.
internal object `ComposableSingletons$GenericSearchableBottomSheetFieldKt` {
    /**
     * The RowScope receiver fits it to row-based slots such as button content, and the error
     * colour sets cancelling apart from the primary-coloured done label.
     */
    val cancelLabel: @Composable RowScope.() -> Unit = {
        Text("Cancelar", color = MaterialTheme.colorScheme.error)
    }

    val dropDownIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowDropDown, contentDescription = "Desplegar opciones")
    }

    val doneLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Listo",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold
        )
    }

    val clearIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Clear, contentDescription = "Limpiar")
    }

    val searchIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Search, contentDescription = null)
    }

    /**
     * With no progress value the indicator runs indeterminately across the full width, and the
     * AnimatedVisibilityScope receiver ties it to AnimatedVisibility content.
     */
    val loadingBar: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}
