/*
 * Renders a home-screen card with a title, the current week range, a history button, three
 * tappable tiles that each report a RequestType, and a list of request summaries or an empty-state
 * block. RequestsModule is the public entry and hands everything to the private Content, which
 * lays out the header, FormCards and the list, drawing each row with RequestSummaryItem. No state
 * is held here: data comes in as arguments and every tap only invokes a caller-supplied callback.
 * The scoped helper functions at the end supply the tile, label and empty-state content from a
 * shared holder object, passing their receiver scope along.
 */
package com.global.imac.global360.ui.screens.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.toDateWithSlashDayMonth
import com.global.imac.global360.domain.models.overtime.overtime.RequestItemData
import com.global.imac.global360.ui.components.text.RowValueText
import com.global.imac.global360.ui.theme.localCustomColors

import java.time.LocalDate

/**
 * Public entry point that passes every argument to Content unchanged, so Content's default values
 * never apply on this path and the caller must supply the week, the items and both callbacks.
 */
@Composable
fun RequestsModule(
    modifier: Modifier,
    currentWeek: Pair<LocalDate, LocalDate>,
    requestItems: List<RequestItemData>,
    onHistoricalSelected: () -> Unit,
    onNavigateToRequests: (selectedItemIndex: RequestType) -> Unit
) {
    Content(
        modifier = modifier,
        currentWeek = currentWeek,
        requestItems = requestItems,
        onHistoricalSelected = onHistoricalSelected,
        onNavigateToRequests = onNavigateToRequests
    )
}

/**
 * Composable function for requests component
 */
@Composable
private fun Content(
    modifier: Modifier,
    currentWeek: Pair<LocalDate, LocalDate> = LocalDate.now() to LocalDate.now(),
    requestItems: List<RequestItemData> = emptyList(),
    onHistoricalSelected: () -> Unit = {},
    onNavigateToRequests: (selectedItemIndex: RequestType) -> Unit = {}
) {
    // The caller's modifier is applied first and fillMaxWidth is appended, so the card always
    // spans the available width whatever the caller passes.
    Card(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title and the date range each take weight 1f, so after the unweighted
                // TextButton is measured they split the remaining row width equally.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = stringResource(R.string.days_support_overtime_hours_title),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge
                )

                // Both ends of the pair are formatted with toDateWithSlashDayMonth and joined with
                // " - ". When both ends are the same day, as with the default pair, that date
                // appears twice.
                Text(
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    text = "${currentWeek.first.toDateWithSlashDayMonth()} - ${currentWeek.second.toDateWithSlashDayMonth()}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )

                // The button only forwards the tap to onHistoricalSelected, and its content comes
                // from historicalButtonContent with this Row as receiver.
                TextButton(onClick = onHistoricalSelected) {
                    historicalButtonContent()
                }
            }

            // The type chosen in FormCards goes straight to onNavigateToRequests. The extra 12dp
            // horizontal padding is added inside the column's own 16dp padding.
            FormCards(
                modifier = Modifier.padding(horizontal = 12.dp),
                onRequestTypeSelected = onNavigateToRequests
            )

            // Lista de Items
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Separates the tiles from the list area and is drawn whether or not there are
                // items.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                )

                // The two AnimatedVisibility blocks use opposite conditions, so only one is shown
                // once settled. When the list switches between empty and non-empty, one block runs
                // its exit animation while the other enters.
                AnimatedVisibility(visible = requestItems.isEmpty()) {
                    emptyListContent()
                }

                AnimatedVisibility(visible = requestItems.isNotEmpty()) {
                    Column {
                    Spacer(Modifier.height(12.dp))

                    // The fixed 250dp height keeps the card the same size however many items there
                    // are. Longer lists scroll inside this area, and the 6dp bottom padding is
                    // taken from within that height.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(250.dp)
                            .padding(bottom = 6.dp)
                    ) {
                        // No key is given, so rows are identified by their position in
                        // requestItems.
                        items(requestItems) {
                            RequestSummaryItem(
                                itemData = it,
                                modifier = Modifier.padding(6.dp)
                            )
                        }
                    }
                    }
                }
            }
        }
    }
}

@Composable
private fun FormCards(
    modifier: Modifier = Modifier,
    onRequestTypeSelected: (requestType: RequestType) -> Unit,
) {
    // Lays the three tiles out side by side with 8dp gaps and top alignment, inside 8dp of
    // vertical padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each tile has weight 1f, so the tiles share the width equally: for a row width W, each
        // gets (W - 16dp) / 3 after the two gaps. Tapping it reports DAY_SUPPORT.
        ElevatedCard(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = {
                    onRequestTypeSelected(RequestType.DAY_SUPPORT)
                }),
        ) {
            formCardContent1()
        }

        // Same sizing as the first tile; tapping it reports OVERTIME.
        ElevatedCard(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = {
                    onRequestTypeSelected(RequestType.OVERTIME)
                }),
        ) {
            formCardContent2()
        }

        // Same sizing as the first tile; tapping it reports WORK_BREAK.
        ElevatedCard(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = {
                    onRequestTypeSelected(RequestType.WORK_BREAK)
                }),
        ) {
            formCardContent3()
        }
    }
}

/**
 * Composable que muestra la información de una solicitud de manera más **resumida y presentable**.
 *
 * Utiliza una tarjeta elevada y organiza la información relevante en diseños concisos
 * para una lectura rápida.
 *
 * @param modifier Modificador para aplicar personalizaciones al Composable.
 * @param itemData La instancia de [RequestItemData] que contiene los datos a mostrar.
 */
