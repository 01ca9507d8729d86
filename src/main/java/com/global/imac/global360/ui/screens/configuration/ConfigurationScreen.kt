/*
 * Builds the settings page from hoisted state. The current theme comes in as a parameter and every
 * choice or navigation is reported through a callback, so the screen keeps nothing of its own
 * apart from its scroll position. ConfigurationScreen draws a scrolling column with a theme card,
 * a card of ConfigurationOption rows and the version line. Content wraps the screen in RetailTheme
 * with fixed sample values, and the preview renders Content.
 */
package com.global.imac.global360.ui.screens.configuration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.NetworkCheck
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Card
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.global.imac.global360.BuildConfig
import com.global.imac.global360.R
import com.global.imac.global360.ui.theme.RetailTheme
import com.global.imac.global360.ui.theme.ThemeMode

/**
 * App settings: the theme (light, dark or the system's) and the entries to change the password,
 * test the network and update the app. The chosen theme is the caller's state; picking one only
 * reports it through onThemeChange.
 */
@Composable
fun ConfigurationScreen(
    currentTheme: ThemeMode,
    onThemeChange: (ThemeMode) -> Unit,
    navigateToRequiredChangePassword: () -> Unit,
    navigateToNetworkTest: () -> Unit,
    navigateToUpdateApp: () -> Unit,
    onNavigateFromConfiguration: () -> Unit
) {
    // The back arrow in the top bar calls onNavigateFromConfiguration; the title is fixed text.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = "Configuración",
                        color = MaterialTheme.colorScheme.primary
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onNavigateFromConfiguration) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each section is a label followed by a card. The column scrolls as a whole: the
            // Scaffold insets are applied outside the scroll and the 16dp padding inside it.
            Text(
                text = "Tema",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
            Card(modifier = Modifier.fillMaxWidth()) {
                // There is one row per ThemeMode entry, in declaration order, so a new entry in
                // the enum adds a row here with its label.
                ThemeMode.entries.forEach { theme ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(
                                selected = theme == currentTheme,
                                onClick = { onThemeChange(theme) },
                                role = Role.RadioButton
                            )
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onClick = null leaves the tap to the row's selectable modifier, so the
                        // whole row is one radio target and the button only shows state. Each
                        // entry is compared with currentTheme, so exactly one row is checked.
                        // Picking a row only calls onThemeChange, and the check moves once the
                        // caller passes the new theme back.
                        RadioButton(selected = theme == currentTheme, onClick = null)
                        Spacer(Modifier.width(12.dp))
                        Text(text = theme.label, style = MaterialTheme.typography.bodyLarge)
                    }
                }
            }

            Text(
                text = "General",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
            // Dividers go only between the three options, not before or after them.
            Card(modifier = Modifier.fillMaxWidth()) {
                ConfigurationOption(
                    icon = Icons.Default.Key,
                    text = "Cambiar contraseña",
                    onClick = navigateToRequiredChangePassword
                )
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                // Only this label comes from a string resource; the other two labels are inline
                // text.
                ConfigurationOption(
                    icon = Icons.Default.NetworkCheck,
                    text = stringResource(R.string.network_test_title),
                    onClick = navigateToNetworkTest
                )
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                ConfigurationOption(
                    icon = Icons.Default.SystemUpdate,
                    text = "Actualizar aplicación",
                    onClick = navigateToUpdateApp
                )
            }

            // VERSION_NAME is read from the generated BuildConfig of the build that is running.
            Text(
                text = "Versión ${BuildConfig.VERSION_NAME}",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * One tappable row with a primary-tinted icon, a label and a chevron.
 */
@Composable
private fun ConfigurationOption(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit
) {
    // weight(1f) on the label pushes the chevron to the end edge. clickable comes before padding,
    // so the 16dp padding is inside the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icons have no content description because the label text already names the row for
        // accessibility.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge
        )
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Shared preview body: the screen inside RetailTheme with the SYSTEM theme selected and every
 * callback a no-op, so taps in the preview do nothing.
 */
@Composable
internal fun Content() {
    RetailTheme {
        ConfigurationScreen(
            currentTheme = ThemeMode.SYSTEM,
            onThemeChange = {},
            navigateToRequiredChangePassword = {},
            navigateToNetworkTest = {},
            navigateToUpdateApp = {},
            onNavigateFromConfiguration = {}
        )
    }
}

/**
 * The preview renders Content, so the preview setup lives in one place.
 */
@Preview
@Composable
private fun ConfigurationScreenPreview() {
    Content()
}
