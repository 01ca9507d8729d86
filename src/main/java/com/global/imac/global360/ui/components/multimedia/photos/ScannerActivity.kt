/*
 * Shows a back-camera preview, passes each analysis frame to an ML Kit barcode scanner and returns
 * the chosen text to the caller. onCreate creates the shared scanner client before setting the
 * Compose content, and onDestroy closes it. BarcodeScannerScreen binds a remembered camera
 * controller and installs an analyzer that calls processImageProxy. processImageProxy keeps only
 * barcodes whose centre falls inside the middle box computed by isInsideCenterBox, then
 * handleBarcode writes their text into the screen's scanResult state. The Done button returns that
 * text under EXTRA_SCAN_RESULT_KEY with RESULT_OK, and the back arrow returns RESULT_CANCELED.
 */
package com.global.imac.global360.ui.components.multimedia.photos

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.global.imac.global360.R
import com.global.imac.global360.ui.components.android.RequestPermission
import com.global.imac.global360.ui.components.android.RequestPermissionScreen
import com.global.imac.global360.ui.theme.RetailTheme
import com.global.imac.libdata360.utils.PermissionUtils
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point that hosts the scanner screen and owns the barcode scanner client for the
 * activity's lifetime.
 */
@AndroidEntryPoint
class ScannerActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate and used by processImageProxy for every analysed frame, so it must
     * exist before the analyzer is installed.
     */
    private lateinit var barcodeScanner: BarcodeScanner


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before setContent because the composition's analyzer callback reaches this field
        // as soon as frames arrive.
        barcodeScanner = BarcodeScanning.getClient()


        setContent {
            RetailTheme {
                Scaffold { innerPadding ->
                    BarcodeScannerScreen(innerPadding = innerPadding)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the client obtained in onCreate, pairing the two lifecycle callbacks.
        barcodeScanner.close()
    }

    @Composable
    fun BarcodeScannerScreen(innerPadding: PaddingValues = PaddingValues(0.dp)) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // The default string doubles as the "nothing scanned yet" marker, and the Done button's
        // enabled check compares against the same resource.
        var scanResult by remember {
            mutableStateOf(
                context.getString(R.string.scanner_default_value),
            )
        }
        // null means no answer yet, so neither the preview nor the denial prompt is shown until
        // RequestPermissionScreen reports back.
        var isPermissionGranted by remember { mutableStateOf<Boolean?>(null) }

        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.scanner))
        // The scanner overlay animation plays and loops indefinitely, because iterations is
        // IterateForever.
        val progress by animateLottieCompositionAsState(
            composition,
            true,
            true,
            false,
            iterations = LottieConstants.IterateForever,
        )

        // Remembered so recompositions reuse one controller. Only the image-analysis use case is
        // enabled, on the back camera.
        val cameraController = remember {
            LifecycleCameraController(context).apply {
                setEnabledUseCases(CameraController.IMAGE_ANALYSIS)
                cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            }
        }
        // Bind the camera to the lifecycle; unbind it when the composable is disposed.
        DisposableEffect(lifecycleOwner) {
            // Keyed on lifecycleOwner, so a new owner unbinds the old binding and binds again.
            cameraController.bindToLifecycle(lifecycleOwner)

            onDispose {
                cameraController.unbind()
            }
        }

        // Set up image analysis
        DisposableEffect(Unit) {
            // Runs the analyzer on the main executor, so the callback can assign the Compose state
            // scanResult directly.
            cameraController.setImageAnalysisAnalyzer(
                ContextCompat.getMainExecutor(context),
            ) { imageProxy ->
                processImageProxy(
                    onScanResult = { result -> scanResult = result },
                    imageProxy = imageProxy,
                )
            }

            onDispose {
                cameraController.clearImageAnalysisAnalyzer()
            }
        }

        // Requests camera permission and stores the outcome in isPermissionGranted, which drives
        // the three visibility branches below.
        RequestPermissionScreen(
            typePermission = PermissionUtils.TypePermission.Camera,
            tag = "permissionWebview",
            onPermissionResult = { isGranted, _ -> isPermissionGranted = isGranted },

            )

        Box(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
        ) {
            // Camera preview
            if (isPermissionGranted == true) {
                AndroidView(
                    factory = { ctx ->
                        PreviewView(ctx).apply {
                            controller = cameraController
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                )
            }
            AnimatedVisibility(
                visible = isPermissionGranted == true,
                modifier = Modifier.fillMaxSize().padding(48.dp),
            ) {
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                )
            }
            // Shown only on an explicit denial (false), not while the result is still null. Its
            // action button opens the app's system settings page so the user can grant the
            // permission there.
            AnimatedVisibility(
                visible = isPermissionGranted == false,
                modifier = Modifier
                    .padding(32.dp)
                    .align(Alignment.Center),
            ) {
                val settingsContext = LocalContext.current
                RequestPermission(
                    permission = PermissionUtils.TypePermission.Camera.permission,
                    screenName = "permissionWebview",
                    onResult = {},
                    onActionButtonClick = {
                        // Open the app's system settings page
                        settingsContext.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", settingsContext.packageName, null),
                            ),
                        )
                    },
                )
            }

            // Back arrow: finishes without a scan value, reporting RESULT_CANCELED.
            FilledIconButton(
                onClick = {
                    // exit scanner
                    setResult(RESULT_CANCELED)
                    finish()
                },
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(16.dp),
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // Display scan result
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
            ) {
                ElevatedCard(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = scanResult,
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier.padding(16.dp),
                        )
                        Button(
                            onClick = {
                                setResult(RESULT_OK, intent
                                    .putExtra(EXTRA_SCAN_RESULT_KEY, scanResult)
                                )
                                finish()
                            },
                            modifier = Modifier.padding(bottom = 16.dp),
                            enabled = scanResult != context.getString(R.string.scanner_default_value)
                        ) {
                            Text(text = stringResource(id = R.string.common_done))
                        }
                    }
                }
            }
        }
    }

    /**
     * Each ImageProxy must be closed exactly once: in the complete listener after ML Kit succeeds
     * or fails, or at once when the proxy has no media image. CameraX delivers no further frames
     * until the proxy is closed. When several barcodes in one frame pass the centre check, each
     * one calls onScanResult, so the last one handled wins.
     */
    @ExperimentalGetImage
    private fun processImageProxy(onScanResult: (String) -> Unit, imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            // Passing rotationDegrees lets ML Kit read the frame upright, which isInsideCenterBox
            // mirrors by swapping the dimensions.
            val image = InputImage.fromMediaImage(
                mediaImage,
                imageProxy.imageInfo.rotationDegrees,
            )

            barcodeScanner.process(image)
                .addOnSuccessListener { barcodes ->
                    for (barcode in barcodes) {
                        if (isInsideCenterBox(barcode, imageProxy)) {
                            handleBarcode(onScanResult, barcode)
                        }
                    }
                }
                .addOnCompleteListener {
                    imageProxy.close()
                }
        } else {
            imageProxy.close()
        }
    }

    /**
     * Tests whether the barcode's centre point lies in a box spanning 40% of the frame in each
     * axis. For rotation 90 and a 640x480 proxy, the width becomes 480 and the height 640, giving
     * a box of 192x256 and Rect(144, 192, 336, 448). A barcode centred at (240, 320) passes.
     */
    private fun isInsideCenterBox(barcode: Barcode, imageProxy: ImageProxy): Boolean {
        // A barcode without a bounding box can't be located, so it is rejected.
        val boundingBox = barcode.boundingBox ?: return false

        // Central region covering 40% of the image in each dimension
        val rotation = imageProxy.imageInfo.rotationDegrees
        // For rotations of 90 or 270 the sides are swapped, so the box uses the same orientation
        // that was given to InputImage.
        val imageWidth = if (rotation % 180 == 0) imageProxy.width else imageProxy.height
        val imageHeight = if (rotation % 180 == 0) imageProxy.height else imageProxy.width
        val centerBoxWidth = imageWidth * 0.4
        val centerBoxHeight = imageHeight * 0.4
        val centerBoxLeft = ((imageWidth - centerBoxWidth) / 2.0).toInt()
        val centerBoxTop = ((imageHeight - centerBoxHeight) / 2.0).toInt()
        val centerBoxRight = ((imageWidth + centerBoxWidth) / 2.0).toInt()
        val centerBoxBottom = ((imageHeight + centerBoxHeight) / 2.0).toInt()

        val centerBoxRect =
            Rect(centerBoxLeft, centerBoxTop, centerBoxRight, centerBoxBottom)

        // Rect.contains is half-open, so a centre exactly on the right or bottom edge counts as
        // outside.
        return centerBoxRect.contains(boundingBox.centerX(), boundingBox.centerY())
    }

    /**
     * Picks one text for the barcode. A barcode carrying URL data yields that URL. Otherwise it
     * falls back to the display value and then the raw value. If all three are null, the localized
     * failure text is reported instead.
     */
    private fun handleBarcode(onScanResult: (String) -> Unit, barcode: Barcode) {
        // Prefer the URL, then the display value, then the raw value
        val value = barcode.url?.url ?: barcode.displayValue ?: barcode.rawValue
        if (value != null) {
            onScanResult(value)
        } else {
            onScanResult(getString(R.string.scanner_failed_scan))
        }
    }

    companion object {

        /**
         * Intent extra name under which the Done button returns the scanned text; callers must
         * read the result with this same key.
         */
        const val EXTRA_SCAN_RESULT_KEY = "scanResult"
    }
}
