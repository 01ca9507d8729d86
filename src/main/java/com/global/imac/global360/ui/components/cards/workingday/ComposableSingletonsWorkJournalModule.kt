/*
 * Holds shared, ready-built composable content for a working-day card: two stacked icon-over-label
 * button contents, one side-by-side icon-and-label content, a disabled full-width button, and a
 * centred loading spinner. The RowScope values match the content type Button expects, and the
 * AnimatedVisibilityScope values match AnimatedVisibility content. Each value is created once,
 * when the object is first read, so every caller reuses the same lambda object. The only link
 * between members is that workingDayFinishedButton reads workingDayFinishedButtonContent. All
 * colours and text styles come from MaterialTheme, so they follow the theme around the call site.
 */
package com.global.imac.global360.ui.components.cards.workingday

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Square
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R

// Shared composable lambdas; each instance is cast back to the composable function type its callers expect.
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsWorkJournalModuleKt {
    /**
     * The RowScope receiver goes unused. The Column stacks the icon above the label inside the
     * button's row, and its 4.dp vertical padding adds to whatever padding the button already
     * gives its content.
     */
    internal val pauseRestButtonContent: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -1406163803,
        false,
        @Composable
        { _: RowScope ->
            Column(
                modifier = Modifier.padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With a null contentDescription, accessibility services skip the icon and read
                // only the Text below it. Icon and label share the onPrimary colour.
                Icon(
                    imageVector = Icons.Filled.Pause,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimary
                )
                // The string is looked up during composition, so it follows the current locale.
                // Centre alignment keeps the lines centred under the icon when a long translation
                // wraps.
                Text(
                    text = stringResource(id = R.string.working_day_button_pause_rest),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    ) as @Composable RowScope.() -> Unit
    /**
     * This uses the same layout as pauseRestButtonContent; only the icon and the string differ. A
     * layout change to one has to be copied to the other if both buttons should keep matching.
     */
    internal val finishedButtonContent: @Composable RowScope.() -> Unit = composableLambdaInstance(
        51640462,
        false,
        @Composable
        { _: RowScope ->
            Column(
                modifier = Modifier.padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Square icon stands for the finish action here, just as Pause does for the
                // rest action above.
                Icon(
                    imageVector = Icons.Filled.Square,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimary
                )
                Text(
                    text = stringResource(id = R.string.working_day_button_finished),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    ) as @Composable RowScope.() -> Unit
    /**
     * There is no Column here, so the icon and label sit side by side in the button's row. The
     * 4.dp end padding on the icon is the only gap between them.
     */
    internal val workingDayFinishedButtonContent: @Composable RowScope.() -> Unit = composableLambdaInstance(
        296269027,
        false,
        @Composable
        { _: RowScope ->
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
            // This label names the finished state itself, not an action, which fits the disabled
            // button that uses this content.
            Text(
                text = stringResource(id = R.string.working_day_finished),
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    ) as @Composable RowScope.() -> Unit
    /**
     * The button is shown but cannot be pressed: enabled is false, so the disabled colours apply
     * and the error container shows. It must stay declared after workingDayFinishedButtonContent,
     * because object properties initialize in order and an earlier read would yield null.
     */
    internal val workingDayFinishedButton: @Composable AnimatedVisibilityScope.() -> Unit = composableLambdaInstance(
        -805522733,
        false,
        @Composable
        { _: AnimatedVisibilityScope ->
            Button(
                onClick = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                enabled = false,
                colors = ButtonDefaults.buttonColors(
                    disabledContainerColor = MaterialTheme.colorScheme.error,
                    disabledContentColor = MaterialTheme.colorScheme.onPrimary,
                    containerColor = MaterialTheme.colorScheme.error
                ),
                content = workingDayFinishedButtonContent
            )
        }
    ) as @Composable AnimatedVisibilityScope.() -> Unit
    /**
     * fillMaxWidth together with Arrangement.Center puts the spinner in the middle of the card's
     * width. The 12.dp vertical padding matches the vertical padding of workingDayFinishedButton.
     */
    internal val loadingSpinner: @Composable AnimatedVisibilityScope.() -> Unit = composableLambdaInstance(
        247514034,
        false,
        @Composable
        { _: AnimatedVisibilityScope ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // No progress value is passed, so the indicator is indeterminate and keeps
                // spinning until the AnimatedVisibility around it hides it.
                CircularProgressIndicator()
            }
        }
    ) as @Composable AnimatedVisibilityScope.() -> Unit
}
