/*
 * Shows a screen where the user types a reason for reactivating an activity and then confirms it.
 * The public composable only forwards its two callbacks to the private content. The content owns
 * the typed text as local state and checks its length against PGC_MIN_LENGTH and PGC_MAX_LENGTH.
 * The bottom button hands the current text to onReactivateActivity, and "Cerrar" calls onClose.
 * The preview renders the content with its default no-op callbacks.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.global.imac.global360.ui.ConstantsUI.PGC_MAX_LENGTH
import com.global.imac.global360.ui.ConstantsUI.PGC_MIN_LENGTH
import com.global.imac.global360.ui.screens.work.reports.pgc.components.CommentCard

@Composable
fun PgcReactivateActivityScreen(
    onClose: () -> Unit,
    onReactivateActivity: (String) -> Unit,
) {

    PgcReactivateActivityContent(
        onReactivateActivity = onReactivateActivity,
        onClose = onClose
    )
}

@Composable
private fun PgcReactivateActivityContent(
    onReactivateActivity: (String) -> Unit = {},
    onClose: () -> Unit = {},
) {
    // The text is kept with remember, so it survives recomposition but not a configuration change.
    var text by remember { mutableStateOf("") }
    // An empty field is not flagged, so an untouched screen shows no error. The button below uses
    // the same bounds and stays disabled in that case. For example, with a minimum of 10, typing 4
    // characters shows the error and disables the button.
    val isError = text.isNotEmpty() && text.length < PGC_MIN_LENGTH

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {},
                navigationIcon = {
                    TextButton(onClick = { onClose() }) {
                        Text(
                            text = "Cerrar"
                        )
                    }
                }
            )
        },
        bottomBar = {
            Button(
                onClick = { onReactivateActivity(text) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .height(56.dp),
                enabled = text.length in PGC_MIN_LENGTH..PGC_MAX_LENGTH,
                shape = MaterialTheme.shapes.medium
            ) {
                Text("Re-activar actividad")
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = "Motivo de reactivación",
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )

                // CommentCard holds no text of its own: it shows the value and error flag passed
                // down, and reports each edit back here.
                CommentCard(
                    label = "Explica porque reactivas esta tarea",
                    value = text,
                    isError = isError,
                    onValueChange = {
                        if (it.length <= PGC_MAX_LENGTH) {
                            // An edit that would go past PGC_MAX_LENGTH is dropped whole rather
                            // than cut short, so a long paste leaves the previous text unchanged.
                            text = it
                        }
                    }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PgcReactivateActivityScreenPreview() {
    // No arguments are passed, so the default no-op lambdas make both buttons inert in the
    // preview.
    PgcReactivateActivityContent()
}
