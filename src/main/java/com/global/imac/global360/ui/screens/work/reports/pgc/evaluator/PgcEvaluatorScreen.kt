/*
 * Builds the evaluator dashboard for the PGC reports: a card with a loading bar above a two-column
 * lazy grid. The grid always starts with three full-width rows: a greeting module, a day calendar
 * and a two-way switch. The switch value is kept in local saveable state and chooses the rest of
 * the grid: either KPI headers and tiles, or a filter, a status legend and one card per
 * collaborator. All data, the selected day and the selected filter come in as parameters, and
 * every user action goes back out through callbacks. KPI tiles and collaborator cards both report
 * a tap through the same navigateToDetail(title, kpiType, id) callback.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Loop
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.global.imac.global360.core.extensions.roundOneDecimal
import com.global.imac.global360.ui.components.buttons.SwitchOption
import com.global.imac.global360.ui.components.buttons.SwitchText
import com.global.imac.global360.ui.components.calendar.HorizontalCalendar
import com.global.imac.global360.ui.screens.home.HomeModule
import com.global.imac.global360.ui.screens.work.reports.pgc.components.EmptyIconMessageLayout
import com.global.imac.global360.ui.screens.work.reports.pgc.components.CollaboratorActivityFilter
import com.global.imac.global360.ui.theme.RetailTheme
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityKpiModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import java.time.LocalDate

/**
 * Legend entries as label-to-dot-color pairs, shown in this order by SemaforoActivityStatus. They
 * only drive the legend; ActivityChip picks its badge colors with its own when block, so changing
 * a color here does not change the badges.
 */
private val semaforoActivityTypes = listOf(
    "Pendiente" to Color(0xFF8E8E93),
    "En progreso" to Color(0xFF42C0FF),
    "Completada" to Color(0xFF34C759),
    "Aprobada" to Color(0xFFF26A2E),
    "Rechazada" to Color(0xFFFF3B30),
)

/**
 * Passes every argument unchanged to PgcEvaluatorContent. It declares no defaults, so callers must
 * supply every value; the defaults on PgcEvaluatorContent exist for the preview.
 */
@Composable
fun PgcEvaluatorScreen(
    isLoading: Boolean,
    userName: String,
    urlImage: String,
    kpiIndicators: List<KpiIndicator>,
    collaborators: List<CollaboratorActivityKpiModel>,
    filterCollaborator: PgcCollaboratorActivityFilter,
    currentDay: LocalDate,
    onDateChange: (LocalDate) -> Unit,
    onFilterCollaborator: (PgcCollaboratorActivityFilter) -> Unit,
    navigateToDetail: (String, PgcKpiType, Long) -> Unit
) {
    PgcEvaluatorContent(
        isLoading = isLoading,
        userName = userName,
        urlImage = urlImage,
        kpiIndicators = kpiIndicators,
        collaborators = collaborators,
        filterCollaborator = filterCollaborator,
        currentDay = currentDay,
        onDateChange = onDateChange,
        onFilterCollaborator = onFilterCollaborator,
        navigateToDetail = navigateToDetail
    )
}

/**
 * The parameter defaults are sample data used when PgcEvaluatorPreview calls this with no
 * arguments. With isLoading defaulting to true, the preview shows the progress bar.
 */
