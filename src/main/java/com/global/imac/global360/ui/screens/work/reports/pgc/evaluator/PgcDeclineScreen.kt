/*
 * Shows a screen where the user writes a reason for rejecting a task and then confirms the
 * rejection. The public entry point hands its two callbacks to a private content composable. That
 * composable keeps the comment text in remembered state and shows it in a CommentCard. The same
 * text drives both the error flag and whether the bottom button is enabled. The button passes the
 * current text to onDeclineActivity, and the top bar's button only calls onClose.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.global.imac.global360.ui.ConstantsUI.PGC_MAX_LENGTH
import com.global.imac.global360.ui.ConstantsUI.PGC_MIN_LENGTH
import com.global.imac.global360.ui.screens.work.reports.pgc.components.CommentCard

/**
 * Forwards both callbacks unchanged; the content's default no-op callbacks are used only by the
 * preview below.
 */
@Composable
fun PgcDeclineScreen(
    onClose: () -> Unit,
    onDeclineActivity: (comment: String) -> Unit,
) {

    PgcDeclineContent(
        onDeclineActivity = onDeclineActivity,
        onClose = onClose,
    )
}

@Composable
private fun PgcDeclineContent(
    onDeclineActivity: (comment: String) -> Unit = { },
    onClose: () -> Unit = { },
) {
    // Destructuring yields the current text and its setter; remember keeps the text across
    // recompositions, but it is lost once this composable leaves the composition.
    val (comment, onCommentChange) = remember { mutableStateOf("") }
    // A started comment shorter than 5 characters is flagged as an error
    val isTextFieldError = comment.isNotEmpty() && comment.length < PGC_MIN_LENGTH

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { },
                navigationIcon = {
                    TextButton(onClick = onClose) {
                        Text(text = "Cerrar")
                    }
                },
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(paddingValues = innerPadding)
                    .fillMaxSize()
                    .padding(16.dp)
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        text = "Motivo del Rechazo",
                        style = MaterialTheme.typography.labelLarge,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    // Each edit goes back through onCommentChange, which recomposes the screen and
                    // re-checks both the error flag and the button. The button is enabled only
                    // while the length lies in PGC_MIN_LENGTH..PGC_MAX_LENGTH inclusive. Empty
                    // text disables it without an error, and text longer than PGC_MAX_LENGTH also
                    // disables it without an error, because the error check covers only the lower
                    // bound.
                    CommentCard(
                        label = "Explica porque rechazas esta tarea",
                        value = comment,
                        isError = isTextFieldError,
                        onValueChange = onCommentChange
                    )
                }
            }
        },
        bottomBar = {
            Button(
                onClick = { onDeclineActivity(comment) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .height(height = 56.dp),
                enabled = comment.length in (PGC_MIN_LENGTH..PGC_MAX_LENGTH),
                shape = MaterialTheme.shapes.medium,
            ) {
                Text(
                    text = "Rechazar y continuar",
                    style = MaterialTheme.typography.titleMedium
                )
            }
        },
    )
}

@PreviewLightDark
@Composable
private fun PgcDeclineScreenPreview() {
    // With the default arguments the comment starts empty, so the preview shows no error and a
    // disabled button.
    PgcDeclineContent()
}
