/*
 * Draws a center-aligned top app bar in the primary color, with a bold title, a row of icon
 * buttons and a round overflow button that opens a dropdown menu. Taps on the icon buttons and on
 * the menu entries both report the tapped item's id through onItemSelected, so the caller maps ids
 * to actions. Whether the menu is open is a remembered flag inside the composable. The overflow
 * button sets it, and dismissing the menu or picking an entry clears it. A preview shows the bar
 * with only a title.
 */
package com.global.imac.global360.ui.components.appbars

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.global.imac.global360.domain.models.home.ToolbarItem
import com.global.imac.global360.ui.theme.RetailTheme

/**
 * The opt-in is required because CenterAlignedTopAppBar and TopAppBarScrollBehavior are
 * experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarHome(
    title: String,
    items: List<ToolbarItem> = emptyList(),
    onItemSelected: (Int) -> Unit,
    scrollBarBehavior: TopAppBarScrollBehavior? = null,
    visibleItems: List<ToolbarItem> = emptyList()
) {
    // remember keeps the flag across recompositions. It is not saved across configuration changes,
    // so the menu comes back closed after one.
    val showMenu = remember { mutableStateOf(false) }

    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.6.sp
                )
            )
        },
        actions = {
            items.forEach {
                // items and visibleItems are separate lists, so an item can appear as a button, as
                // a menu entry, as both or as neither. An empty items list shows no buttons but
                // still leaves the overflow button in place.
                IconButton(onClick = { onItemSelected(it.id) }) {
                    Icon(
                        imageVector = it.icon,
                        contentDescription = it.label,
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
            Box {
                // Modifier order matters here. clip then background paints a 46 dp onPrimary
                // circle, and the 10 dp padding comes after it. The inner icon therefore fills the
                // remaining 26 dp, and clickable covers only that inner area, not the outer ring.
                Box(
                    modifier = Modifier
                        .size(46.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.onPrimary)
                        .padding(10.dp)
                        .clickable {
                            showMenu.value = true
                        }
                ) {
                    // The primary-colored inner circle inside the onPrimary outer circle leaves a
                    // 10 dp ring around the icon.
                    Icon(
                        imageVector = Icons.Default.MoreHoriz,
                        contentDescription = "Menu",
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primary),
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
                // The menu is anchored to the enclosing Box, so it opens next to the overflow
                // button. If visibleItems is empty, the menu still opens but has no entries.
                DropdownMenu(
                    expanded = showMenu.value,
                    onDismissRequest = { showMenu.value = false }
                ) {
                    visibleItems.forEach { toolbarItem ->
                        DropdownMenuItem(text = {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // The item with id 3 is drawn in the error color
                                Icon(
                                    imageVector = toolbarItem.icon,
                                    contentDescription = toolbarItem.label,
                                    tint = if (toolbarItem.id == 3) {
                                        MaterialTheme.colorScheme.error
                                    } else {
                                        MaterialTheme.colorScheme.onSurface
                                    }
                                )
                                // The label uses the same id check as the icon tint, so the icon
                                // and text of that entry always share a color.
                                if (toolbarItem.id == 3) {
                                    Text(
                                        text = toolbarItem.label,
                                        color = MaterialTheme.colorScheme.error
                                    )
                                } else {
                                    // Other labels keep the menu's default text color, while their
                                    // icons are explicitly tinted onSurface.
                                    Text(text = toolbarItem.label)
                                }
                            }
                        }, onClick = {
                            showMenu.value = false
                            onItemSelected(toolbarItem.id)
                        })
                    }
                }

            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            scrolledContainerColor = MaterialTheme.colorScheme.primary
        ),
        scrollBehavior = scrollBarBehavior,
    )
}

/**
 * The defaults leave both item lists empty, so the preview shows only the title and the overflow
 * button.
 */
@Preview(showBackground = true)
@Composable
private fun ToolbarHomePreview() {
    // RetailTheme supplies the MaterialTheme colors and typography that the bar reads.
    RetailTheme {
        ToolbarHome(
            title = "Home",
            onItemSelected = {},
        )
    }
}