@Composable
fun RequestSummaryItem(
    itemData: RequestItemData,
    modifier: Modifier = Modifier,
) {
    ElevatedCard(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // **1. Cabecera: Estado de la Solicitud (Más Visible)**
            val containerColor: Color = when (itemData.status) {
                // A when used as a value must be exhaustive, so these four branches cover every
                // status. All four use the same 0.4 alpha, so only the hue tells the statuses
                // apart.
                RequestItemData.RequestStatusType.REJECTED -> MaterialTheme.colorScheme.errorContainer.copy(
                    alpha = 0.4f
                )

                RequestItemData.RequestStatusType.APPROVED -> localCustomColors.current.successGreen.copy(
                    alpha = 0.4f
                )

                RequestItemData.RequestStatusType.PENDING -> MaterialTheme.colorScheme.primaryContainer.copy(
                    alpha = 0.4f
                )

                RequestItemData.RequestStatusType.UNKNOWN -> MaterialTheme.colorScheme.surfaceVariant.copy(
                    alpha = 0.4f
                )
            }

            // Label colors are the full-strength versions of the same hues. The chip below is
            // disabled and has an empty onClick, so it only shows the status. Its disabled colors
            // are set to these same values so the chip does not take the default dimmed disabled
            // look.
            val labelColor: Color = when (itemData.status) {
                RequestItemData.RequestStatusType.REJECTED -> MaterialTheme.colorScheme.error
                RequestItemData.RequestStatusType.APPROVED -> localCustomColors.current.successGreen
                RequestItemData.RequestStatusType.PENDING -> MaterialTheme.colorScheme.primary
                RequestItemData.RequestStatusType.UNKNOWN -> MaterialTheme.colorScheme.onSurfaceVariant
            }

            // Chip con el estado de la solicitud.
            SuggestionChip(
                onClick = { },
                label = {
                    Text(
                        text = itemData.status.value,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                },
                modifier = Modifier.height(26.dp),
                enabled = false,
                colors = SuggestionChipDefaults.suggestionChipColors(
                    containerColor = containerColor,
                    labelColor = labelColor,
                    disabledContainerColor = containerColor,
                    disabledLabelColor = labelColor
                )
            )

            // Adds to the column's 8dp spacing, giving 18dp between the chip and the first data
            // row.
            Spacer(Modifier.height(2.dp))

            // **2. Cuerpo: Información Esencial (Resumida y Clara)**

            // Información de la persona y fecha
            RowValueText(
                label = "Colaborador:",
                value = itemData.collaborator
            )

            RowValueText(
                label = "Solicitante:",
                value = itemData.requester
            )

            // The null check also lets date be passed on as a non-null value. When it is null, the
            // row is left out and no blank placeholder is shown.
            if (itemData.date != null) {
                RowValueText(
                    label = "Fecha:",
                    value = itemData.date
                )
            }

            // Información clave (Hora(s) y Motivo)
            if (itemData.hours != null) {
                // The hours row is omitted entirely when the value is null.
                RowValueText(
                    label = "Horas:",
                    value = itemData.hours
                )
            }

            if (itemData.period != null) {
                // The period row is omitted when null. Any row that is present keeps its fixed
                // place in the order.
                RowValueText(
                    label = "Periodo:",
                    value = itemData.period
                )
            }

            if (itemData.motive != null) {
                // The motive row is omitted when null.
                RowValueText(
                    label = "Motivo:",
                    value = itemData.motive
                )
            }

            if (itemData.branch != null) {
                // The branch row is omitted when null. If all optional values are null, the card
                // shows only the chip, the two people and the timestamp.
                RowValueText(
                    label = "Sucursal:",
                    value = itemData.branch
                )
            }

            // Together with the 8dp arrangement spacing, this gives 20dp between the last data row
            // and the footer.
            Spacer(Modifier.height(4.dp))

            // **3. Pie: Metadata (Record de Envío, Minimalista)**
            Text(
                text = itemData.requestTimestamp,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                    fontSize = 11.sp
                )
            )
        }
    }
}

// ====================================================================
// PREVIEWS
// ====================================================================

@PreviewComponent
@Composable
private fun RequestsModulePreview() {
    // This relies on Content's defaults: today as both ends of the week, an empty list (so the
    // empty-state branch shows) and callbacks that do nothing.
    Content(
        modifier = Modifier,
    )
}

/**
 * Receives the TextButton's RowScope and passes it on as the first argument.
 */
@Composable
private fun RowScope.historicalButtonContent() = ComposableSingletonsRequestsModuleKt.historicalButtonLabel(this)

/**
 * Receives the AnimatedVisibilityScope of the empty-list block and passes it on.
 */
@Composable
private fun AnimatedVisibilityScope.emptyListContent() = ComposableSingletonsRequestsModuleKt.noRequestsContent(this)

/**
 * Content of the first tile, the one that reports DAY_SUPPORT.
 */
@Composable
private fun ColumnScope.formCardContent1() = ComposableSingletonsRequestsModuleKt.supportDayTile(this)

/**
 * Content of the second tile, the one that reports OVERTIME.
 */
@Composable
private fun ColumnScope.formCardContent2() = ComposableSingletonsRequestsModuleKt.overtimeTile(this)

/**
 * Content of the third tile, the one that reports WORK_BREAK.
 */
@Composable
private fun ColumnScope.formCardContent3() = ComposableSingletonsRequestsModuleKt.workedBreakTile(this)
