/*
 * Reusable composable lambdas for the authorizations module: a "see more" label, an empty-state
 * slot and a preview sample. The label reads R.string.see_more in onSurfaceVariant, and the empty
 * slot hands off entirely to AuthorizationEmpty. The preview renders Content at a fixed 540 dp
 * height, with both boolean arguments false and three identical OverTimeAuthorizationModel
 * entries.
 */
package com.global.imac.global360.ui.screens.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R
import com.global.imac.global360.domain.models.overtime.OverTimeAuthorizationModel
import com.global.imac.global360.ui.screens.work.request.AuthorizationEmpty

/**
 * Each field is built once, on first access, so every use shares the same lambda instance.
 */
internal object ComposableSingletonsAuthorizationsModuleKt {
    /**
     * Its RowScope receiver means it can only be passed where a Row-scoped slot is expected.
     */
    internal val seeMoreLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.see_more), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    /**
     * Its AnimatedVisibilityScope receiver lets it serve as AnimatedVisibility content, though it
     * never uses that scope itself.
     */
    internal val emptyContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        AuthorizationEmpty()
    }

    // Sample data for previewing the module content
    internal val previewContent: @Composable () -> Unit = {
        Content(Modifier.height(540.dp), false, false, listOf(new@ OverTimeAuthorizationModel("some", "Dias de apoyo", null, "12:12", "12345", "Carlos Alberto", "123456", "México Polanco", "Lopez", "Mendez", "Frutas y verduras", "12:12", 1, 12), OverTimeAuthorizationModel("some", "Dias de apoyo", null, "12:12", "12345", "Carlos Alberto", "123456", "México Polanco", "Lopez", "Mendez", "Frutas y verduras", "12:12", 1, 12), OverTimeAuthorizationModel("some", "Dias de apoyo", null, "12:12", "12345", "Carlos Alberto", "123456", "México Polanco", "Lopez", "Mendez", "Frutas y verduras", "12:12", 1, 12)))
    }
}
