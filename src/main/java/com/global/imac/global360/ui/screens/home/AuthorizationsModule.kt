/*
 * Renders a card that previews pending overtime authorizations and lets the user accept or reject
 * each one in place. AuthorizationsModule only forwards its arguments to Content. Content lays out
 * a header with a reload button and a "see more" action, then up to three ItemAuthorization rows.
 * When the list is empty it shows the empty-state content instead. All data and loading flags come
 * from the caller, and the only state kept here is each row's last tapped action, so results must
 * come back through new arguments.
 */
package com.global.imac.global360.ui.screens.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTimeFilled
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.global.imac.global360.R
import com.global.imac.global360.domain.models.overtime.OverTimeAuthorizationModel
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.global360.ui.theme.RetailTheme

/**
 * Public entry point; it adds no logic and passes every parameter through to Content unchanged, so
 * callers must supply both loading flags, the list and all four callbacks.
 */
@Composable
fun AuthorizationsModule(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isLoadingAuthorizations: Boolean,
    authorizations: List<OverTimeAuthorizationModel>,
    onAccept: (id: Int) -> Unit,
    onCancel: (id: Int) -> Unit,
    onReload: () -> Unit,
    onSeeMore: () -> Unit,
) {
    Content(
        modifier = modifier,
        isLoading = isLoading,
        isLoadingAuthorizations = isLoadingAuthorizations,
        authorizations = authorizations,
        onAccept = onAccept,
        onCancel = onCancel,
        onReload = onReload,
        onSeeMore = onSeeMore,
    )
}

/**
 * Every parameter has a default, so Content can be called with no arguments and shows an empty,
 * non-loading card whose callbacks do nothing.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isLoadingAuthorizations: Boolean = false,
    authorizations: List<OverTimeAuthorizationModel> = emptyList(),
    onAccept: (id: Int) -> Unit = {},
    onCancel: (id: Int) -> Unit = {},
    onReload: () -> Unit = {},
    onSeeMore: () -> Unit = {},
) {

    Card(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // Header row: the title column takes its natural width and the weighted inner row
            // fills the rest, pushing the reload and "see more" controls to the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ){
                Column(
                    modifier = Modifier.padding(bottom = 8.dp),
                ) {
                    Text(
                        text = stringResource(R.string.authorizations_title),
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleLarge
                    )
                }

                // The infinite transition is created on every composition whether or not a reload
                // is running; only its target value changes with the loading flag.
                val transition = rememberInfiniteTransition(label = "RotationTransition")

                // While isLoadingAuthorizations is true the angle runs linearly from 0 to 360
                // every 1200 ms and restarts, so at 600 ms it is 180 degrees. When the flag is
                // false, start and target are both 0, so the icon stays still at 0.
                val rotation by transition.animateFloat(
                    initialValue = 0f,
                    targetValue = if (isLoadingAuthorizations) 360f else 0f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 1200, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart
                    ),
                    label = "SyncIconRotation"
                )

                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ){
                    // Disabled while a reload runs, so onReload cannot be triggered again until
                    // the caller clears isLoadingAuthorizations.
                    IconButton(
                        onClick = onReload,
                        modifier = Modifier.size(24.dp),
                        enabled = !isLoadingAuthorizations
                    ) {
                        Icon(
                            imageVector = Icons.Default.Sync,
                            contentDescription = "Close Reports Module",
                            modifier = Modifier
                                .size(20.dp)
                                .rotate(rotation),
                            tint = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    }

                    // Invokes onSeeMore with no arguments; this card does not filter or page the
                    // list itself.
                    TextButton(
                        onClick = onSeeMore,
                    ) {
                        Text("Ver más")
                    }
                }

            }

            // Shown only for a non-empty list. The empty-state block below uses the opposite
            // condition, so once the animations settle exactly one of the two is visible.
            AnimatedVisibility(
                visible = authorizations.isNotEmpty(),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {

                    // Caps the visible list at 420 dp and scrolls inside that bound if the
                    // rendered rows are taller.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 420.dp)
                            .verticalScroll(rememberScrollState()),
                    ) {
                        // Only the first three entries are rendered. requiredEndHorizontalDivider
                        // depends on the total list size, not on position: with two or more
                        // entries every rendered row, the last included, gets a divider, and with
                        // one entry none does.
                        authorizations.take(3).forEach { model ->
                            ItemAuthorization(
                                authorization = model,
                                isLoading = isLoading,
                                requiredEndHorizontalDivider = authorizations.size > 1,
                                onCancel = onCancel,
                                onAccept = onAccept,
                            )
                        }
                    }

                    // Counts the entries hidden by take(3); with five authorizations the string is
                    // formatted with 5 - 3 = 2.
                    if (authorizations.size > 3){
                        Text(
                            text = stringResource(
                                R.string.authorizations_items_more,
                                authorizations.size - 3
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

            // AuthorizationsEmptyContent is an AnimatedVisibilityScope extension, so it can only
            // be called inside an AnimatedVisibility content block like this one.
            AnimatedVisibility(
                visible = authorizations.isEmpty(),
            ) {
                AuthorizationsEmptyContent()
            }


        }
    }

}

/**
 * One authorization row: an icon and three text lines (name, type, branch and department), then
 * reject and accept buttons that report authorization.id through onCancel or onAccept. The
 * isLoading flag is shared by every row, so while it is true the buttons of all rows are disabled.
 */
