/*
 * Holds composable content lambdas for the support request screen: a blank title slot, back-button
 * content, an "other reason" label, submit-button content and a cancel label. All visible text
 * comes from string resources, so it follows the current locale when composed.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.global.imac.global360.R

internal object ComposableSingletonsRequestSupportScreenKt {

    internal val emptyTitle: @Composable () -> Unit = { }

    /**
     * The RowScope receiver lays the arrow, a 4dp gap and the label side by side. The same string
     * resource is used as the icon's content description and as the visible label.
     */
    internal val backButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.days_support_overtime_hours_back),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.days_support_overtime_hours_back),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp
        )

    }

    /**
     * Has no scope receiver, so it fits a plain composable slot such as a text field label.
     */
    internal val otherReasonLabel: @Composable () -> Unit = { Text(text = stringResource(R.string.days_support_overtime_hours_other_reason)) }

    /**
     * A null contentDescription makes accessibility services skip the icon and read only the label
     * beside it.
     */
    internal val submitButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.submit_request),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

    }

    /**
     * Uses the same 16sp bold style as the submit label, so the two actions look alike.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

    }
}
