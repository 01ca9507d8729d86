/*
 * Defines fixed pieces of composable content for a requests screen: a button label pairing a
 * calendar icon with a historical caption, an empty-state block with a large icon and a
 * no-requests message, and three tiles that each stack an icon over a caption. Each value is a
 * stateless lambda whose receiver (RowScope, AnimatedVisibilityScope or ColumnScope) decides which
 * slot it fits. Colours and text styles are read from MaterialTheme when the lambda composes, so
 * they follow whatever theme encloses the caller.
 */
package com.global.imac.global360.ui.screens.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.ContentPasteSearch
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.global.imac.global360.R

/**
 * Each property is initialised once with the object, so every caller receives the same lambda
 * instance rather than a new one per composition.
 */
object ComposableSingletonsRequestsModuleKt {
  // Content of the "historical" text button
  internal val historicalButtonLabel: @Composable RowScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // Padding is applied before size, so the icon stays 24dp and the 4dp end gap is added
      // outside it, taking 28dp of row width.
      Icon(
          Icons.Default.CalendarMonth,
          "Refresh Requests",
          Modifier.padding(end = 4.dp).size(24.dp),
          tint = MaterialTheme.colorScheme.primary)
      // The caption uses the same primary colour as the icon tint, so the pair reads as one button
      // label.
      Text(
          stringResource(R.string.overtime_historical),
          color = MaterialTheme.colorScheme.primary,
          style = MaterialTheme.typography.labelMedium)
    }
  }

  // Empty state shown when no requests were found
  internal val noRequestsContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
      // The outer Column sets no horizontal alignment, so each child centres itself through the
      // ColumnScope align modifier. With 8dp of padding on every side, the 72dp icon takes up
      // 88dp.
      Icon(
          Icons.Default.ContentPasteSearch,
          "Requests Module Image",
          Modifier.padding(8.dp).size(72.dp).align(Alignment.CenterHorizontally),
          tint = MaterialTheme.colorScheme.primary)
      // Centred text keeps a message that wraps onto several lines balanced under the centred
      // icon.
      Text(
          stringResource(R.string.overtime_support_no_found_request),
          modifier = Modifier.padding(bottom = 8.dp).align(Alignment.CenterHorizontally),
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.titleMedium)
    }
  }

  /**
   * The three tile lambdas share one layout: a full-width column that centres a 24dp icon above a
   * caption. They differ only in icon, string resource and, for the last one, font size.
   */
  internal val supportDayTile: @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier.fillMaxWidth().padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
      Icon(
          Icons.Default.CalendarMonth,
          "Switch Request Type",
          Modifier.padding(8.dp).size(24.dp),
          tint = MaterialTheme.colorScheme.primary)
      Text(
          stringResource(R.string.overtime_hours_days_support),
          Modifier.padding(4.dp),
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.labelMedium)
    }
  }

  internal val overtimeTile: @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier.fillMaxWidth().padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
      // This tile pairs a single-day calendar icon with the overtime caption.
      Icon(
          Icons.Default.CalendarToday,
          "Switch Request Type",
          Modifier.padding(8.dp).size(24.dp),
          tint = MaterialTheme.colorScheme.primary)
      Text(
          stringResource(R.string.overtime_hours_overtime),
          Modifier.padding(4.dp),
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.labelMedium)
    }
  }

  internal val workedBreakTile: @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier.fillMaxWidth().padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
      Icon(
          Icons.Default.DarkMode,
          "Switch Request Type",
          Modifier.padding(8.dp).size(24.dp),
          tint = MaterialTheme.colorScheme.primary)
      // An explicit fontSize takes precedence over the size in the labelMedium style, so this
      // caption renders at 9sp while the other tiles use the style's size.
      Text(
          stringResource(R.string.overtime_hours_work_break),
          Modifier.padding(4.dp),
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          fontSize = 9.sp,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.labelMedium)
    }
  }
}
