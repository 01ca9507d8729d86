package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

// Clears the comment when the effect leaves the composition
class CommentClearEffect(
    val commentState: MutableState<String>
) : DisposableEffectResult {
    /**
     * Also runs when the effect's keys change, not only on leaving.
     */
    override fun dispose() {
        commentState.value = ""
    }
}
