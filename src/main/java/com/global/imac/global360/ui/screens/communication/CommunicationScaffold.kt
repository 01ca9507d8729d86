/*
 * Builds the communication screen's frame. A top bar shows a title that follows the current tab,
 * with an animated download panel below it. A bottom bar switches between two tabs, and the
 * caller's content sits in the space between. The composable keeps no state of its own. The caller
 * passes in the current tab and the download state, and the composable reports tab changes, back
 * presses, open-file and dismiss actions through its callbacks. A new screen appears only when the
 * caller recomposes it with new values.
 */
package com.global.imac.global360.ui.screens.communication

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.global.imac.global360.R
import com.global.imac.global360.core.viewmodels.download.DownloadStateUI
import com.global.imac.global360.core.viewmodels.download.DownloadStatusUI
import com.global.imac.global360.ui.screens.communication.chat.DownloadUiState
import com.global.imac.global360.ui.theme.RetailTheme

/**
 * onOpenFile and onClose default to empty lambdas, so a caller that leaves them out gets a back
 * arrow and an open-file action that do nothing.
 */
@Composable
fun CommunicationScaffold(
    current: CommTab,
    downloadStateUI: DownloadStateUI,
    onOpenFile: () -> Unit = {},
    onDismissDownloadUI: () -> Unit,
    onTabSelected: (CommTab) -> Unit,
    content: @Composable () -> Unit,
    onClose: () -> Unit = {}
) {
    // Pestañas: Chats / Directorio
    val tabs = listOf(
        Triple(CommTab.CHATS,       R.string.chats,       Icons.AutoMirrored.Filled.Chat),
        Triple(CommTab.DIRECTORY,   R.string.contacts,  Icons.Filled.Contacts)
    )

    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primary)
            ) {
                TopAppBar(
                    title = {
                        Text(
                            text = when (current) {
                                // This when has no else branch, so it must cover every CommTab
                                // value. A new tab needs a title here and an entry in the tabs
                                // list before it appears in the bottom bar.
                                CommTab.CHATS -> stringResource(R.string.chats)
                                CommTab.DIRECTORY -> stringResource(R.string.contacts)
                            },
                            color = MaterialTheme.colorScheme.onPrimary
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onClose) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Back",
                                tint = MaterialTheme.colorScheme.onPrimary
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                )

                // Bloque de descarga animado
                AnimatedVisibility(
                    visible = downloadStateUI.status != DownloadStatusUI.IDLE,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The panel is shown for every status except IDLE, and it animates in or out
                    // when the status crosses IDLE. It hides only once the caller's state goes
                    // back to IDLE, so onDismissDownloadUI has to lead to that.
                    DownloadUiState(
                        downloadStateUI = downloadStateUI,
                        onOpenFile = onOpenFile,
                        onDismissDownloadUI = onDismissDownloadUI
                    )
                }
            }
        },
        bottomBar = {
            NavigationBar(containerColor = MaterialTheme.colorScheme.primaryContainer) {
                // Each Triple is split into the tab, its label resource and its icon. The order of
                // the list sets the left-to-right order of the bar items.
                tabs.forEach { (tabItem, labelRes, icon) ->
                    val selected = tabItem == current
                    // Tapping the tab that is already selected does nothing. For example, with
                    // current = CHATS, tapping Chats fires no callback, while tapping the contacts
                    // item calls onTabSelected(DIRECTORY).
                    NavigationBarItem(
                        selected = selected,
                        onClick = { if (!selected) onTabSelected(tabItem) },
                        icon = { Icon(icon, contentDescription = stringResource(labelRes)) },
                        label = { Text(stringResource(labelRes)) },
                        colors = NavigationBarItemDefaults.colors(
                            selectedIconColor = MaterialTheme.colorScheme.onPrimary,
                            selectedTextColor = MaterialTheme.colorScheme.onPrimaryContainer,
                            indicatorColor = MaterialTheme.colorScheme.primary,
                            unselectedIconColor = MaterialTheme.colorScheme.secondary,
                            unselectedTextColor = MaterialTheme.colorScheme.secondary
                        )
                    )
                }
            }
        }
    ) { inner: PaddingValues ->
        Column(modifier = Modifier.padding(inner)) {
            // The content gets the Scaffold's inner padding, so it stays clear of the top bar, the
            // download panel when it is visible, and the bottom navigation bar.
            content()
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    // The preview renders in both light and dark themes. It uses a default DownloadStateUI, so the
    // download panel appears only if that default status is not IDLE.
    RetailTheme {
        CommunicationScaffold(
            current = CommTab.CHATS,
            downloadStateUI = DownloadStateUI(),
            onTabSelected = {},
            onDismissDownloadUI = {},
            content = {},
        )
    }
}
