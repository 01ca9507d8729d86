/*
 * Holds ready-made composable lambdas for the branch detail screen in one object, so each piece of
 * fixed UI content is built once and shared by every caller instead of being written out again at
 * each use. Each field wraps its block in composableLambdaInstance and is passed as slot content.
 * The RowScope ones fill row-style bodies such as buttons, the AnimatedVisibilityScope one fills
 * an animated loading area, and the plain ones fill icon or other parameterless slots. No lambda
 * takes arguments or holds state: text comes from string resources and colors from MaterialTheme
 * when each lambda composes.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AllInbox
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.global.imac.global360.R

@Suppress("KotlinConstantConditions")
object `ComposableSingletons$BranchDetailScreenKt` {
  /**
   * The RowScope receiver lets this go wherever a Row-scoped slot such as a button body is
   * expected; it shows only the localized close text.
   */
  internal val closeLabel: @Composable() (RowScope.() -> Unit) =
      composableLambdaInstance(
          1601687027,
          false,
      ) {
        Text(
            stringResource(id = R.string.close),
        )
      }

  internal val updateLabel: @Composable() (RowScope.() -> Unit) =
      composableLambdaInstance(
          1072736554,
          false,
      ) {
        Text(
            stringResource(id = R.string.update),
        )
      }

  /**
   * The caller's Row places the text and arrow side by side, and both use the primary color so
   * they read as one link-like control. The icon has no content description because the text
   * already names the action.
   */
  internal val seeAllAlertsLabel: @Composable() (RowScope.() -> Unit) =
      composableLambdaInstance(
          769983220,
          false,
      ) {
        Text(
            stringResource(id = R.string.lbl_video_analytics_detail_see_all_alerts),
            modifier = Modifier
              ,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        Icon(
            imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
      }

  /**
   * The AnimatedVisibilityScope receiver lets this be the content of an AnimatedVisibility block.
   * The Column stacks a full-width indeterminate progress bar above a centered, padded message.
   */
  internal val loadingContent: @Composable() (AnimatedVisibilityScope.() -> Unit) =
      composableLambdaInstance(
          1366569966,
          false,
      ) {
        // loading
        Column(Modifier
          .fillMaxWidth()) {
          LinearProgressIndicator(Modifier
            .fillMaxWidth())
          Text(
              stringResource(id =
                  R.string.lbl_video_analytics_detail_loading_data_please_wait),
              modifier = Modifier
                .fillMaxWidth().padding(16.dp)
                ,
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              fontWeight = FontWeight.SemiBold,
              textAlign = TextAlign.Center,
              style = MaterialTheme.typography.bodyMedium,
          )
        }
      }

  /**
   * Having no receiver, this fits a plain composable slot such as an icon parameter; the icon is
   * decorative, so it has no content description.
   */
  internal val noDataIcon: @Composable() () -> Unit =
      composableLambdaInstance(
          13634140,
          false,
      ) {
        Icon(
            imageVector = Icons.Default.AllInbox,
            contentDescription = null,
        )
      }

  /**
   * Same layout as seeAllAlertsLabel, but bodyMedium text makes it smaller than that titleMedium
   * link.
   */
  internal val tapToSeeDetailsLabel: @Composable() (RowScope.() -> Unit) =
      composableLambdaInstance(
          2012852469,
          false,
      ) {
        Text(
            stringResource(id = R.string.tap_to_see_details),
            modifier = Modifier
              ,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium,
        )
        Icon(
            imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
      }

  /**
   * Shows the same close text as closeLabel, but as a separate instance, so the two never share
   * one lambda object.
   */
  internal val `lambda$-1490820758`: @Composable() (RowScope.() -> Unit) =
      composableLambdaInstance(
          -1490820758,
          false,
      ) {
        Text(
            stringResource(id = R.string.close),
        )
      }

  /**
   * The icon comes before the text, so in a Row the fullscreen glyph sits on the start side of the
   * label.
   */
  internal val fullScreenButtonContent: @Composable() (RowScope.() -> Unit) =
      composableLambdaInstance(
          1773592628,
          false,
      ) {
        Icon(
            imageVector = Icons.Default.Fullscreen,
            contentDescription = null,
        )
        Text(
            stringResource(id = R.string.full_screen),
        )
      }

  internal val previewContent: @Composable() () -> Unit =
      composableLambdaInstance(
          -1484797846,
          false,
      ) {
        // Calls BranchDetailScreenDetailContent with no arguments, for any slot that takes a
        // parameterless composable.
        BranchDetailScreenDetailContent()
      }
}
