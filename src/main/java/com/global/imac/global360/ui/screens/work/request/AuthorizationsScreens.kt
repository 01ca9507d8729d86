/*
 * Shows a list of pending authorization requests, each as a card with reject and accept buttons,
 * under a header with a refresh button and a pending count. Data and events pass straight down:
 * AuthorizationsScreens forwards everything to Content, which builds one ItemAuthorization per
 * entry and hands every action back out through the caller's callbacks, keyed by the entry's id.
 * The caller's single isLoading flag is narrowed to one card by comparing idAuthorization with
 * each id. Each card remembers which of its two buttons was pressed, so only that button shows a
 * spinner. An empty list swaps the cards for AuthorizationEmpty, and none of these composables
 * keep or change the list themselves.
 */
package com.global.imac.global360.ui.screens.work.request

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.AccessTimeFilled
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CorporateFare
import androidx.compose.material.icons.filled.Numbers
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.global.imac.global360.R
import com.global.imac.global360.domain.models.overtime.OverTimeAuthorizationModel
import com.global.imac.global360.domain.models.overtime.over.OvertimeStateModel
import com.global.imac.global360.ui.components.text.SimpleTextWithStartIcon
import com.global.imac.global360.ui.screens.work.overtime.WeeklyRestrictionsCard
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.global360.ui.theme.RetailTheme

/**
 * Public entry point that only forwards its arguments to Content. Every parameter is required
 * except the list, which defaults to empty and then produces the empty state.
 */
@Composable
fun AuthorizationsScreens(
    authorizations: List<OverTimeAuthorizationModel> = listOf(),
    idAuthorization: Int,
    isLoading: Boolean,
    onRefresh: () -> Unit,
    onAccept: (Int) -> Unit,
    onCancel: (Int) -> Unit,
    onBack: () -> Unit
){
    Content(
        authorizations = authorizations,
        idAuthorization = idAuthorization,
        isLoading = isLoading,
        onRefresh = onRefresh,
        onAccept = onAccept,
        onCancel = onCancel,
        onBack = onBack
    )
}

/**
 * Body of the screen. Every parameter has a default, so it can be called with none; the default
 * idAuthorization of -1 puts no card into the loading state unless some entry's id is itself -1.
 */
