/*
 * Wraps one multi-line OutlinedTextField in a full-width elevated card. Text and error flag arrive
 * as parameters, and every keystroke goes straight back through onValueChange, so the field shows
 * whatever the caller holds.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Comment field of the PGC evidence, decline and reactivate screens. It is stateless: the caller
 * owns the text and decides when it is an error (those screens flag 1 to 4 characters and accept
 * 5 to 200).
 */
@Composable
fun CommentCard(
    label: String,
    value: String,
    isError: Boolean,
    onValueChange: (String) -> Unit,
) {
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.elevatedCardColors(MaterialTheme.colorScheme.surface)
    ) {
        Column(Modifier.padding(16.dp)) {
            // The field starts three lines tall, grows to five, then scrolls. Nothing here stops
            // input past 200, so a counter such as "250/200" can appear. While isError is true,
            // the counter is replaced by the fixed minimum-length message, whatever made the
            // caller flag the error.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(label) },
                isError = isError,
                singleLine = false,
                minLines = 3,
                maxLines = 5,
                supportingText = {
                    Text(
                        text = if (isError) "Mínimo 5 caracteres" else "${value.length}/200",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.End
                    )
                }
            )
        }
    }
}
