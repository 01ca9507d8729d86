/*
 * Supplies fixed pieces of the update-version flow: short English button labels, a progress row
 * shown while a download is being prepared, and preview entries that render each card with sample
 * data. The previews cover the store card, the preparing, source selection, downloading,
 * downloaded, paused and error states, the version search screen, and the full screen built from
 * an UpdateVersionUi. Every callback passed in these previews is an empty lambda. The labels use
 * literal text rather than string resources, so they read the same in any locale.
 */
package com.global.imac.global360.ui.screens.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularWavyProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.global.imac.global360.core.viewmodels.account.UpdateVersionUi
import com.global.imac.libdata360.domain.models.platform.StoreType
import com.global.imac.libdata360.utils.RemoteFileInfo

/**
 * Singletons del composable [UpdateVersionScreen].
 *
 * El compilador de Compose almacena las lambdas **sin captura** como singletons funcionales.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
internal object UpdateVersionScreenComposableSingletons {

    val backLabel: @Composable RowScope.() -> Unit = { Text(text = "Back") }

    /**
     * Renders the same Back text as backLabel, held as a separate instance.
     */
    val _lambda_950161647: @Composable RowScope.() -> Unit = { Text(text = "Back") }

    val changeLabel: @Composable RowScope.() -> Unit = { Text(text = "Change") }

    /**
     * The ColumnScope receiver lets this serve as the body of a Card or Column; inside, one padded
     * full-width row lines up the indicator and the message along their vertical centers.
     */
    val preparingDownloadContent: @Composable ColumnScope.() -> Unit = {
        Row(
            Modifier.fillMaxWidth().padding(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // CircularWavyProgressIndicator is the expressive API that the object-level opt-in
            // covers; with no progress value it animates indefinitely.
            CircularWavyProgressIndicator(modifier = Modifier.size(30.dp))
            Spacer(Modifier.width(15.dp))
            Text(
                "Preparing download...",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    val downloadStorePreview: @Composable () -> Unit = {
        CardDownloadStore(
            store = StoreType.PlayStore(""),
            version = "0.02.01"
        )
    }

    val preparingDownloadPreview: @Composable () -> Unit = {
        CardPreparingDownload()
    }

    val storeOptionsPreview: @Composable () -> Unit = {
        Column() {
            // The selector and the three options below all treat playStore as the only selected
            // source, so the preview shows one selected row beside two unselected ones.
            UpdateSourceSelector(
                playStore,
                true,
                onSourceSelected = {})

            Spacer(Modifier.height(15.dp))
            StoreOption(playStore, true, {})
            Spacer(Modifier.height(10.dp))
            StoreOption(bucket, false, {})
            Spacer(Modifier.height(10.dp))
            StoreOption(appGallery, false, {})
        }
    }

    /**
     * The numbers agree with each other: 5000 of 10000 is half, matching the 50 passed after the
     * label, and the final flag is false where downloadedPreview passes true.
     */
    val downloadingPreview: @Composable () -> Unit = {
        CardDownloading(
            5000L,
            10000L,
            "Downloading Update...",
            50,
            false
        )
    }

    /**
     * Shows the same card at completion: 10000 of 10000 pairs with 100 and the true flag.
     */
    val downloadedPreview: @Composable () -> Unit = {
        CardDownloading(
            10000L,
            10000L,
            "Downloaded",
            100,
            true
        )
    }

    /**
     * The progress arrives as a formatted percent string here, unlike the numeric values given to
     * CardDownloading.
     */
    val downloadPausedPreview: @Composable () -> Unit = {
        CardDownloadPaused("50%")
    }

    /**
     * Both the version and the size are passed as ready-made display strings.
     */
    val downloadErrorPreview: @Composable () -> Unit = {
        CardDownloadError("4.0.0", "200Mb")
    }

    val closeLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Close")
    }

    /**
     * An empty PaddingValues gives zero insets, so the search screen renders without any outer
     * scaffold.
     */
    val searchVersionPreview: @Composable () -> Unit = {
        SearchVersionScreen(paddingValues = PaddingValues())
    }

    /**
     * The selected storeType, bucket, also appears in availableStores, so the chosen source is one
     * of those offered; the RemoteFileInfo built below is passed as actualVersion.
     */
    val updateVersionPreview: @Composable () -> Unit = {
        val ui = UpdateVersionUi(
            version = "0.2.0.1",
            storeType = bucket,
            availableStores = listOf(
                playStore,
                bucket
            ),
            newFeatures = listOf(
                "Performance: System speed",
                "Stability: Fixed 42 reported issues and improved core reliability.",
                "Visuals: Completely updated UI theme for a more modern experience."
            ),
            downloadStatus = pending
        )

        val files = RemoteFileInfo("", "algo.apk", "application/apk", 100000L, ".apk")

        UpdateVersionScreen(
            uiState = ui,
            actualVersion = files,
            checkVersionAvailable = {},
            onDownload = {},
            onNavigateBack = {},
            onPause = {}
        )
    }

}
