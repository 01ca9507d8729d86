/*
 * Defines the kinds of message a view model can raise, each pairing a title string resource with
 * custom message text.
 */
package com.global.imac.global360.core.viewmodels.bases

import com.global.imac.global360.R

sealed class TypeMessageContext(val titleResource: Int) {
    /**
     * None passes 0 instead of a string resource and carries no message.
     */
    object None : TypeMessageContext(0)
    data class Warning(val customMessage: String) : TypeMessageContext(
        R.string.type_message_warning
    )
    data class Error(val customMessage: String) : TypeMessageContext(
        R.string.type_message_warning
    )
    data class Information(
        val customMessage: String,
        val requiredCancelButton: Boolean = false
    ) : TypeMessageContext(
        R.string.type_message_information
    )
}
