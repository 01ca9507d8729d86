package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Collaborators in one card, each row drawn by itemContent with its selection flag and separated by
 * a divider. A tap on a row calls onItemClick; what a tap selects or clears is the caller's choice.
 * Not lazy, so it can sit inside a scrolling column.
 */
@Composable
internal fun <T> SelectableCollaboratorList(
    modifier: Modifier = Modifier,
    items: List<T>,
    key: (T) -> Any,
    isSelected: (T) -> Boolean,
    onItemClick: (T) -> Unit,
    itemContent: @Composable (T, Boolean) -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            items.forEachIndexed { index, item ->
                key(key(item)) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onItemClick(item) }
                    ) {
                        itemContent(item, isSelected(item))
                    }
                    if (index < items.lastIndex) {
                        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                    }
                }
            }
        }
    }
}
