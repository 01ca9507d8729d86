/*
 * Holds three composable lambdas as single shared instances for the PGC collaborator screen. The
 * progress bar uses an AnimatedVisibilityScope receiver, so it can only run inside an
 * AnimatedVisibility content block. It spans the full width in tertiary colors. The other two are
 * a lazy-list spacer and a preview that calls PgcCollaboratorContent with no arguments.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the PGC collaborator screen.
object ComposableSingletonsPgcCollaboratorScreenKt {
    // Indeterminate loading bar shown while content is loading.
    internal val loadingBar: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.tertiary,
            trackColor = MaterialTheme.colorScheme.tertiaryContainer
        )
    }

    /**
     * The LazyItemScope receiver means this can only run as a lazy list item's content, where it
     * adds a fixed 8 dp vertical gap between entries.
     */
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    // Content rendered with all default arguments.
    internal val previewContent: @Composable () -> Unit = {
        PgcCollaboratorContent()
    }
}
