/*
 * Renders a centered Material 3 top app bar with a bold, widely spaced title in white on the
 * theme's primary color. Back clicks go through one remembered lambda that prefers the caller's
 * handler and otherwise uses the activity's back dispatcher. Settings and notification buttons
 * appear only when their callbacks are non-null. A preview shows the bar inside the app theme.
 */
package com.global.imac.global360.ui.components.appbars

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.global.imac.global360.R
import com.global.imac.global360.ui.theme.RetailTheme

// Top app bar with navigation icon, the title and optional action icons
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarMain(
    title: String,
    showBack: Boolean = true,
    onBack: (() -> Unit)? = null,
    clickSettings: (() -> Unit)? = null,
    clickNotifications: (() -> Unit)? = null,
) {

    // Null when no owner is provided through composition locals, and then the default back action
    // does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Falls back to the system back dispatcher when no onBack handler is given
    val handleBack: () -> Unit = remember(onBack, backDispatcher) {
        {
            // Because the lambda is remembered with onBack and the dispatcher as keys, a new
            // onBack from the caller rebuilds it instead of leaving an old handler captured.
            if (onBack != null) {
                onBack()
            } else {
                backDispatcher?.onBackPressed()
            }
        }
    }

    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.6.sp
                )
            )
        },
        navigationIcon = {
            if (showBack || onBack != null) {
                // The icon shows when showBack is true or onBack is given, so supplying onBack
                // overrides showBack = false; only showBack = false with onBack = null hides it.
                IconButton(onClick = handleBack) {
                    Icon(painter = painterResource(R.drawable.arrow_back_24px),
                        contentDescription = "Action Home Icon",)
                }
            }
        },
        actions = {
            if (clickSettings == null) { }else {
                // The actions row places icons in declaration order, so settings sits before
                // notifications.
                IconButton(onClick = clickSettings) {
                    Icon(painter = painterResource(R.drawable.tune_24px),
                        contentDescription = "Settings Icon",)
                }
            }
            if (clickNotifications == null) { }else {
                IconButton(onClick = clickNotifications) {
                    Icon(painter = painterResource(R.drawable.notifications_24px),
                        contentDescription = "Notification Icon",)
                }
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = Color.White
        )
    )
}


/* PREVIEW ONLY */
@DevicesDefaultPreviews
@Composable
private fun AppBarMainPreview() {
    RetailTheme {
        // Empty lambdas make both action icons render, and the default showBack adds the back
        // icon.
        ToolbarMain(title = "Content Feed", clickSettings = {}, clickNotifications = {})
    }
}
