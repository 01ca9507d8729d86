/*
 * Holds the fixed composable slot lambdas for a searchable multi-select sheet field: a cancel
 * label and three icons, each a single instance created when the object is first accessed.
 */
package com.global.imac.global360.ui.dialogs.bottom

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the searchable multi-select sheet field.
internal object `ComposableSingletons$GenericSearchableMultiSheetFieldKt` {
    /**
     * Unlike the single-select sheet's cancel label, this one uses the primary colour rather than
     * the error colour.
     */
    val cancelLabel: @Composable RowScope.() -> Unit = {
        Text("Cancelar", color = MaterialTheme.colorScheme.primary)
    }

    val dropDownIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowDropDown, contentDescription = "Desplegar opciones")
    }

    val clearIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Clear, contentDescription = "Limpiar")
    }

    /**
     * A null content description leaves the search icon out of accessibility announcements.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Search, contentDescription = null)
    }
}
