/*
 * Base view model that exposes two StateFlows a screen can observe: a pending message dialog and a
 * progress-dialog flag. Either showMessageDialog overload sets the message and its type, and
 * clearMessageDialog removes it and, by default, also hides the progress dialog.
 */
package com.global.imac.global360.core.viewmodels.bases

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class BaseViewModel : ViewModel() {

    var typeMessage: TypeMessage = TypeMessage.Unknown

    /** Message flows */

    private val _messageDialog = MutableStateFlow<Any?>(null)
    /**
     * Typed Any? because it holds either a String or an Int resource id; null means no dialog is
     * shown.
     */
    val messageDialog: StateFlow<Any?> = _messageDialog

    fun showMessageDialog(errorMessage: String, typeMessage: TypeMessage = TypeMessage.Unknown) {
        _messageDialog.value = errorMessage
        this.typeMessage = typeMessage
    }

    fun showMessageDialog(errorMessage: Int, typeMessage: TypeMessage = TypeMessage.Unknown) {
        _messageDialog.value = errorMessage
        this.typeMessage = typeMessage
    }

    fun clearMessageDialog(stopProgressBar : Boolean = true) {
        _messageDialog.value = null
        // Passing false clears the message but leaves the progress dialog in whatever state it
        // had.
        if (stopProgressBar) {
            dismissProgressDialog()
        }
    }

    /**  Progress flows */
    private val _showProgressDialog = MutableStateFlow(false)
    val showProgressDialog: StateFlow<Boolean> = _showProgressDialog

    fun showProgressDialog() {
        _showProgressDialog.value = true
    }

    fun dismissProgressDialog() {
        _showProgressDialog.value = false
    }
}