@Composable
internal fun PgcEvaluatorContent(
    isLoading: Boolean = true,
    userName: String = "Luis Pérez",
    urlImage: String = "https://storage.example/public/MobileCard/perfil.png",
    kpiIndicators: List<KpiIndicator> = listOf(
        KpiIndicator.Header("Empleados"),
        KpiIndicator.Indicator("Turnos", "Ver", 0f, Icons.Default.Loop, Color(0xFFCC722E), pocKpiType = PgcKpiType.TURNS),
        KpiIndicator.Header("Tareas"),
        KpiIndicator.Indicator("Turnos", "Ver", 0f, Icons.Default.Loop, Color(0xFFCC722E), pocKpiType = PgcKpiType.TURNS),
        KpiIndicator.Indicator("Turnos", "Ver", 0f, Icons.Default.Loop, Color(0xFFCC722E), pocKpiType = PgcKpiType.TURNS),
    ),
    collaborators: List<CollaboratorActivityKpiModel> = listOf(
        CollaboratorActivityKpiModel(0L, "Luis Pérez Soto", "Soto", "Perez", 483547294L, true, emptyList())
    ),
    filterCollaborator: PgcCollaboratorActivityFilter = PgcCollaboratorActivityFilter.ALL,
    currentDay: LocalDate = LocalDate.now(),
    onDateChange: (LocalDate) -> Unit = { },
    onFilterCollaborator: (PgcCollaboratorActivityFilter) -> Unit = { },
    navigateToDetail: (String, PgcKpiType, Long) -> Unit = { _, _, _ -> }
) {
    // The selected tab lives only here, not in the caller, and starts on FIRST, the summary tab.
    // rememberSaveable lets it survive recomposition and restored instance state.
    var currentTab by rememberSaveable { mutableStateOf(SwitchOption.FIRST) }

    Card(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The bar animates in above the grid only while isLoading is true. The grid stays
            // composed underneath, so whatever data was last passed in remains visible during a
            // load.
            AnimatedVisibility(visible = isLoading, modifier = Modifier.fillMaxWidth()) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // The grid has two fixed columns. Every row except KPI Indicator tiles uses
            // GridItemSpan(2) to take the full width, so only indicator tiles can sit two to a
            // row.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(12.dp),
            ) {
                item(span = { GridItemSpan(2) }) {
                    HomeModule(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp, horizontal = 10.dp),
                        userName = userName,
                        urlImage = urlImage,
                        backgroundColor = MaterialTheme.colorScheme.surface,
                    )
                }

                item(span = { GridItemSpan(2) }) {
                    HorizontalCalendar(
                        currentDay = currentDay,
                        onDaySelected = onDateChange,
                    )
                }

                item(span = { GridItemSpan(2) }) {
                    SwitchText(
                        modifier = Modifier.padding(horizontal = 4.dp),
                        value = currentTab,
                        textFirst = "Resumen",
                        textSecond = "Colaboradores",
                        onValueSelected = { currentTab = it }
                    )
                }

                // On the summary tab, the KPI items are added and the lambda returns early, so the
                // filter, legend and collaborator rows are never emitted. Switching tabs changes
                // currentTab, which rebuilds the grid content with the other branch.
                if (currentTab == SwitchOption.FIRST) {
                    kpiContentItems(
                        indicators = kpiIndicators,
                        navigateToDetail = navigateToDetail
                    )
                    return@LazyVerticalGrid
                }

                // Filtro y Colaboradores
                item(span = { GridItemSpan(2) }) {
                    // The filter shown is whatever filterCollaborator the caller passes, and a
                    // selection only goes out through onFilterCollaborator. This screen renders
                    // collaborators exactly as received and does not filter them.
                    CollaboratorActivityTypeFilter(
                        filter = filterCollaborator,
                        onFilterSelected = onFilterCollaborator
                    )
                }

                item(span = { GridItemSpan(2) }) {
                    // The legend takes the full grid width as its own row, between the filter and
                    // the first collaborator card.
                    SemaforoActivityStatus()
                }

                // Each collaborator gets a full-width row keyed by id360, so item state follows a
                // collaborator when the list order changes. Lazy layouts require unique keys, so
                // the list must not repeat an id360. The item lambda reads collaborators by
                // position, which matches count = collaborators.size.
                items(
                    count = collaborators.size,
                    span = { GridItemSpan(2) },
                    key = { collaborators[it].id360 }
                ) {
                    // Selecting a collaborator sends the full name, COLLABORATOR and id360 through
                    // the same callback used by the KPI tiles.
                    CollaboratorCard(
                        model = collaborators[it],
                        onSelected = { collaborator ->
                            navigateToDetail(collaborator.fullName, PgcKpiType.COLLABORATOR, collaborator.id360)
                        }
                    )
                }

            }
        }
    }
}

/**
 * Adds one grid item per KPI entry. The span lambda gives Header and Empty both columns and
 * Indicator one. For example, the default list [Header, Indicator, Header, Indicator, Indicator]
 * lays out as: a header row; one tile alone, because the next header needs two free columns and
 * wraps to a new line; another header; then two tiles side by side.
 */
private fun LazyGridScope.kpiContentItems(
    indicators: List<KpiIndicator>,
    navigateToDetail: (String, PgcKpiType, Long) -> Unit
) {
    items(
        count = indicators.size,
        span = { i ->
            val indicador = indicators[i]
            val span = if (indicador is KpiIndicator.Header || indicador is KpiIndicator.Empty) 2 else 1
            GridItemSpan(span)
        },
    ) { index ->
        when (val indicator = indicators[index]) {
            is KpiIndicator.Header -> {
                // A header is only a bold section title across the full width. It has no click
                // handling and does not navigate.
                Text(
                    text = indicator.titulo,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 4.dp, top = 16.dp, bottom = 8.dp),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )
            }

            is KpiIndicator.Indicator -> {
                // Indicator tiles pass 0 as the id because they are not tied to a collaborator.
                // Collaborator cards use the same callback but pass their id360 with
                // PgcKpiType.COLLABORATOR.
                KpiItem(
                    indicator = indicator,
                    onClickIndicador = {
                        navigateToDetail(indicator.title, indicator.pocKpiType, 0)
                    },
                )
            }

            is KpiIndicator.Empty -> {
                // Empty entries span both columns and show their message with an error icon in
                // place of tiles.
                EmptyIconMessageLayout(
                    message = indicator.message,
                    icon = Icons.Default.Error,
                )
            }
        }
    }
}

