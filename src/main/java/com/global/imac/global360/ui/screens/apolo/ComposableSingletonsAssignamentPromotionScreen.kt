/*
 * Keeps fixed composable content blocks as values of one object: an empty title, a back arrow, a
 * "Requerido" label, a collaborator entry, and contents for buttons to assign, cancel and go back
 * to activities. An object's properties are initialised once, so every caller gets the same lambda
 * instance on each recomposition. None of the blocks reads state; only the collaborator entry
 * takes arguments, and it hands them to CollaboratorItemContent.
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
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material.icons.filled.PersonAddAlt1
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.global.imac.global360.ui.screens.apolo.component.CollaboratorItemContent
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel

internal object ComposableSingletonsAssignamentPromotionScreen {
    /**
     * Renders nothing, which lets a slot that requires a composable stay visually empty.
     */
    internal val emptyTitle: @Composable () -> Unit = {}

    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Atrás",
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * The padding puts a 10 dp horizontal and 4 dp vertical inset around the text.
     */
    internal val requiredLabel: @Composable () -> Unit = {
        Text(
            text = "Requerido",
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium
        )
    }

    /**
     * Passes the model and the selection flag straight through, so how a selected collaborator
     * looks depends entirely on CollaboratorItemContent.
     */
    internal val collaboratorItem: @Composable (CollaboratorApoloModel, Boolean) -> Unit =
        { collaborator: CollaboratorApoloModel, isSelected: Boolean ->
            CollaboratorItemContent(collaborator, isSelected)
        }

    /**
     * The RowScope receiver means this can only be invoked from a row-based content slot, such as
     * a button's; the 8 dp end padding separates the icon from the label.
     */
    internal val assignActivityButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.PersonAddAlt1,
            contentDescription = "Asignar Actividad",
            modifier = Modifier.padding(end = 8.dp)
        )
        Text(text = "Asignar Actividad")
    }

    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Cancelar")
    }

    internal val backToActivitiesButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null description makes accessibility services skip the icon, leaving the text
            // beside it to be announced.
            Icon(
                imageVector = Icons.Default.Autorenew,
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Regresar a actividades",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
