/*
 * Shows the detail of a PGC evaluation as a scrollable list of collaborator headers, status
 * headers, activity cards and in-list empty messages, with a loading indicator and a whole-screen
 * empty state. The public entry point forwards every argument to a private content composable,
 * which owns the only local state: the URL of the image being previewed. Activity cards write that
 * URL and the overlay clears it on dismiss. Sub-activity changes and navigation requests are not
 * handled here; they pass straight through to the caller's callbacks.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Task
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.global.imac.global360.core.viewmodels.work.pgc.PgcDetailIntent
import com.global.imac.global360.ui.components.cards.report.DetailActivityCard
import com.global.imac.global360.ui.components.multimedia.photos.ImagePreviewOverlay
import com.global.imac.global360.ui.screens.work.reports.pgc.components.EmptyIconMessageLayout
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog

/**
 * Public entry point that takes all data and callbacks from the caller and keeps no state of its
 * own, so the caller decides when the list or loading flag changes.
 */
@Composable
fun PgcDetailScreen(
    title: String,
    isLoading: Boolean,
    pgcDetailItems: List<PgcDetailItem>,
    onSubActivityStateChange: (PgcDetailIntent) -> Unit,
    onNavigateTo: (PgcDetailAction) -> Unit,
    onClose: () -> Unit,
) {

    PgcDetailScreenContent(
        title = title,
        isLoading = isLoading,
        pgcDetailItems = pgcDetailItems,
        onSubActivityStateChange = onSubActivityStateChange,
        onNavigateTo = onNavigateTo,
        onClose =  onClose
    )

}

/**
 * Every parameter has a default so the preview can call it with no arguments; the defaults give an
 * empty, non-loading screen titled with the default string.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PgcDetailScreenContent(
    title: String = "Detalle",
    isLoading: Boolean = false,
    pgcDetailItems: List<PgcDetailItem> = emptyList(),
    onSubActivityStateChange: (PgcDetailIntent) -> Unit = {},
    onNavigateTo: (PgcDetailAction) -> Unit = {},
    onClose: () -> Unit = {},
) {


    // Null means no preview is open. Kept with remember, so it survives recomposition but not
    // recreation of the activity, which would close an open preview.
    var imagePreview by remember { mutableStateOf<String?>(null) }


    // The overlay is composed only while a URL is set; its dismiss callback resets the state to
    // null, which removes it on the next recomposition.
    imagePreview?.let {
        ImagePreviewOverlay(
            url = it,
            onDismiss = { imagePreview = null }
        )
    }

    // The navigation slot holds a text button that calls onClose directly, so closing the screen
    // is left entirely to the caller.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleMedium
                    )
                },
                navigationIcon = {
                    TextButton(onClick = onClose) {
                        PgcDetailCancelLabel
                    }
                }
            )
        }
    ) { paddingValues ->

        androidx.compose.animation.AnimatedVisibility(
            visible = pgcDetailItems.isNotEmpty(),
            modifier = Modifier.padding(paddingValues)
        ) {

            // Shown only while the list has items; the bottom padding keeps the last card off the
            // screen edge.
            LazyColumn(
                modifier = Modifier.padding(bottom = 8.dp)
            ) {
                // Stable content keys let animateItem animate insertions, removals and moves, and
                // keep each row's state when the list reorders. Compose requires every key in the
                // list to be unique, so two items of the same kind must differ in id, title or
                // message. For example, two Empty items with the same message would get the same
                // key.
                items(
                    items = pgcDetailItems,
                    // Key based on the content and not on the indices of the LazyColumn
                    key = { item ->
                        when (item) {
                            is PgcDetailItem.ActivityItem -> "activity-${item.activity.id}"
                            is PgcDetailItem.CollaboratorHeader -> "collaborator-${item.collaboratorModel.id360}"
                            is PgcDetailItem.Header -> "header-${item.title}"
                            is PgcDetailItem.Empty -> "empty-${item.message.hashCode()}"
                        }
                    }
                ) { pgcItem ->

                    when (pgcItem) {
                        is PgcDetailItem.CollaboratorHeader -> HeaderCollaborator(
                            pgcItem.collaboratorModel,
                            Modifier.animateItem()
                        )

                        is PgcDetailItem.Header -> HeaderItems(
                            Modifier.animateItem(),
                            pgcItem
                        )

                        is PgcDetailItem.ActivityItem -> DetailActivityCard(
                            Modifier
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                                .animateItem(),
                            pgcItem.collaboratorModel,
                            pgcItem.activity,
                            { imagePreview = it},
                            onSubActivityStateChange,
                            onNavigateTo
                        )

                        is PgcDetailItem.Empty -> {
                            EmptyIconMessageLayout(
                                icon = Icons.Default.Task,
                                message = pgcItem.message
                            )
                        }
                    }
                }

            }
        }
        // Depends only on isLoading, not on the list, so with a non-empty list and isLoading true
        // the list and the loading content show at the same time.
        AnimatedVisibility(
            visible = isLoading,
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth(),
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            PgcDetailLoadingContent
        }

        // The three visibility blocks split the states as follows. An empty list with isLoading
        // true shows only the loading content. An empty list with isLoading false shows this
        // message. A non-empty list never shows it. This block takes no modifier, so the scaffold
        // padding is applied to its child instead.
        AnimatedVisibility(
            visible = pgcDetailItems.isEmpty() && !isLoading
        ){
            // Arguments are positional: modifier, icon, then message. The child fills the screen
            // inside the scaffold padding.
            EmptyIconMessageLayout(
                Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                Icons.Default.Task,
                "No hay actividades para mostrar"
            )
        }


    }

}

/**
 * Heading row for a collaborator. It shows the name and payroll number on the left and a pill on
 * the right that reflects isInWorkingDay through both the dot color and the label.
 */
