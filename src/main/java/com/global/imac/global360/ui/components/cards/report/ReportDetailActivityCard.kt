package com.global.imac.global360.ui.components.cards.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.global.imac.global360.core.viewmodels.work.pgc.PgcDetailIntent
import com.global.imac.global360.ui.components.text.SimpleTextWithStartIcon
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcDetailAction
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.domain.models.work.poc.catalogs.SubActivityStatus

/**
 * Evaluator's card of one activity: who it belongs to, its state and progress, and each
 * sub-activity with its evidence. A sub-activity sent to evaluation (Completed) can be approved
 * here or declined on the decline screen. A closed activity (completed, approved or declined) can
 * be reactivated; an open one can be reassigned to another collaborator.
 */
@Composable
fun DetailActivityCard(
    modifier: Modifier = Modifier,
    collaboratorModel: CollaboratorModel?,
    activity: CollaboratorActivityModel,
    onEvidencePreview: (url: String) -> Unit,
    onSubActivityStateChange: (PgcDetailIntent) -> Unit,
    onNavigateTo: (PgcDetailAction) -> Unit,
) {
    val isClosed = activity.activityStatus == ActivityStatusCatalog.Completed ||
            activity.activityStatus == ActivityStatusCatalog.Approved ||
            activity.activityStatus == ActivityStatusCatalog.Declined

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(2.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            collaboratorModel?.let {
                SimpleTextWithStartIcon(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = listOf(it.firstName, it.lastName, it.middleName)
                        .filter { name -> name.isNotBlank() }
                        .joinToString(" "),
                    icon = Icons.Default.Person,
                    colorIcon = MaterialTheme.colorScheme.primary,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge
                )
            }
            ActivityHeader(activity)
            Spacer(Modifier.height(12.dp))

            activity.subActivities.forEach { subActivity ->
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                ) {
                    SubActivityTitle(subActivity)
                    EvidenceThumbnails(subActivity.evidences, onEvidencePreview)
                    if (subActivity.status == SubActivityStatus.Completed) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
                        ) {
                            OutlinedButton(
                                onClick = { onNavigateTo(PgcDetailAction.NavigateToDecline(subActivity.id)) },
                                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
                                content = `ComposableSingletons$DetailActivityCardKt`.rejectButtonContent
                            )
                            Button(
                                onClick = { onSubActivityStateChange(PgcDetailIntent.ApproveSubActivity(subActivity.id)) },
                                content = `ComposableSingletons$DetailActivityCardKt`.approveButtonContent
                            )
                        }
                    }
                }
            }

            Spacer(Modifier.height(12.dp))
            if (isClosed) {
                OutlinedButton(
                    onClick = { onNavigateTo(PgcDetailAction.NavigateToReactivate(activity.id)) },
                    modifier = Modifier.fillMaxWidth(),
                    content = `ComposableSingletons$DetailActivityCardKt`.reactivateButtonContent
                )
            } else {
                OutlinedButton(
                    onClick = {
                        onNavigateTo(PgcDetailAction.NavigateToReassign(activity.id, activity.id360.toString()))
                    },
                    modifier = Modifier.fillMaxWidth(),
                    content = `ComposableSingletons$DetailActivityCardKt`.reassignButtonContent
                )
            }
        }
    }
}
