/*
 * Builds a card that lists roles for the reports screen: a header with a title, a refresh button
 * and a shown/total counter, then a search field, then a two-column grid of tappable role tiles.
 * ReportsModule holds no state: the caller supplies the query, the list to show and the total, and
 * every user action goes back through the three callbacks. ReportsModule passes everything to the
 * private Content, which lays out the card. Content draws each grid cell with ReportItem, which
 * hands its own RoleModel to onSelectRol when tapped.
 */
package com.global.imac.global360.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.global.imac.global360.R
import com.global.imac.global360.ui.components.fields.SearchField
import com.global.imac.libdata360.domain.models.user.RoleModel

/**
 * Every parameter has a default, so it can be called with no arguments, as the preview does. With
 * the defaults the counter reads "0/10", because the list is empty and fullRolesSize defaults to
 * 10.
 */
@Composable
fun ReportsModule(
    modifier: Modifier = Modifier,
    searchQuery: String = "",
    roles : List<RoleModel> = emptyList(),
    fullRolesSize: Int = 10,
    onSearchRol: (String) -> Unit = {},
    onRefreshRoles: () -> Unit = {},
    onSelectRol: (RoleModel) -> Unit = {},
) {

    // Arguments are passed by position, so their order must follow Content's parameter list.
    // Because the parameter types all differ, a swap fails to compile rather than wiring the wrong
    // callback.
    Content(
        modifier,
        roles,
        fullRolesSize,
        searchQuery,
        onSearchRol,
        onRefreshRoles,
        onSelectRol,
    )
}

@Composable
private fun Content(
    modifier: Modifier,
    roles: List<RoleModel>,
    fullRolesSize: Int,
    searchQuery: String,
    onSearchRol: (String) -> Unit,
    onRefreshRoles: () -> Unit,
    onSelectRol: (RoleModel) -> Unit,
) {

    // The caller's modifier is applied only to this outer card. Inner elements build their own
    // modifiers from scratch.
    Card(
        modifier = modifier.
        fillMaxWidth()
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.title_reports_module),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.End,
                    color = MaterialTheme.colorScheme.primary
                )
                // weight(1f) makes this row take all the width the title leaves, so the End
                // arrangement pushes the refresh button and the counter to the right edge.
                Row(
                    modifier = Modifier.weight(1.0f).padding(end = 8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The click goes straight to onRefreshRoles; reloading is entirely up to the
                    // caller.
                    IconButton(
                        onClick = onRefreshRoles,
                        modifier = Modifier.padding(end = 8.dp).size(24.dp),
                        content = {
                            Icon(
                                imageVector = Icons.Filled.Refresh,
                                contentDescription = "Botón de recargar roles",
                            )
                        }
                    )
                    // Shown roles against the total number of roles
                    Text(
                        text = "${roles.size}/$fullRolesSize",
                        modifier = Modifier.clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.primaryContainer)
                            .padding(4.dp),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.End,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            // The field is given searchQuery from the caller, and edits are sent out through
            // onSearchRol. The roles list is drawn as given, with no filtering here.
            SearchField(
                Modifier.fillMaxWidth().padding(top = 16.dp),
                stringResource(R.string.title_reports_search_module),
                searchQuery,
                onSearchRol
            )
            // fillMaxWidth fixes the width first, so size(220.dp) only sets the height to 220dp.
            // Rows that don't fit scroll inside the grid.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxWidth().size(220.dp)
            ) {
                // Items are keyed by id, so each id must be unique within roles; lazy layouts
                // reject a repeated key. Keys keep each tile tied to its role when the list
                // changes.
                items(roles, key = { it.id }) { rol ->
                    ReportItem(roleModel = rol, onSelectRol = onSelectRol )
                }
            }
        }
    }
}

/**
 * The modifier parameter goes to the inner Column, not to the Card. Caller modifiers therefore
 * style the content area but not the clickable card.
 */
@Composable
fun ReportItem(
    modifier: Modifier = Modifier,
    roleModel: RoleModel,
    onSelectRol: (RoleModel) -> Unit
) {
    // Padding comes before clickable, so the 8dp margin stays outside the touch area. The minimum
    // size keeps short role names from shrinking the tile below 100 by 50 dp.
    Card(
        modifier = Modifier.padding(8.dp)
            .defaultMinSize(minWidth = 100.dp, minHeight = 50.dp)
            .clickable { onSelectRol(roleModel) },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        Column(
            modifier = modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = roleModel.rol,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Renders with all defaults: an empty search field, an empty grid and a "0/10" counter.
 */
@Preview
@Composable
private fun ReportsModulePreview() {
    ReportsModule()
}
