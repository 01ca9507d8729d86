/*
 * Renders a dashboard card for the communication module: a header row with the module title and an
 * arrow button, then an inner highlighted card with a centred label, a participant line and a
 * last-message line. The arrow button and the whole inner card call the same onGoToModule
 * callback, so the caller wires navigation once for both tap targets. The composable keeps no
 * state of its own and draws only what it is given or reads from resources.
 */
package com.global.imac.global360.ui.screens.communication

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.global.imac.global360.R

/**
 * The caller's modifier applies only to the outer card, and fillMaxWidth is chained after it, so
 * the card always spans the available width whatever the caller passes.
 */
@Composable
fun CommunicationModule(modifier: Modifier = Modifier, onGoToModule: () -> Unit) {
    Card(modifier = modifier
        .fillMaxWidth()) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,

                ) {
                // weight(1f) gives the title all width the button does not need, which pushes the
                // arrow button to the row's end; without it the button would sit right after the
                // text.
                Text(
                    text = stringResource(id = R.string.title_communication_module),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge
                )
                IconButton(onClick = onGoToModule) {
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_right),
                        contentDescription = null
                    )
                }
            }
            // clickable comes after padding in the chain, so the tap area covers only the card's
            // surface and not the 8, 8, 4 and 12 dp margins around it.
            Card(
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 12.dp)
                    .clickable(onClick = onGoToModule)
            ) {
                // The 8 dp padding here plus each text's 4 dp side padding insets the text 12 dp
                // from the inner card's left and right edges.
                Column(
                    modifier = Modifier
                        .padding(8.dp)
                ) {
                    // The label uses labelMedium, below the labelLarge participant line and
                    // bodyMedium message, so it reads as a caption for them.
                    Text(
                        text = stringResource(id = R.string.title_last_chat_participants),
                        style = MaterialTheme.typography.labelMedium,
                        modifier = Modifier
                            .padding(start = 4.dp, bottom = 4.dp, end = 4.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = " Alex Example - Team Lead at Example Org",
                        style = MaterialTheme.typography.labelLarge,
                        modifier = Modifier
                            .padding(start = 4.dp, bottom = 4.dp, end = 4.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = stringResource(id = R.string.title_last_chat_message),
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun CommunicationModulePreview() {
    // The empty lambda makes both tap targets do nothing in the preview, which @PreviewLightDark
    // shows in light and dark themes.
    CommunicationModule(onGoToModule = {})
}
