/*
 * Shows a list under a top bar with a close button. Each element is either an empty-state message
 * or an unassigned activity row with an assign button. PgcAssignScreen only forwards to
 * PgcAssignContent, whose defaults allow a call with no arguments. The list holds no state; the
 * assign choice and closing both leave through callbacks.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Task
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.global.imac.global360.core.extensions.convertToDateFormat
import com.global.imac.global360.ui.screens.work.reports.pgc.components.EmptyIconMessageLayout

/**
 * Activities of the day that nobody has been assigned. Choosing one hands its activityId to
 * onAssign, which opens the collaborator picker in assign mode.
 */
@Composable
fun PgcAssignScreen(
    activities: List<PgcAssignItems>,
    onAssign: (activityId: Long) -> Unit,
    onBack: () -> Unit,
) {
    // Forwarding keeps the public signature free of defaults, so callers of the screen must supply
    // every argument.
    PgcAssignContent(
        activities = activities,
        onAssign = onAssign,
        onBack = onBack
    )
}

/**
 * The defaults let a preview call this with no arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PgcAssignContent(
    activities: List<PgcAssignItems> = emptyList(),
    onAssign: (activityId: Long) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // The close button only calls onBack; no other state is touched here.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = "Actividades sin asignar",
                        style = MaterialTheme.typography.titleMedium
                    )
                },
                navigationIcon = {
                    TextButton(onClick = { onBack() }) {
                        Text("Cerrar")
                    }
                }
            )
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.padding(innerPadding)
        ) {
            // The empty message is an ordinary list element, so the caller decides when to send
            // it, and it can sit among activity rows. Items have no key, so rows are tracked by
            // position.
            items(activities) { item ->
                when (item) {
                    is PgcAssignItems.EmptyItem -> EmptyIconMessageLayout(
                        icon = Icons.Default.Task,
                        message = item.message
                    )

                    is PgcAssignItems.ActivityItem -> ActivityWithoutAssignItem(
                        item = item,
                        onAssign = onAssign
                    )
                }
            }
        }
    }
}

/**
 * One unassigned activity: its type, date and minutes, and the button that assigns it.
 */
@Composable
private fun ActivityWithoutAssignItem(
    item: PgcAssignItems.ActivityItem,
    onAssign: (activityId: Long) -> Unit,
) {
    // activityWithoutAssigningModel supplies every value the row shows and the id sent on assign.
    val activity = item.activityWithoutAssigningModel
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the button leaves, which keeps the
            // button at the row's end however long the activity type is. With dateMillis 0 and
            // minutes 45, the second line reads "--  ·  45 min".
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = activity.activityType,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleMedium
                )
                // dateMillis is 0 when the activity came without a date.
                Text(
                    text = (if (activity.dateMillis > 0L) activity.dateMillis.convertToDateFormat() else "--")
                            + "  ·  ${activity.minutes} min",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge
                )
            }
            // Only the activityId leaves the row; the caller must look up anything else it needs
            // about the activity.
            Button(onClick = { onAssign(activity.activityId) }) {
                Text("Asignar")
            }
        }
        // Every activity row ends with a divider; empty-message items get none.
        HorizontalDivider()
    }
}
