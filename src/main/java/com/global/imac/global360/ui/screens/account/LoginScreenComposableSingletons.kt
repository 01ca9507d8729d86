/*
 * Keeps the login screen's label, read from the text_login string resource for a row-scoped slot,
 * and a preview entry that renders Content with no arguments.
 */
package com.global.imac.global360.ui.screens.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.global.imac.global360.R

@Suppress("ClassName")
internal object LoginScreenComposableSingletons {
    val loginLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.text_login))
    }

    val previewContent: @Composable () -> Unit = { Content() }

}