@Composable
private fun ItemAuthorization(
    authorization: OverTimeAuthorizationModel,
    isLoading: Boolean,
    requiredEndHorizontalDivider: Boolean,
    onCancel: (id: Int) -> Unit = {},
    onAccept: (id: Int) -> Unit = {},
) {
    // The action state below is keyed on authorization.id, so a row that starts showing another
    // authorization returns to -1 instead of keeping the previous row's choice.
    val colors = LocalCustomColors.current
    // 0 = rejected, 1 = accepted, -1 = no action yet
    var action by remember(authorization.id) { mutableIntStateOf( -1 ) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Icon(
                imageVector = Icons.Filled.AccessTimeFilled,
                contentDescription = "Authorization Item",
                tint = MaterialTheme.colorScheme.primary
            )

            Column(
                modifier = Modifier.weight(3f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Text(
                    text = authorization.displayName(),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )

                Text(
                    text = authorization.type,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium
                )

                Text(
                    text = authorization.displayBranchAndDepartment(stringResource(R.string.middle_point)),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ){
            // Tapping records action 0 before calling onCancel, so the spinner branch below can
            // tell which button started the request. The button stays disabled after that, even
            // once loading ends, until accept is tapped or the id changes.
            Button(
                onClick = {
                    action = 0
                    onCancel(authorization.id)
                },
                modifier = Modifier
                    .weight(1f),
                enabled = !isLoading && action != 0,
                shape = RoundedCornerShape(20),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.error.copy(alpha = 0.3f),
                    contentColor = MaterialTheme.colorScheme.error
                ),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The spinner replaces the icon only while isLoading is true and the stored
                    // action is reject. When loading ends the icon comes back, but the button
                    // stays disabled.
                    if (isLoading && action == 0){
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = MaterialTheme.colorScheme.error.copy(alpha = 0.3f),
                        )
                        Text(
                            text = "Rechazar"
                        )
                    }else{
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = "Rechazar"
                        )
                        Text(
                            text = "Rechazar"
                        )
                    }
                }
            }

            // Mirrors the reject button with action 1 and onAccept; tapping one button re-enables
            // the other, so the user can switch a decision once the pending request finishes.
            Button(
                onClick = {
                    action = 1
                    onAccept(authorization.id)
                },
                modifier = Modifier.weight(1f),
                enabled = !isLoading && action != 1,
                shape = RoundedCornerShape(20),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.successGreen.copy(alpha = 0.3f),
                    contentColor = colors.successGreen
                )
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Same selection as the reject button: the spinner shows only while isLoading
                    // is true and the stored action is accept.
                    if (isLoading && action == 1){
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = colors.successGreen.copy(alpha = 0.3f),
                        )
                        Text(
                            text = "Aceptar"
                        )
                    }else{
                        Icon(
                            imageVector = Icons.Filled.CheckCircleOutline,
                            contentDescription = "Aceptar"
                        )
                        Text(
                            text = "Aceptar"
                        )
                    }
                }

            }
        }

        // Drawn below both the text and the button rows, so it separates whole items rather than
        // the details from the actions.
        if (requiredEndHorizontalDivider){
            HorizontalDivider()
        }

    }
}

/**
 * Preview wrapper that applies RetailTheme so themed values, including the custom colors read
 * through LocalCustomColors, are available to the preview content.
 */
@Composable
@Preview
private fun AuthorizationsModulePreview() {
    RetailTheme {
        AuthorizationsModulePreviewContent()
    }
}

/**
 * Passes its own AnimatedVisibilityScope receiver to emptyContent on
 * ComposableSingletonsAuthorizationsModuleKt and emits whatever that call produces.
 */
@Composable
private fun AnimatedVisibilityScope.AuthorizationsEmptyContent() =
    ComposableSingletonsAuthorizationsModuleKt.emptyContent(this)

/**
 * Delegates directly to previewContent on ComposableSingletonsAuthorizationsModuleKt with no
 * arguments.
 */
@Composable
private fun AuthorizationsModulePreviewContent() =
    ComposableSingletonsAuthorizationsModuleKt.previewContent()
