package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.global.imac.global360.ui.screens.apolo.component.ActivityCardPreviewView
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel

/**
 * Asks the leader for support on an activity in progress. The reason is required; it goes to
 * onConfirmRequestSupport without surrounding blanks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RequestSupportScreen(
    activity: ActivityApoloModel?,
    onBack: () -> Unit,
    onConfirmRequestSupport: (String) -> Unit,
) {
    var reason by rememberSaveable { mutableStateOf("") }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = ComposableSingletonsRequestSupportScreenKt.emptyTitle,
                navigationIcon = {
                    TextButton(
                        onClick = onBack,
                        content = ComposableSingletonsRequestSupportScreenKt.backButtonContent
                    )
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            ActivityCardPreviewView(activity = activity)

            Text(
                text = "Solicitud de apoyo",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = "Describe por qué necesitas apoyo con esta actividad.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )

            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = reason,
                onValueChange = { reason = it },
                label = ComposableSingletonsRequestSupportScreenKt.otherReasonLabel,
                minLines = 3
            )

            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = reason.isNotBlank(),
                onClick = { onConfirmRequestSupport(reason.trim()) },
                content = ComposableSingletonsRequestSupportScreenKt.submitButtonContent
            )
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onBack,
                content = ComposableSingletonsRequestSupportScreenKt.cancelLabel
            )
        }
    }
}