/**
 * Each tile has a fixed height of 110 dp. SpaceBetween places the icon and title at the top and
 * the value at the bottom.
 */
@Composable
private fun KpiItem(
    indicator: KpiIndicator.Indicator,
    onClickIndicador: () -> Unit
) {
    // NO_ACTION tiles are still drawn, but their click is disabled. Every other kpi type makes the
    // tile clickable and forwards to onClickIndicador.
    val isDefaultEnabled = indicator.pocKpiType != PgcKpiType.NO_ACTION

    Card(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth()
            .height(110.dp)
            .clickable(enabled = isDefaultEnabled) { onClickIndicador() },
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        border = BorderStroke(1.dp, indicator.iconColor.copy(alpha = 0.1f))
    ) {
        // Inner padding is applied before fillMaxSize, so the content fills the card minus 12 dp
        // on each side.
        Column(modifier = Modifier.padding(12.dp).fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Icon(
                    imageVector = indicator.icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = indicator.iconColor
                )
                // The title is capped at two lines and ellipsized so it fits inside the fixed tile
                // height.
                Text(
                    text = indicator.title,
                    color = Color.Gray,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )
            }


            // A non-empty actionText replaces the number entirely, so tiles like the preview's
            // "Ver" ones show that word and never animate. Only an empty actionText shows the
            // animated count.
            if (indicator.actionText.isNotEmpty()) {
                Text(
                    text = indicator.actionText,
                    color = indicator.iconColor,
                    style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.ExtraBold)
                )
            } else {
                // Animación del contador
                var targetValue by rememberSaveable { mutableFloatStateOf(0f) }

                // targetValue starts at 0 and is set to count after the first composition, so a
                // new tile counts up from 0. The effect is keyed on count, so a new count starts a
                // fresh animation toward it. Because the target is saveable, a restored tile
                // starts at its last target instead of animating again from 0.
                LaunchedEffect(indicator.count) {
                    targetValue = indicator.count
                }

                // Each change of targetValue animates over 1000 ms with FastOutSlowInEasing,
                // starting from the value currently on screen. For example, a count changing from
                // 40 to 60 mid-animation continues from the current value rather than jumping
                // back.
                val animatedValue by animateFloatAsState(
                    targetValue = targetValue,
                    animationSpec = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
                    label = "kpiAnimation"
                )

                Text(
                    text = if (indicator.showPercent) {
                        // Shows one decimal followed by a literal percent sign, so 75 becomes
                        // "75.0%". String.format uses the default locale, so some locales show
                        // "75,0%".
                        String.format("%.1f%%", animatedValue)
                    } else {
                        // toInt truncates toward zero, so during a count-up to 7 the text steps
                        // through 0…6 before reaching 7, and 6.9 shows as "6".
                        animatedValue.toInt().toString()
                    },
                    color = indicator.iconColor,
                    style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.ExtraBold)
                )
            }

        }
    }
}

/**
 * Adds a bold heading above the shared CollaboratorActivityFilter component. The selected filter
 * is owned by the caller and only passed through.
 */
@Composable
private fun CollaboratorActivityTypeFilter(
    filter: PgcCollaboratorActivityFilter,
    onFilterSelected: (PgcCollaboratorActivityFilter) -> Unit
) {

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 6.dp), horizontalAlignment = Alignment.Start) {
        Text(
            text = "Filtrar por actividad", modifier = Modifier.padding(4.dp), style = MaterialTheme.typography.titleMedium
                .copy(fontWeight = FontWeight.Bold)
        )
        CollaboratorActivityFilter(
            filter = filter,
            onFilterSelected = onFilterSelected
        )
    }
}

@Composable
internal fun SemaforoActivityStatus() {
    // Horizontally scrollable legend with one dot and label per entry in semaforoActivityTypes,
    // spaced 8 dp apart.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(semaforoActivityTypes) { (name, color) ->
            SemaforoActivityStatusItem(color = color, name = name)
        }
    }
}

