package com.global.imac.global360.ui.components.cards.workingday

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.global.imac.global360.R

// Shared composable lambda; the instance is cast back to the composable function type its callers expect.
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsWorkingDayPreviewKt {
    /**
     * This is the button label content. The key keeps it distinct in the composition, and false
     * leaves it untracked because it captures nothing.
     */
    internal val changeStatusButtonLabel: @Composable RowScope.() -> Unit = composableLambdaInstance(
        1868386649,
        false,
        @Composable
        { _: RowScope ->
            Text(text = stringResource(id = R.string.working_day_change_status))
        }
    ) as @Composable RowScope.() -> Unit
}
