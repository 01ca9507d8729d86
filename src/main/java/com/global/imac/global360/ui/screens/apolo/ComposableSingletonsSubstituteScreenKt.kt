/*
 * Holds single, shared instances of composable content blocks for the substitute screen:
 * action-button labels for designating and updating a substitute, a back-navigation label, an
 * empty block, a collaborator list-item renderer, and a "no substitute designated" placeholder
 * row. Each block is wrapped once by composableLambdaInstance with a fixed integer key and stored
 * in a field, so every caller reuses the same lambda object. Each field has the composable
 * function type of the slot it fills.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.global.imac.global360.ui.screens.analytics.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.global.imac.global360.R
import com.global.imac.global360.ui.components.text.SimpleTextWithStartIcon
import com.global.imac.global360.ui.screens.apolo.component.CollaboratorItemContent
import com.global.imac.libdata360.domain.models.apolo.SubstituteCollaboratorApoloModel

object `ComposableSingletons$SubstituteScreenKt` {

    /**
     * Row-scoped label pairing a check icon with the text "Designar sustituto"; the RowScope
     * receiver is unused.
     */
    internal val designateButtonContent: @Composable (RowScope) -> Unit = composableLambdaInstance(
        -451573814 /* key */ ,
        false /* tracked */, @Composable { _: RowScope ->
        SimpleTextWithStartIcon(
            text = "Designar sustituto",
            icon = Icons.Filled.Check,
        )
    })

    /**
     * Takes no receiver and emits nothing, so it serves wherever a composable slot must be filled
     * but should stay empty.
     */
    internal val emptyTitle: @Composable () -> Unit =
        composableLambdaInstance(
            -1048916077,
            false, // tracked
            @Composable {
                // Contenido vacío
            }
        )

    /**
     * The same string resource feeds both the icon's content description and the visible label, so
     * screen readers and sighted users get identical wording.
     */
    internal val backButtonContent: @Composable (RowScope) -> Unit = composableLambdaInstance(
        -730007406 /* key */ ,
        false /* tracked */, @Composable { _: RowScope ->
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.days_support_overtime_hours_back),
            tint = MaterialTheme.colorScheme.primary
        )
        // Fixed 4 dp gap keeps the arrow from touching the label.
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.days_support_overtime_hours_back),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp
        )
    })

    /**
     * Receives the collaborator and its selection flag and forwards both unchanged to
     * CollaboratorItemContent, which does all the drawing.
     */
    internal val collaboratorItem: @Composable (SubstituteCollaboratorApoloModel, Boolean) -> Unit =
        composableLambdaInstance(
            -741884294 /* key */ ,
            false /* tracked */, @Composable { collaborator: SubstituteCollaboratorApoloModel, isSelected: Boolean ->
            CollaboratorItemContent(
                collaborator,
                isSelected
            )
        })

    /**
     * Same layout as the designate label, but with a refresh icon and the text "Actualizar
     * sustituto".
     */
    internal val updateButtonContent: @Composable (RowScope) -> Unit = composableLambdaInstance(
        -65928101 /* key */ ,
        false /* tracked */, @Composable { _: RowScope ->
        SimpleTextWithStartIcon(
            text = "Actualizar sustituto",
            icon = Icons.Filled.Refresh,
        )
    })

    /**
     * Column-scoped placeholder filling the full width with 16 dp side and 20 dp vertical padding,
     * its icon and text centred vertically and packed to the start.
     */
    internal val noSubstitutePlaceholder: @Composable (ColumnScope) -> Unit =
        composableLambdaInstance(
            -42258791,
            false, // tracked
            @Composable { _: ColumnScope ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Null content description marks the icon as decorative, since the text beside it
                // carries the meaning.
                Icon(
                    imageVector = Icons.Filled.PersonOff,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.outline,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(12.dp))
                // Uses the outline colour like the icon, giving the empty state a muted look.
                Text(
                    text = "Sin sustituto designado",
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.outline
                )
            }
        })


}