@Composable
private fun HeaderCollaborator(
    model: CollaboratorModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(12.dp)
    ) {
        Row(
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the text column the width the pill does not use, so a long name
            // wraps instead of pushing the pill off the row.
            Column(
                modifier = Modifier.weight(2f)
            ) {
                Text(
                    model.fullName,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
                Text(
                    "Nomina: ".plus(model.payrollNumber),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // wrapContentSize keeps the pill only as wide as its dot and label. The translucent
            // onSurfaceVariant fill keeps it readable on either theme background.
            Surface(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .wrapContentSize(),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f)
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The dot color and the label below test the same flag, so they always agree.
                    // Only the working-day case uses the custom green; otherwise the dot takes the
                    // same neutral color as the text.
                    val workDayColor = if (model.isInWorkingDay) {
                        LocalCustomColors.current.successGreen
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    }
                    Box(
                        modifier = Modifier
                            .size(10.dp)
                            .background(workDayColor, CircleShape)
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        if (model.isInWorkingDay) {
                            "En jornada"
                        } else {
                            "Fuera de jornada"
                        },
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall

                    )
                }
            }
        }
    }
}


/**
 * Section header for a group of activities: a colored status dot, the header title in bold, and
 * the item count aligned to the far right.
 */
@Composable
private fun HeaderItems(
    modifier: Modifier = Modifier,
    header: PgcDetailItem.Header
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The when is used as a value and has no else branch, so every ActivityStatusCatalog value
        // must be listed; adding a status means adding a color here. Paused, Pending and UNKNOW
        // share the neutral onSurfaceVariant color, and Started and Resumed share one custom
        // color.
        val colorStatus = when(header.status){
            ActivityStatusCatalog.Approved-> MaterialTheme.colorScheme.primary
            ActivityStatusCatalog.Completed -> LocalCustomColors.current.successGreen
            ActivityStatusCatalog.Started, ActivityStatusCatalog.Resumed -> LocalCustomColors.current.videoItemChatColor
            ActivityStatusCatalog.Paused, ActivityStatusCatalog.Pending -> MaterialTheme.colorScheme.onSurfaceVariant
            ActivityStatusCatalog.Declined -> MaterialTheme.colorScheme.error
            ActivityStatusCatalog.UNKNOW -> MaterialTheme.colorScheme.onSurfaceVariant
        }

        Box(
            modifier = Modifier
                .width(12.dp)
                .height(12.dp)
                .background(colorStatus, CircleShape)
        )
        Text(
            text = header.title,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Bold,
            )
        )
        // weight(1f) lets the count take all the remaining row width, and End alignment then pins
        // the number to the right edge, whatever the title length.
        Text(
            modifier = Modifier.weight(1f),
            text = header.count.toString(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodySmall
        )
    }
}


/**
 * Uses only the defaults, so it renders the top bar with the default title and the whole-screen
 * empty message, because the list is empty and isLoading is false.
 */
@Preview
@Composable
private fun PgcDetailScreenPreview() {

    PgcDetailScreenContent()
}
