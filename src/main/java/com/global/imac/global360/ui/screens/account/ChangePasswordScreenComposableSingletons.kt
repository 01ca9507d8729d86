package com.global.imac.global360.ui.screens.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Fixed pieces of the change-password screen. None of them reads outside state, so each is built
 * once and reused on every composition.
 */
internal object ChangePasswordScreenComposableSingletons {
    // Título de la barra superior; declarado antes de la barra que lo usa
    val _lambda_1800064414: @Composable () -> Unit = {
        Text(
            "Cambio de Contraseña",
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Reads the title property when the bar is composed and passes it as the centered title slot.
     */
    val lambda_1474685159: @Composable () -> Unit = {
        CenterAlignedTopAppBar(title = _lambda_1800064414)
    }



    // Aviso de cambio obligatorio de contraseña
    val _lambda_1505597578: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // contentDescription is null, so screen readers skip the icon and announce the
            // "Importante" text beside it instead.
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // Leaves a 12 dp gap between the 24 dp icon and the text column.
            Spacer(Modifier.width(12.dp))
            Column {
                Text(
                    "Importante",
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp
                )
                // A 13 sp font with an 18 sp lineHeight gives 5 sp of extra leading between lines,
                // because this notice wraps over several lines.
                Text(
                    "Este cambio es obligatorio según las políticas de seguridad de la empresa. No puede posponerse ni evitarse cerrando sesión o desinstalando la aplicación.",
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    lineHeight = 18.sp
                )
            }
        }
    }



    /**
     * Takes a RowScope receiver, so it fits a button content slot. The onPrimary colour is meant
     * to sit on a primary-coloured container.
     */
    val lambda_1437068578: @Composable RowScope.() -> Unit = {
        Text(
            "Generar Contraseña Segura",
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp
        )
    }

    /**
     * Uses a nested Row, so spacedBy puts 8 dp between the icon and the label whatever arrangement
     * the outer slot uses.
     */
    val _lambda_1088305767: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                Icons.Default.Refresh,
                null,
                Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
            Text(
                "Actualizar Contraseña",
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
        }
    }

    /**
     * Renders Content() with no arguments, wrapped as a parameterless slot.
     */
    val _lambda_753503212: @Composable () -> Unit = { Content() }
}
