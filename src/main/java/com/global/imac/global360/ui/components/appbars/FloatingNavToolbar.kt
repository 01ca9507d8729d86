/*
 * Draws a navigation bar as a Material 3 horizontal floating toolbar with one pill-shaped button
 * per NavItem. The caller owns selection: FloatingNavToolbar asks isSelected about each item and
 * passes the answer to NavItemContent, which colors the pill, swaps the icon and may show the
 * title. A tap calls onItemClick with the item and the selection it had when drawn, so the caller
 * can tell a reselect from a switch. Titles appear only on selected items, and only when the
 * available width is at least 360dp.
 */
package com.global.imac.global360.ui.components.appbars

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalFloatingToolbar
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.global.imac.global360.core.navigation.home.NavItem

/**
 * Items are drawn in list order, and an empty list gives an empty toolbar. The toolbar is always
 * expanded.
 */
@Composable
fun FloatingNavToolbar(
    modifier: Modifier = Modifier,
    items: List<NavItem<*>>,
    isSelected: (NavItem<*>) -> Boolean,
    onItemClick: (NavItem<*>, selected: Boolean) -> Unit,
) {
    BoxWithConstraints(modifier, Alignment.Center) {
        // maxWidth comes from the incoming constraints. At 400dp the selected label shows, and at
        // 320dp every item is icon-only.
        val showSelectedLabel = maxWidth >= 360.dp
        
        HorizontalFloatingToolbar(expanded = true) {
            items.forEach {
                // This is read during composition, so the flag given to onItemClick reflects the
                // state at the last recomposition, not after the click.
                val selected = isSelected(it)
                NavItemContent(
                    navItem = it,
                    selected = selected,
                    showSelectedLabel = showSelectedLabel,
                    onClick = { onItemClick(it, selected) },
                )
            }
        }
    }
}

@Composable
private fun NavItemContent(
    navItem: NavItem<*>,
    selected: Boolean,
    showSelectedLabel: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(24.dp)
    // One source feeds both clickable and the press state, so the scale animation follows the same
    // touches that trigger onClick. remember keeps it across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Shrink the item slightly while it is pressed
    val scale by animateFloatAsState(
        if (isPressed) 0.91f else 1f,
        spring(dampingRatio = 0.5f, stiffness = 1500f),
        label = "",
    )
    // A change in selection fades the pill between the primary color and transparent instead of
    // switching at once.
    val backgroundColor by animateColorAsState(
        if (selected) MaterialTheme.colorScheme.primary else Color.Transparent,
        label = "",
    )
    val contentColor by animateColorAsState(
        if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
        label = "",
    )
    // A label needs both selection and enough width. This flag drives the wider padding below and
    // the extra Row content.
    val showLabel = selected && showSelectedLabel
    Row(
        Modifier
            .scale(scale)
            .animateContentSize()
            .clip(shape)
            .background(
                backgroundColor,
                shape,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                role = Role.Tab,
                onClick = onClick,
            )
            .widthIn(min = 48.dp)
            .padding(
                vertical = 12.dp,
                horizontal = if (showLabel) {
                    // Side padding is wider when the label shows, and animateContentSize smooths
                    // the resulting width change.
                    16.dp
                } else {
                    12.dp
                },
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title string doubles as the icon's content description, so icon-only items still
        // have a spoken name.
        Icon(
            if (selected) navItem.iconIdActive else navItem.iconIdInactive,
            contentDescription = stringResource(navItem.titleId),
            tint = contentColor,
        )
        if (showLabel) {
            Spacer(Modifier.size(8.dp))
            Text(
                text = stringResource(navItem.titleId),
                color = contentColor,
                style = MaterialTheme.typography.labelLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
            )
        }
    }
}
