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
     * The error colour sets this cancel label apart from the bold primary "Listo" label.
     */
    val `lambda$-1475291110`: @Composable RowScope.() -> Unit = {
        Text("Cancelar", color = MaterialTheme.colorScheme.error)
    }

    val `lambda$-2039452083`: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowDropDown, contentDescription = "Desplegar opciones")
    }

    val `lambda$-18044591`: @Composable RowScope.() -> Unit = {
        Text(
            "Listo",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold
        )
    }

    val `lambda$-483034601`: @Composable () -> Unit = {
        Icon(Icons.Default.Clear, contentDescription = "Limpiar")
    }

    /**
     * A null contentDescription marks the search icon as decorative, so accessibility services
     * skip it.
     */
    val `lambda$-1895254511`: @Composable () -> Unit = {
        Icon(Icons.Default.Search, contentDescription = null)
    }

    /**
     * The AnimatedVisibilityScope receiver restricts this to AnimatedVisibility content. No
     * progress value is passed, so the bar is indeterminate and spans the full width.
     */
    val `lambda$149748881`: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}
