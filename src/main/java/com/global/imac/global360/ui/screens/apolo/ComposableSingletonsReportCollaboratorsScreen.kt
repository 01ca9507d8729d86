/*
 * Holds ready-made composable lambdas for the collaborators' activity report screen: a blank title
 * slot, a back-arrow icon, an empty-list message and a sample screen. The sample builds a fixed
 * view state and renders it through ActividadesColaboradoresScreen. previewContent places that
 * sample on a Surface.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.global.imac.global360.core.viewmodels.apolo.ReportCollaboratorActivityTypeUi
import com.global.imac.global360.core.viewmodels.apolo.ReportCollaboratorActivityUi
import com.global.imac.global360.core.viewmodels.apolo.ReportCollaboratorsViewState
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog

internal object ComposableSingletonsReportCollaboratorsScreenKt {

    /**
     * Emits nothing; serves as a title slot that must be supplied but should stay blank.
     */
    internal val emptyTitle: @Composable () -> Unit = { }

    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Atrás",
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * The ColumnScope receiver means this can only be placed as content of a Column. It uses the
     * onSurfaceVariant colour so it reads as secondary text.
     */
    internal val noActivitiesText: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Sin actividades para mostrar.",
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

    }


    /**
     * The counts (1 pending, 2 in progress, 3 completed) are separate fields, not derived from
     * groupedByType. That is why the single completed activity under type 3L does not match them.
     * onBack and onNavigate are no-ops, so taps in the sample do nothing.
     */
    internal val sampleScreen: @Composable () -> Unit = {
        val state = ReportCollaboratorsViewState(
            isLoading = false,
            pendingCount = 1,
            inProgressCount = 2,
            completedCount = 3,
            groupedByType = listOf(
                ReportCollaboratorActivityTypeUi(
                    3L,
                    "Cambio de precio",
                    listOf(
                        ReportCollaboratorActivityUi(
                            1L,
                            "Mario Gómez",
                            "ID: 43000044",
                            "Cambio de precio",
                            ActivityStatusApoloCatalog.Completed,
                            "Completada",
                            1_728_736_800_000L,
                            2
                        )
                    )
                )
            )
        )

        ActividadesColaboradoresScreen(
            state = state,
            onBack = {},
            onNavigate = {}
        )
    }

    /**
     * Surface supplies the theme's background and content colour behind the sample. The sample is
     * read only when this lambda runs.
     */
    internal val previewContent: @Composable () -> Unit = {
        Surface(content = sampleScreen)
    }
}
