/*
 * Holds three composable lambdas as fields of a singleton object, so each piece of content is
 * built once and reused rather than recreated at every call site. The close label has a RowScope
 * receiver, so it fits Row-based slots such as button content. The loading bar and the
 * no-saved-videos message take an AnimatedVisibilityScope receiver, so they can be passed as
 * AnimatedVisibility content.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R

object ComposableSingletonsBottomSheetCheckoutHistoricalKt {
    internal val closeLabel: @Composable RowScope.() -> Unit = {

        Text(text = stringResource(id = R.string.close))

    }
    internal val loadingBar: @Composable (AnimatedVisibilityScope.() -> Unit) =
        {

            LinearProgressIndicator()

        }
    internal val noSavedVideosMessage: @Composable (AnimatedVisibilityScope.() -> Unit) =
        {
            Column {

            // The equal 16.dp gaps above and below keep the message apart from the content around
            // it.
            Spacer(Modifier.size(16.dp))

            // The text is centred only within its own width, because the Column does not centre
            // its children horizontally.
            Text(
                text = stringResource(id = R.string.lbl_checkout_historical_no_saved_videos),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )

            Spacer(Modifier.size(16.dp))

            }
        }
}
