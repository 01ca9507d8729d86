/*
 * Holds Compose UI fragments for a price-change report screen as lambdas stored on one object, so
 * each is created once and the same instance is reused across recompositions. Most are small slot
 * contents: a back arrow, an update-report button label and an empty-results message. The sample
 * screen feeds ReporteCambioPrecioScreen a fixed view state for the current week with do-nothing
 * callbacks, and previewContent hosts that sample inside a Surface.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.global.imac.global360.core.extensions.currentWeekRange
import com.global.imac.global360.core.viewmodels.apolo.ReportChangePriceViewState
import com.global.imac.global360.core.viewmodels.apolo.ReportMetricGroupUi
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.ui.components.text.SimpleTextWithStartIcon

/**
 * Every member is a val on an object, so each lambda is built once when the object is first used
 * rather than on every composition.
 */
internal object `ComposableSingletons$ReportChangePricesScreenKt` {
    val emptyTitle: @Composable () -> Unit = {
    }

    /**
     * The text passed after the icon is its content description, which accessibility services read
     * out; the tint follows the theme's primary color.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Atrás", tint = MaterialTheme.colorScheme.primary)
    }

    /**
     * The RowScope receiver lets this fill a Row-based slot, and both the text and icon colors use
     * onPrimary to contrast with a primary-colored background.
     */
    val updateReportButtonContent: @Composable RowScope.() -> Unit = {
        SimpleTextWithStartIcon(
            Modifier,
            "Actualizar reporte",
            Icons.Default.Refresh,
            MaterialTheme.colorScheme.onPrimary,
            MaterialTheme.colorScheme.onPrimary,
            MaterialTheme.typography.titleMedium,
            FontWeight.Bold,
            18
        )
    }

    /**
     * The ColumnScope receiver suits a Column slot; the 16 dp padding keeps the message off the
     * container edges.
     */
    val noRecordsMessage: @Composable ColumnScope.() -> Unit = {
        Text(
            "Sin registros para el rango seleccionado.",
            Modifier.padding(16.dp),
            MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    // Screen rendered with sample data and no-op callbacks
    val sampleScreen: @Composable () -> Unit = {
        ReporteCambioPrecioScreen(
            Modifier,
            ReportChangePriceViewState(
                false,
                TypeMessageContext.None,
                currentWeekRange().first,
                currentWeekRange().second,
                8,
                23,
                20,
                16,
                4,
                80.0,
                2,
                6,
                5,
                listOf(
                    ReportMetricGroupUi("XALAPA ÁNIMAS", "Sucursal: 1234", 4, 10, 8, 6, 2, 75.0)
                ),
                listOf(
                    ReportMetricGroupUi("PGC", "XALAPA ÁNIMAS", 2, 5, 5, 4, 1, 80.0)
                ),
                listOf(
                    ReportMetricGroupUi("JUAN PÉREZ", "Nómina: 12345678", 1, 2, 2, 1, 1, 50.0)
                )
            ),
            {},
            {},
            {}
        )
    }

    /**
     * The sampleScreen property is read only when this lambda runs, so the order of the two
     * declarations does not matter at initialization.
     */
    val previewContent: @Composable () -> Unit = {
        Surface(content = sampleScreen)
    }
}
