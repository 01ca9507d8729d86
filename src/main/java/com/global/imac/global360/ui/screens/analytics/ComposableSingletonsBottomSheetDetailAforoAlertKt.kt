/*
 * Holds three reusable composable lambdas as fields of a singleton object. Two are text labels
 * with a RowScope receiver, for Row-based slots such as button content, and one is an icon with no
 * receiver. Each reads its string or theme colour when composed, so it follows the current locale
 * and colour scheme.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ZoomInMap
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.global.imac.global360.R

object ComposableSingletonsBottomSheetDetailAforoAlertKt {

    internal val markAsReviewedLabel: @Composable RowScope.() -> Unit = {

        Text(
            stringResource(id = R.string.lbl_aforo_alert_detail_change_to_reviewed),
            textAlign = TextAlign.Center,
        )

    }

    /**
     * With a null contentDescription, accessibility services skip the icon, so any label must come
     * from the control around it.
     */
    internal val zoomInMapIcon: @Composable () -> Unit = {

        Icon(
            Icons.Default.ZoomInMap, contentDescription = null,
            tint = MaterialTheme.colorScheme.onSecondary
        )

    }

    /**
     * This label stays separate from the close label in the checkout historical object, even
     * though both show the same string.
     */
    internal val closeLabel: @Composable RowScope.() -> Unit = {

        Text(stringResource(id = R.string.close))

    }

}
