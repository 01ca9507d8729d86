/*
 * Shows a loading spinner and a single alert from view-model state, and both can appear at once.
 * AppDialogHost reads flows from a BaseViewModel and clears the message itself when the alert is
 * confirmed or dismissed. AppDialogHostBaseViewModelContext takes plain values and leaves clearing
 * to the caller through onCancel.
 */
package com.global.imac.global360.ui.components.logic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource

import com.global.imac.global360.core.viewmodels.bases.BaseViewModel
import com.global.imac.global360.core.viewmodels.bases.TypeMessage
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.ui.dialogs.common.AlertDialogAndroid
import com.global.imac.global360.ui.dialogs.common.ProgressDialog360

/**
 * Any recomposition that changes messageDialog to null removes the alert, and a new value replaces
 * it.
 */
@Composable
fun AppDialogHost(
    viewModel: BaseViewModel,
    clickAcceptDialog: () -> Unit = {}
) {
    val showProgress by viewModel.showProgressDialog.collectAsState()
    val messageDialogRaw = viewModel.messageDialog.collectAsState().value

    // A String is shown as is, and an Int is treated as a string resource id and resolved. Any
    // other value, including null, shows no alert.
    val messageDialog: String? = when (messageDialogRaw) {
        is String -> messageDialogRaw
        is Int -> stringResource(messageDialogRaw)
        else -> null
    }

    if (showProgress) {
        ProgressDialog360()
    }

    if (messageDialog != null) {
        // Unknown has no title resource to resolve, so a fixed title is used instead.
        val title = if (viewModel.typeMessage == TypeMessage.Unknown) "App360" else stringResource(viewModel.typeMessage.titleResource)

        AlertDialogAndroid(
            title = title,
            message = messageDialog,
            onConfirm = {
                viewModel.clearMessageDialog()
                clickAcceptDialog()
            },
            onDismiss = {
                viewModel.clearMessageDialog()
                clickAcceptDialog()
            }
        )
    }
}

@Composable
fun AppDialogHostBaseViewModelContext(
    isLoading: Boolean,
    messageContext: TypeMessageContext,
    onCancel: () -> Unit
) {

    // None yields null, so no alert is shown.
    val messageDialog = when (messageContext) {
        TypeMessageContext.None -> null
        is TypeMessageContext.Error -> messageContext.customMessage
        is TypeMessageContext.Warning -> messageContext.customMessage
        is TypeMessageContext.Information -> messageContext.customMessage
    }

    if (isLoading) {
        ProgressDialog360()
    }

    if (messageDialog != null) {
        val title = if (messageContext == TypeMessageContext.None) "App360" else stringResource(messageContext.titleResource)

        // Nothing here clears the message, so the alert stays until the caller passes a new
        // messageContext, typically from onCancel.
        AlertDialogAndroid(
            title = title,
            message = messageDialog,
            onConfirm = {
                onCancel()
            },
            onDismiss = {
                onCancel()
            }
        )
    }
}
