/*
 * Keeps the screen's fixed composable pieces (a back icon, button contents, a required-field
 * label, a cancel label, a remove icon and a collaborator row) as properties of one object. Each
 * property is built once, when the object is first used, so every caller gets the same lambda
 * instance. None of them holds state. The RowScope ones can only be called inside a row scope.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.SubdirectoryArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel

// Shared composable lambdas used by SupportDecisionScreen
object `ComposableSingletons$SupportDecisionScreenKt` {
    // Empty composable content
    internal val emptyTitle: @Composable () -> Unit = @Composable {
    }

    /**
     * Tinted with the theme's primary color; the Spanish content description is what screen
     * readers announce.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Atrás",
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * The RowScope receiver lets this be passed straight to a row-scoped content slot; the 8dp end
     * padding on the icon keeps it from touching the text.
     */
    internal val backToActivitiesButtonContent: @Composable RowScope.() -> Unit = @Composable {
        val imageVector0 = Icons.Default.SubdirectoryArrowLeft
        val modifier = Modifier.padding(end = 8.dp)
        Icon(imageVector = imageVector0, contentDescription = "volver", modifier = modifier)
        Text(text = "Regresar a actividades")
    }

    /**
     * The 10dp horizontal and 4dp vertical padding wrap the text itself, so a caller's background
     * or border sits that far from the letters.
     */
    internal val requiredLabel: @Composable () -> Unit = @Composable {
        val modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
        val color0 = MaterialTheme.colorScheme.primary
        val style = MaterialTheme.typography.labelMedium
        Text(text = "Requerido", modifier = modifier, color = color0, style = style)
    }

    /**
     * Forwards both arguments by position to CollaboratorSelectableItem; the lambda names differ
     * from those in the function type, but only order matters.
     */
    internal val collaboratorItem: @Composable (colabItem: CollaboratorApoloModel, isSelected: Boolean) -> Unit = @Composable { colab, isSelected ->
         CollaboratorSelectableItem(colab, isSelected)
    }

    /**
     * The icon's null content description makes screen readers skip it and read only the text. The
     * row packs an 18dp icon, an 8dp gap and the label, centered together.
     */
    internal val sendResponseButtonContent: @Composable RowScope.() -> Unit = @Composable {
        val verticalAlignment0 = Alignment.CenterVertically
        val horizontalArrangement = Arrangement.Center
        Row(horizontalArrangement = horizontalArrangement, verticalAlignment = verticalAlignment0) {
            val imageVector0 = Icons.AutoMirrored.Filled.Send
            val contentDescription = null
            val modifier = Modifier.size(18.dp)
            Icon(imageVector = imageVector0, contentDescription = contentDescription, modifier = modifier)
            val spacer = Modifier.width(8.dp)
            Spacer(spacer)
            val fontSize = 15.sp
            val fontWeight = FontWeight.SemiBold
            Text(
                text  = "Enviar respuesta",
                fontSize   = fontSize,
                fontWeight = fontWeight
            )
        }
    }

    /**
     * onSurfaceVariant gives a muted color, so this action looks less prominent than the send
     * button.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = @Composable {
        val color0 = MaterialTheme.colorScheme.onSurfaceVariant
        val fontSize = 14.sp
        Text(text = "Cancelar", color = color0, fontSize = fontSize)
    }

    /**
     * The theme's error color marks removal as a destructive action.
     */
    internal val removeCollaboratorIcon: @Composable () -> Unit = @Composable {
        val imageVector0 = Icons.Default.Cancel
        val tint = MaterialTheme.colorScheme.error
        Icon(
            imageVector = imageVector0,
            contentDescription = "Eliminar colaborador",
            tint = tint
        )
    }
}
