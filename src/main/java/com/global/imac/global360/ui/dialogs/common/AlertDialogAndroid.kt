package com.global.imac.global360.ui.dialogs.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.global.imac.global360.R

/**
 * Plain Material alert with a message, an optional title and one or two buttons. The accept button
 * runs onConfirm (onDismiss when none is given); the cancel button is shown only with a
 * textButtonCancel and runs onCancel. Tapping outside or pressing back runs onDismiss.
 */
@Composable
fun AlertDialogAndroid(
    title: String? = null,
    message: String,
    textButtonAccept: String = stringResource(R.string.accept),
    textButtonCancel: String? = null,
    onConfirm: (() -> Unit)? = null,
    onCancel: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title?.let { { Text(text = it) } },
        text = { Text(text = message) },
        confirmButton = {
            TextButton(onClick = onConfirm ?: onDismiss) {
                Text(text = textButtonAccept)
            }
        },
        dismissButton = textButtonCancel?.let {
            {
                TextButton(onClick = onCancel) {
                    Text(text = it)
                }
            }
        }
    )
}
