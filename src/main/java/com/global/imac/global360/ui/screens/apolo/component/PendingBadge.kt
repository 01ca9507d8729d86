package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/*
 * Contents of the AnimatedVisibility blocks that mark a Pending status in the history cards. Each
 * one draws its card's "Actividad asignada" label, so they can only be called inside
 * AnimatedVisibility content.
 */

/** Label under the current status of StatusHistoryCard. */
@Composable
internal fun AnimatedVisibilityScope.pendingLabel() =
    `ComposableSingletons$StatusHistoryCardKt`.currentPendingLabel(this)

/** Label of a past Pending entry of StatusHistoryCard. */
@Composable
internal fun AnimatedVisibilityScope.pendingBadge() =
    `ComposableSingletons$StatusHistoryCardKt`.pastPendingLabel(this)

/** Label under the current status of StatusHistoryPreviewCard. */
@Composable
internal fun AnimatedVisibilityScope.PendingBadge() =
    `ComposableSingletons$StatusHistoryPreviewCardKt`.currentPendingLabel(this)

/** Label of a past Pending entry of StatusHistoryPreviewCard. */
@Composable
internal fun AnimatedVisibilityScope.PendingBadgeRow() =
    `ComposableSingletons$StatusHistoryPreviewCardKt`.pastPendingLabel(this)

/**
 * Small tile that stands for one evidence of a status entry. It draws no image itself; the caller
 * makes it clickable to open the evidence.
 */
@Composable
fun ItemEvidenceSmall(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(56.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.primaryContainer),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Default.Image,
            contentDescription = "Evidencia",
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
}
