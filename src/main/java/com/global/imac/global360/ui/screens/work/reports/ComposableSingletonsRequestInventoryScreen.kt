/*
 * Keeps the composable lambdas for the request inventory screen as single shared fields: button
 * contents that pair an icon with padded text, plain labels, 24 dp icons, a preview of Content,
 * and the message shown when no printers are available. Each lambda's receiver type decides where
 * it can be passed. RowScope bodies fit row-based slots such as button content. The
 * AnimatedVisibilityScope one works only inside an AnimatedVisibility block. The rest fit any slot
 * that expects a composable with no arguments.
 */
package com.global.imac.global360.ui.screens.work.reports

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R

internal object ComposableSingletonsRequestInventoryScreen {

    /**
     * This has the same body as printersCloseLabel, but the two are distinct objects, so reference
     * equality between them is false.
     */
    @JvmField
    val closeLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.close))
    }

    @JvmField
    val printersCloseLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.close))
    }

    /**
     * Each icon has a null content description, so accessibility services announce only the text
     * that follows it. The 8 dp start padding separates the text from the icon.
     */
    @JvmField
    val printVoucherButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Print, null)
        Text(stringResource(R.string.is_chedraui_request_print_voucher), Modifier.padding(start = 8.dp))
    }

    @JvmField
    val scanCodeButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.QrCode, null)
        Text(stringResource(R.string.is_chedraui_scan_code), Modifier.padding(start = 8.dp))
    }

    @JvmField
    val requestProductButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Search, null)
        Text(stringResource(R.string.is_chedraui_request_product), Modifier.padding(start = 8.dp))
    }

    @JvmField
    val previewContent: @Composable () -> Unit = {
        Content()
    }

    @JvmField
    val branchCodeLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.is_chedraui_hint_code_branch))
    }

    /**
     * Image is used here rather than Icon, so the vector is drawn without Icon's default
     * content-color tint, at a fixed 24 dp size.
     */
    @JvmField
    val qrCodeIcon: @Composable () -> Unit = {
        val modifier = Modifier.size(24.dp)
        Image(Icons.Default.QrCode, null, modifier)
    }

    @JvmField
    val storeIcon: @Composable () -> Unit = {
        val modifier = Modifier.size(24.dp)
        Image(Icons.Default.Store, null, modifier)
    }

    /**
     * The message fills the width with 24 dp of space above it and centres its text. Its style and
     * color come from the current MaterialTheme: bodyMedium typography and onSurfaceVariant.
     */
    @JvmField
    val noPrintersMessage: @Composable AnimatedVisibilityScope.() -> Unit = {
        val modifier = Modifier.fillMaxWidth().padding(top = 24.dp)
        val str = stringResource(R.string.is_chedraui_no_printers_available)
        val textAlign = TextAlign.Center
        val style = MaterialTheme.typography.bodyMedium
        val color = MaterialTheme.colorScheme.onSurfaceVariant
        Text(str, modifier, color = color, textAlign = textAlign, style = style)
    }
}
