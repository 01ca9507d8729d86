/*
 * Shows a user's profile as a scrolling page: a centred header with photo, name and position, then
 * four titled cards of label–value rows. ProfileScreen only reads the Profile360Model it is given
 * and reports clicks through its callbacks, so the caller owns loading and editing. InfoCard and
 * InfoRow are internal so the same layout can be reused elsewhere in the module.
 * ErrorLoadingProfile is a separate full-screen fallback with a retry button.
 */
package com.global.imac.global360.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.global.imac.global360.R
import com.global.imac.global360.ui.components.multimedia.photos.Avatar
import com.global.imac.global360.ui.theme.RetailTheme
import com.global.imac.libdata360.domain.models.user.Profile360Model

/**
 * Read-only view of the user's profile, grouped in the same sections as the edit screen. The edit
 * button opens the edit screen; the profile shown is always the one passed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    profile: Profile360Model,
    onEditClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // The top bar holds back on the left and edit on the right. Both only invoke the caller's
    // callbacks.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Perfil") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.back)
                        )
                    }
                },
                actions = {
                    IconButton(onClick = onEditClick) {
                        // The edit action does not change anything here; it only calls
                        // onEditClick.
                        Icon(imageVector = Icons.Default.Edit, contentDescription = "Editar Perfil")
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
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The header is centred horizontally, separately from the cards below, which fill the
            // width.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The avatar is sized to 100dp and then clipped to a circle.
                Avatar(
                    modifier = Modifier
                        .size(100.dp)
                        .clip(CircleShape),
                    url = profile.urlImage
                )
                Spacer(Modifier.height(12.dp))
                // trim removes any leading or trailing whitespace left in the result of
                // getFullName, so the centred name stays centred.
                Text(
                    text = profile.getFullName().trim(),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                // The subtitle is skipped when the position is blank. The position still appears
                // as a row in the work card, shown as a dash there when blank.
                if (profile.position.isNotBlank()) {
                    Text(
                        text = profile.position,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Every field goes through InfoRow, so any blank value shows "-" instead of an empty
            // cell.
            InfoCard(title = "Datos Personales") {
                InfoRow("Teléfono", profile.phoneNumber)
                InfoRow("Correo", profile.email)
                InfoRow("Fecha de nacimiento", profile.dateOfBirth)
                InfoRow("Genero", profile.gender)
                InfoRow("Dirección", profile.address)
                InfoRow("Código Postal", profile.postalCode)
            }
            // Work details, in the order company, center, area, position.
            InfoCard(title = "Información laboral") {
                InfoRow("Empresa", profile.company)
                InfoRow("Centro de trabajo", profile.workCenter)
                InfoRow("Area", profile.workArea)
                InfoRow("Puesto", profile.position)
            }
            // Emergency contact, with just a name and a phone number.
            InfoCard(title = "Contacto de Emergencia") {
                InfoRow("Nombre de contacto", profile.contactName)
                InfoRow("Teléfono de contacto", profile.phoneContact)
            }
            // Medical card. Its last row picks one of two fields, as the comment inside explains.
            InfoCard(title = "Datos Médicos") {
                InfoRow("Tipo de Sangre", profile.bloodType)
                InfoRow("Alergias", profile.allergies)
                // Same fallback as the edit screen: medicalCondition, or medicalConditions when empty.
                InfoRow(
                    "Condiciones Médicas",
                    profile.medicalCondition.takeIf { it.isNotEmpty() } ?: profile.medicalConditions
                )
            }
        }
    }
}

/**
 * Card with a primary-coloured title above its content, used for each profile section.
 */
@Composable
internal fun InfoCard(
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    // Each section card has 16dp rounded corners and the surface colour. The title, a divider and
    // then the rows stack with 4dp spacing.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 4.dp),
                color = MaterialTheme.colorScheme.outlineVariant
            )
            // The content runs in ColumnScope, so callers can use column modifiers such as align
            // on their rows.
            content()
        }
    }
}

/**
 * Label on the left and value on the right; an empty value shows a dash.
 */
@Composable
internal fun InfoRow(label: String, value: String) {
    // The label keeps its natural width and the value takes the rest. Top alignment keeps the
    // first line of a wrapped value level with the label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        // ifBlank also turns whitespace-only values into "-". The value is right-aligned inside
        // its weighted space.
        Text(
            text = value.ifBlank { "-" },
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Shown when the profile could not be loaded; the button asks for it again through onRetry.
 */
@Composable
fun ErrorLoadingProfile(onRetry: () -> Unit) {
    // spacedBy with CenterVertically both spaces the children 16dp apart and centres the whole
    // group vertically.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Default.PersonOff,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = "No se pudo cargar el perfil",
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )
        // The button only calls onRetry. Any reload and its result are handled by the caller.
        Button(onClick = onRetry) {
            Text(text = "Reintentar")
        }
    }
}

/**
 * Design-time preview in the app theme, with a sparsely filled profile and callbacks that do
 * nothing.
 */
@Preview(showBackground = true)
@Composable
private fun ProfileScreenPreview() {
    RetailTheme {
        ProfileScreen(
            profile = Profile360Model("", "correo@example.com", name = "Ana", lastName = "Ruiz"),
            onEditClick = {},
            onBackClick = {}
        )
    }
}