@Composable
internal fun SemaforoActivityStatusItem(color: Color, name: String) {
    // Each legend item is a 12 dp colored circle followed by its label in the theme's onBackground
    // color.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Box(
            modifier = Modifier
                .size(12.dp)
                .background(color, CircleShape)
        )
        Text(
            text = name,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * The whole card is clickable and hands its own model back through onSelected. It has four
 * sections in order: name and payroll with a working-day pill, overall progress, a
 * pending-approval banner, and activity chips.
 */
@Composable
internal fun CollaboratorCard(
    modifier: Modifier = Modifier,
    model: CollaboratorActivityKpiModel,
    onSelected: (CollaboratorActivityKpiModel) -> Unit,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable { onSelected(model) },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(0.dp)
    )
    {
        Column(modifier = Modifier.padding(16.dp)) {
            // Nombre y status
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted column is measured after the unweighted status pill. The name
                // therefore gets whatever width is left and is cut to one ellipsized line.
                Column(modifier = Modifier.weight(2f)) {
                    Text(
                        text = model.fullName,
                        color = MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                    )
                    Text(
                        text = "Nomina: " + model.payrollNumber,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The pill wraps its content and uses a 30% alpha tint of onSurfaceVariant as its
                // background.
                Surface(
                    modifier = Modifier
                        .padding(start = 4.dp, top = 4.dp)
                        .wrapContentSize(),
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f)
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The dot uses the theme's custom successGreen while the collaborator is
                        // in a working day, and onSurfaceVariant otherwise. The label next to it
                        // switches between the two texts on the same flag.
                        val dotColor =
                            if (model.isInWorkingDay) LocalCustomColors.current.successGreen else MaterialTheme.colorScheme.onSurfaceVariant
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .background(dotColor, CircleShape)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = if (model.isInWorkingDay) "En jornada" else "Fuera de jornada",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }

            // Progreso General
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Progreso general",
                    style = MaterialTheme.typography.bodyMedium
                )
                // The percentage text is roundOneDecimal applied to totalProgress, with "%"
                // appended.
                Text(
                    text = model.totalProgress.roundOneDecimal().toString() + "%",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // The indicator takes a 0–1 fraction, so totalProgress is treated as a 0–100 value.
            // For example, 45.5 gives 0.455.
            LinearProgressIndicator(
                progress = { model.totalProgress / 100 },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp)
                    .clip(CircleShape),
                color = Color(0xFFFF6D00),
                trackColor = Color.LightGray,
            )

            // Actividades pendientes de aprobar
            Spacer(modifier = Modifier.height(12.dp))
            // The banner shows only when activitiesPendingApproval is above zero, and animates in
            // or out as that count crosses zero. A count of 3 shows "3 pendiente(s) de aprobar".
            AnimatedVisibility(model.activitiesPendingApproval > 0) {
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = Color(0xFFFFEBD8)
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Error,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = Color(0xFFFF6D00)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = "${model.activitiesPendingApproval} pendiente(s) de aprobar",
                            color = Color(0xFFFF6D00),
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }

            // Resumen de Actividades
            Spacer(modifier = Modifier.height(12.dp))
            // A nested horizontal lazy row with one chip per pair in
            // pgcCollaboratorActivitiesIndicators. The first element is the chip label and the
            // second is its list of count/status pairs.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(model.pgcCollaboratorActivitiesIndicators) { pcgActivity ->
                    ActivityChip(pcgActivity.first, pcgActivity.second)
                }
            }
        }
    }
}

/**
 * Draws the label followed by one round badge per (count, status) pair, in list order. An empty
 * list shows the label alone.
 */
@Composable
internal fun ActivityChip(text: String, list: List<Pair<Int, ActivityStatusCatalog>>) {
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = Color(0xFFE3F2FD)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = text,
                color = Color.DarkGray,
                style = MaterialTheme.typography.labelSmall
            )
            list.forEach { (count, status) ->
                val badgeColor = when (status) {
                    // Started, Resumed and Paused share one badge color. Any status not named in
                    // this when block falls to the else branch and is gray.
                    ActivityStatusCatalog.Started,
                    ActivityStatusCatalog.Resumed,
                    ActivityStatusCatalog.Paused -> Color(0xFF42C0FF)
                    ActivityStatusCatalog.Completed -> Color(0xFF55FF42)
                    ActivityStatusCatalog.Approved -> Color(0xFFFF6D00)
                    ActivityStatusCatalog.Declined -> Color(0xFFFF4242)
                    else -> Color.Gray
                }
                Box(
                    modifier = Modifier
                        .size(18.dp)
                        .background(badgeColor, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The badge is 18 dp, so the count text uses a fixed 10 sp size so that it
                    // fits.
                    Text(
                        text = count.toString(),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PgcEvaluatorPreview() {
    // Renders PgcEvaluatorContent with all its sample defaults inside RetailTheme. That theme
    // supplies the MaterialTheme and LocalCustomColors values the content reads. The preview opens
    // on the summary tab.
    RetailTheme { PgcEvaluatorContent() }
}
