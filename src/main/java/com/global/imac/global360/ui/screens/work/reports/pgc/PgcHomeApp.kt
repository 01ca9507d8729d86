/*
 * Wraps screen content in a Material 3 scaffold whose top bar shows the app title and one logout
 * action. PgcHomeApp forwards its arguments unchanged to ContentView, which builds the scaffold.
 * Selecting toolbar item 3 calls onLogout, and any other id is ignored. The caller's content is
 * placed in a column inside the scaffold body.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource

import com.global.imac.global360.R
import com.global.imac.global360.domain.models.home.ToolbarItem
import com.global.imac.global360.ui.components.appbars.ToolbarHome
import com.global.imac.global360.ui.theme.RetailTheme

@Composable
fun PgcHomeApp(
	content: @Composable ColumnScope.() -> Unit,
	floatingActionButton: @Composable () -> Unit = {},
	onLogout: () -> Unit,
) {
	ContentView(
		content = content,
		floatingActionButton = floatingActionButton,
		onLogout = onLogout,
	)
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun ContentView(
	content: @Composable ColumnScope.() -> Unit = {},
	floatingActionButton: @Composable () -> Unit = {},
	onLogout: () ->  Unit = {},
) {
	// One scroll behavior instance is shared by the scaffold's nestedScroll modifier and
	// ToolbarHome, so the bar collapses and reappears with content scrolling.
	val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

	Scaffold(
		modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
		topBar = {
			ToolbarHome(
				title = stringResource(R.string.app_name_360),
				visibleItems = listOf(
					ToolbarItem(3, "Cerrar Sesión", Icons.AutoMirrored.Filled.ExitToApp),
				),
				onItemSelected = {
					// Item 3 is the logout entry
					if (it == 3) onLogout()
				},
				scrollBarBehavior = scrollBehavior
			)
		},
		floatingActionButton = floatingActionButton,
		content = { padding ->
			Column (modifier = Modifier.padding(padding)) {
				// Applying the scaffold padding keeps content from drawing under the top bar, and
				// its children stack vertically in this column's scope.
				content()
			}
		}
	)
}

/**
 * Uses every default, so content is empty and logout does nothing.
 */
@Composable
private fun ContentPreview() {
	RetailTheme {
		ContentView(
		)
	}
}