@Composable
internal fun Content(
    authorizations: List<OverTimeAuthorizationModel> = listOf(),
    idAuthorization: Int = -1,
    isLoading: Boolean = false,
    onRefresh: () -> Unit = {},
    onAccept: (Int) -> Unit = {},
    onCancel: (Int) -> Unit = {},
    onBack: () -> Unit = {}
) {
    // The top bar's title slot is left empty; its navigation slot holds the back arrow and a back
    // label side by side.
    Scaffold (
        topBar = {
            TopAppBar(
                title = {

                },
                navigationIcon = {
                    Row(
                        modifier = Modifier
                            .clickable(onClick = onBack),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Both this button and the clickable Row around it call onBack, so a tap
                        // on either the arrow or the label text navigates back.
                        IconButton(
                            onClick = onBack,
                            content = {
                                Icon(
                                    imageVector = Icons.Default.ArrowBack,
                                    contentDescription = "Back",
                                    tint = MaterialTheme.colorScheme.onSurface
                                )
                            }
                        )
                        Text(stringResource(R.string.back))
                    }
                }
            )
        },
    ) { paddingValues ->
        Column (
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header block drawn on the surface colour: title, subtitle and refresh on one row,
            // with the pending-count chip on the row below.
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row (
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight lets this column take all the width left after the refresh button
                    // is measured at its wrapped size, so long titles wrap instead of pushing the
                    // button off screen.
                    Column(
                        modifier = Modifier.weight(2f)
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.authorizations_title),
                            style = MaterialTheme.typography.titleLarge,
                            fontWeight = FontWeight.SemiBold,
                            color = MaterialTheme.colorScheme.primary
                        )
                        Text(
                            text = stringResource(R.string.authorizations_subtitle),
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.SemiBold,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }

                    // Refresh only calls onRefresh and takes no part in the loading state: it
                    // stays enabled whatever isLoading is.
                    Button(
                        onClick = onRefresh,
                        modifier = Modifier.wrapContentSize().padding(end = 16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer
                        ),
                        content = {
                            Icon(
                                imageVector = Icons.Default.Refresh,
                                contentDescription = "Refrescar",
                                tint = MaterialTheme.colorScheme.primary,
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    )
                }
                // Right-aligned row that holds only the pending counter.
                Row (
                    modifier = Modifier.fillMaxWidth().padding(end = 12.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The chip's onClick is empty, so it only displays the count. The label is
                    // built from authorizations.size: three entries read "3 Pendientes", and an
                    // empty list reads "0 Pendientes" while the empty view shows below.
                    AssistChip(
                        onClick = {},
                        label = {
                            Text(
                                text = "${authorizations.size} Pendientes",
                                style = MaterialTheme.typography.bodySmall,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        },
                        leadingIcon = {
                            Icon(
                                imageVector = Icons.Default.AccessTimeFilled,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.primary,
                                modifier = Modifier.size(16.dp)
                            )
                        },
                        colors = AssistChipDefaults.assistChipColors(
                            labelColor = MaterialTheme.colorScheme.primary
                        ),
                        border = AssistChipDefaults.assistChipBorder(
                            enabled = true,
                            borderColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)
                        )
                    )
                }
            }
            // This block and the next one use opposite conditions, so once their animations settle
            // exactly one of the list or the empty view is on screen.
            AnimatedVisibility(
                visible = authorizations.isNotEmpty()
            ) {
                // LazyColumn composes only the cards currently in view, so each card's remembered
                // button choice lives only while that card is composed.
                LazyColumn {
                    // A card gets isLoading only when the screen is loading and idAuthorization
                    // equals its id. For example, with isLoading true and idAuthorization 7, the
                    // card with id 7 disables its buttons and every other card stays usable. Both
                    // callbacks pass through unchanged and receive the card's id.
                    items(authorizations) { item ->
                        ItemAuthorization(
                            model = item,
                            isLoading = isLoading && idAuthorization == item.id,
                            onCancel = onCancel,
                            onAccept = onAccept
                        )
                    }
                }
            }
            // Shown only when the list has no entries.
            AnimatedVisibility(
                visible = authorizations.isEmpty(),
                content = {
                    AuthorizationEmpty()
                }
            )
        }
    }
}

/**
 * Empty-state view with no parameters: a large check icon centred above a centred message taken
 * from the string resources.
 */
@Composable
fun AuthorizationEmpty() {
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding is applied before size, so the icon draws at 56 dp inside a 16 dp margin on
        // every side, 88 dp in total.
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = "Icono de palomita",
            modifier = Modifier.padding(16.dp).size(56.dp).align(
                Alignment.CenterHorizontally
            ),
            tint = MaterialTheme.colorScheme.primary
        )
        // fillMaxWidth together with TextAlign.Center centres the message across the whole width,
        // even when it wraps over several lines.
        Text(
            text = stringResource(R.string.authorizations_no_authorizations),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * One card per authorization. It shows a header with name, type and branch, plus extra detail for
 * idType 4 or 3 when extraParamsModel is present. Below that come a fixed pending badge, payroll,
 * department, date and time rows, an optional weekly restrictions card, and the reject and accept
 * buttons. The default model lets the card be composed without arguments, and both buttons are
 * enabled only while isLoading is false.
 */
@Composable
internal fun ItemAuthorization(
    modifier: Modifier = Modifier,
    model: OverTimeAuthorizationModel = OverTimeAuthorizationModel(
        "Dias de apoyo",
        "Dias de apoyo",
        OverTimeAuthorizationModel.OvertimeAuthorizationExtraParamsModel("", 1, 0L, "12", 1, "132", "12", 10, 1, 1, 8, 9),
        "12/01/12",
        "1234456789",
        "Demo",
        "1234567890",
        "Mexico Polanco",
        "Demo",
        "Demo",
        "Frutas y verduras",
        "12:12",
        2,
        4
    ),
    isLoading: Boolean = false,
    onCancel: (Int) -> Unit = {},
    onAccept: (Int) -> Unit = {}
) {
    // Which button (0 = reject, 1 = accept) was pressed last, to show its progress indicator
    val state = remember { mutableIntStateOf(-1) }
    // The caller's modifier is applied first; full width and 8 dp padding are added after it.
    Card (
        modifier = modifier.fillMaxWidth().padding(8.dp),
        shape = RoundedCornerShape(8.dp)
    ) {
        // spacedBy(8.dp) puts the same gap between every child of the card, including the divider
        // and the restrictions card when they appear.
        Column (
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Top row: the details column on the left and the pending badge on the right, pushed
            // apart by SpaceBetween.
            Row (
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight gives this column all the width left after the badge, so long names
                // wrap rather than squeezing the badge.
                Column(
                    modifier = Modifier.weight(3f),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // The full name joins three fields with single spaces, so an empty surname
                    // still leaves its separating space behind.
                    Text(
                        text = "${model.name} ${model.lastNamePaternal} ${model.lastNameMaternal}",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // Type and branch sit on one line, separated by the middle_point string.
                    Row (
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = model.type,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.primary
                        )
                        Text(
                            text = stringResource(R.string.middle_point),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Text(
                            text = model.branch,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                    // Shown only when idType is 4 and extraParamsModel is not null. The null check
                    // also smart-casts extraParamsModel, so the two lines below read its date and
                    // hours without safe calls.
                    if(model.idType == 4 && model.extraParamsModel != null) {
                        Column(
                            modifier = Modifier.padding(top = 8.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            SimpleTextWithStartIcon(
                                text = "Fecha de horas extra: ${model.extraParamsModel.date}",
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                icon = Icons.Default.CalendarToday,
                                colorIcon = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            // These hours are the same value later passed to
                            // WeeklyRestrictionsCard as newHoursQuantity.
                            SimpleTextWithStartIcon(
                                text = "Horas a Aprobar: ${model.extraParamsModel.hours}",
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.Bold,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                icon = Icons.Default.AccessTime,
                                colorIcon = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }

                    // Same null guard, but for idType 3. Here the two lines read
                    // model.authorization and model.branch, so extraParamsModel is only checked
                    // and none of its fields are used.
                    if(model.idType == 3 && model.extraParamsModel != null) {
                        Column(
                            modifier = Modifier.padding(top = 8.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            SimpleTextWithStartIcon(
                                text = "Periodo de apoyo: ${model.authorization}",
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                icon = Icons.Default.CalendarToday,
                                colorIcon = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            SimpleTextWithStartIcon(
                                text = "Sucursal para apoyo: ${model.branch}",
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.Bold,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                icon = Icons.Default.AccessTime,
                                colorIcon = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                }
                // Pending badge. It is clipped to a pill shape (50 percent corner radius) before
                // the background is drawn, so the colour follows the rounded outline;
                // align(Alignment.Top) keeps it at the top of the header row when the details
                // column grows taller.
                Row(
                    modifier = Modifier.wrapContentSize()
                        .padding(top = 12.dp)
                        .clip(RoundedCornerShape(50))
                        .background(MaterialTheme.colorScheme.primaryContainer)
                        .align(Alignment.Top),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row (
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        Icon(
                            imageVector = Icons.Filled.AccessTimeFilled,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary,
                        )
                        // The badge text comes from a fixed string resource and is the same for
                        // every card; no model field affects it.
                        Text(
                            text = stringResource(R.string.lbl_video_analytics_detail_pending),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }
            // The divider appears for idType 4 or 3 even when extraParamsModel is null, which is
            // when the detail block above was skipped.
            if(model.idType == 4 || model.idType == 3) {
                HorizontalDivider()
            }
            // This row and the three after it share one layout: a primary-tinted icon followed by
            // a semibold label with one model field.
            Row (
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Numbers,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = "Nómina: ${model.payrollId}",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            Row (
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.CorporateFare,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = "Departamento: ${model.department}",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Row (
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.CalendarToday,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = "Fecha: ${model.dateCreated}",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Row (
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.AccessTime,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = "Hora: ${model.timeCreated}",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // Uses the same condition as the idType 4 detail block, so the restrictions card
            // appears only alongside that date and hours block.
            AnimatedVisibility(
                visible = model.idType == 4 && model.extraParamsModel != null
            ) {
                // The visibility condition is not an if, so the compiler cannot smart-cast inside
                // this lambda. Each field is therefore read with ?. and falls back to 0. The first
                // two constructor arguments are null and additionalOvertimePercentage is fixed at
                // 0.
                WeeklyRestrictionsCard(
                    overtimeState = OvertimeStateModel(
                        null,
                        null,
                        doubleHours = model.extraParamsModel?.hoursDoublesAllowed ?: 0,
                        tripleHours = model.extraParamsModel?.hoursTripleAllowed ?: 0,
                        allowedHoursBranch = model.extraParamsModel?.hoursAllowBranch ?: 0,
                        userHours = model.extraParamsModel?.hoursUser ?: 0,
                        branchHours = model.extraParamsModel?.hoursBranch ?: 0,
                        additionalOvertimePercentage = 0,
                    ),
                    newHoursQuantity = model.extraParamsModel?.hours ?: 0
                )
            }
            // The theme's custom palette; only the accept button uses it, for its green container
            // and content colours.
            val colors = LocalCustomColors.current
            // Both buttons use weight 1f, so they split the row's width equally.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The pressed button is recorded before the callback runs, so when the caller then
                // reports loading for this id, the spinner lands on this button. enabled =
                // !isLoading blocks further taps only while the caller keeps isLoading true for
                // this card.
                Button(
                    onClick = {
                        state.intValue = 0
                        onCancel(model.id)
                    },
                    modifier = Modifier.weight(1f),
                    enabled = !isLoading,
                    shape = RoundedCornerShape(20),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error.copy(alpha = 0.3f) , contentColor = MaterialTheme.colorScheme.error),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The spinner shows only when this card is loading and reject was the last
                        // press here. If loading starts with no press recorded (state still -1),
                        // both buttons are disabled but keep their icons.
                        if(isLoading && state.intValue == 0) {
                            // The 24 dp spinner takes the place of the icon, which is also 24 dp
                            // by default, so the button does not resize when loading starts.
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = MaterialTheme.colorScheme.error.copy(alpha = 0.3f)
                            )
                            // The label is kept in both branches, so only the leading graphic
                            // changes.
                            Text(text = "Rechazar")
                        }else {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Rechazar"
                            )
                            Text(text = "Rechazar")
                        }
                    }
                }
                // Mirror of reject: it records 1, then calls onAccept with this card's id.
                Button(
                    onClick = {
                        state.intValue = 1
                        onAccept(model.id)
                    },
                    modifier = Modifier.weight(1f),
                    enabled = !isLoading,
                    shape = RoundedCornerShape(20),
                    colors = ButtonDefaults.buttonColors(containerColor = colors.successGreen.copy(alpha = 0.3f) , contentColor = colors.successGreen),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Only the shown code sets state, and only to 0 or 1, so it never returns
                        // to -1. After loading ends the stored value stays but has no effect until
                        // isLoading is true again for this card.
                        if(isLoading && state.intValue == 1) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = colors.successGreen.copy(alpha = 0.3f)
                            )
                            Text(text = "Aceptar")
                        }else {
                            Icon(
                                imageVector = Icons.Default.CheckCircleOutline,
                                contentDescription = "Aceptar"
                            )
                            Text(text = "Aceptar")
                        }
                    }
                }
            }
        }
    }
}

/**
 * Two previews, light and dark, that differ only in the night-mode flag.
 */
@Preview(name = "light", uiMode = Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL,)
@Preview(name = "dark", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
private fun PreviewContent() {
    RetailTheme {
        // The empty list makes the preview show the header with "0 Pendientes" above the empty
        // view; idAuthorization 2 has no entry to match.
        AuthorizationsScreens(
            authorizations = listOf(),
            idAuthorization = 2,
            isLoading = false,
            onRefresh = {},
            onAccept = {},
            onCancel = {},
            onBack = {}
        )
    }
}
