/*
 * Hosts a web page in a WebView and carries out native actions the page asks for through
 * WebViewClient360 callbacks, each of which becomes a WebViewAction sent to WebViewViewModel.
 * Actions that need a permission first send TypePermissionRequest and store a follow-up in
 * afterPermissions. The view model's state then shows RequestPermissionScreen, which clears the
 * request and runs that follow-up once. File picking, the loading or message dialog and the
 * permission screen are all driven by state fields. One-shot events go back to the page as data or
 * error messages through the same client, or open a downloaded file.
 */
package com.global.imac.global360.ui.screens.common

import android.content.Intent
import android.webkit.MimeTypeMap
import android.webkit.WebSettings
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.global.imac.global360.core.exceptions.reportException
import com.global.imac.global360.core.extensions.openFile
import com.global.imac.global360.core.viewmodels.webview.WebEvent
import com.global.imac.global360.core.viewmodels.webview.WebViewViewModel
import com.global.imac.global360.extras.manager.RequestFileManager
import com.global.imac.global360.extras.manager.Result
import com.global.imac.global360.ui.app.LocalFileRequester
import com.global.imac.global360.ui.components.android.RequestPermissionScreen
import com.global.imac.global360.ui.components.appbars.ToolbarMain
import com.global.imac.global360.ui.components.logic.AppDialogHostBaseViewModelContext
import com.global.imac.global360.ui.components.multimedia.photos.ScannerActivity
import com.global.imac.libdata360.utils.FileType
import com.global.imac.libdata360.utils.PermissionUtils
import com.global.imac.libdata360.utils.web.WebChromeCliente360
import com.global.imac.libdata360.utils.web.WebViewClient360
import timber.log.Timber

/**
 * The url is loaded once, when the WebView is created; a later different url does not reload the
 * page.
 */
@Composable
fun WebViewScreen(
    url: String,
    title: String = "",
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // File requester taken from the composition, passed to RequestFileManager whenever the state
    // asks for a file.
    val requester = LocalFileRequester.current

    val vm: WebViewViewModel = hiltViewModel()
    val state by vm.state.collectAsState()
    // Events come as a LiveData of wrappers that can be peeked or consumed once, unlike state,
    // which is re-read on every recomposition.
    val event by vm.event.observeAsState()
    val isLoading by rememberUpdatedState(state.isLoading)
    val typeMessageContext by rememberUpdatedState(state.typeMessageContext)
    val requestFile by rememberUpdatedState(state.requestFile)
    val typePermission by rememberUpdatedState(state.typePermission)

    // Lambda reutilizable para después de tener los permisos.
    var afterPermissions by remember { mutableStateOf<((Boolean) -> Unit)?>(null) }

    // Surface code camera launch
    val codeScannerLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                val data = result.data
                val resultContent = data?.getStringExtra("scanResult") ?: ""
                vm.onWebViewAction(WebViewAction.ScanCodeResult(resultContent))
            }
        )

    // WebViewClient
    val client = remember {
        // Built only once by remember, so the callbacks keep the vm, context and launcher of the
        // first composition; afterPermissions is read through its MutableState, so the lambda
        // stored is the one run later.
        WebViewClient360(context, object : WebViewClient360.OnActionsByCode {

            override fun downloadFile(url: String, key: String) {
                Timber.d("downloadFile: $url")
                // Downloads need no permission here, so the action goes straight to the view
                // model.
                vm.onWebViewAction(WebViewAction.DownloadFile(url, key))
            }

            // Only one follow-up slot exists: a new permission request here overwrites any
            // follow-up still pending from another callback.
            override fun findCoordinates(key: String) {
                Timber.d("findCoordinates: $key")
                // se llama al vm para que le diga a la vista que se requiere un permiso
                vm.onWebViewAction(WebViewAction.TypePermissionRequest(PermissionUtils.TypePermission.LocationCoarseAndFineLocation))
                // guardo la lambda a utilizar despues de obtener un resultado en la vista
                afterPermissions = { _: Boolean ->
                    vm.onWebViewAction(WebViewAction.FindCoordinates(key))
                }
            }

            override fun scanCode(key: String) {
                Timber.d("scanCode: $key")
                // The scan key is handed to the view model before the scanner opens; the result
                // arrives later through codeScannerLauncher.
                vm.onWebViewAction(WebViewAction.ScanCode(key))
                // ScannerActivity returns its text in the "scanResult" extra; with no data the
                // launcher sends an empty string.
                codeScannerLauncher.launch(Intent(context, ScannerActivity::class.java))
            }

            override fun uploadFile(fileType: FileType, key: String) {
                Timber.d("uploadFile: $fileType, $key")
                // Maps the requested type to a permission: VIDEO gives ReadMediaVideo,
                // PICTURE_CAMERA and RECORD_CAMERA both give Camera, and any type not listed falls
                // to ReadMediaMultimedia.
                val permission = when (fileType) {
                    FileType.IMAGE -> PermissionUtils.TypePermission.ReadMediaImages
                    FileType.VIDEO -> PermissionUtils.TypePermission.ReadMediaVideo
                    FileType.AUDIO -> PermissionUtils.TypePermission.ReadMediaAudio
                    FileType.PICTURE_CAMERA, FileType.RECORD_CAMERA -> PermissionUtils.TypePermission.Camera
                    else -> PermissionUtils.TypePermission.ReadMediaMultimedia
                }
                // se llama al vm para que le diga a la vista que se requiere un permiso
                vm.onWebViewAction(WebViewAction.TypePermissionRequest(permission))
                // guardo la lambda a utilizar despues de obtener un resultado en la vista
                afterPermissions = { _: Boolean ->
                    vm.onWebViewAction(WebViewAction.UploadFile(key, fileType))
                }
            }

            override fun uploadImageWithWatermaker(fileType: FileType, watermaker: String, key: String) {
                Timber.d("uploadImageWithWatermaker: $fileType, $watermaker, $key")
                // Same path as uploadFile; the chosen image gets the watermark before the upload.
                val permission = if (fileType == FileType.IMAGE) PermissionUtils.TypePermission.ReadMediaImages else PermissionUtils.TypePermission.Camera
                vm.onWebViewAction(WebViewAction.TypePermissionRequest(permission))
                afterPermissions = { _: Boolean ->
                    vm.onWebViewAction(WebViewAction.UploadFile(key, fileType, watermaker))
                }
            }

        })
    }

    // Escucho cambios de estado mediante eventos (solo los lanzado por los viewmodel)
    LaunchedEffect(event) {
        // Null until the view model emits its first event.
        event ?: return@LaunchedEffect

        // The event is peeked first so its kind can be checked before it is consumed. Progress is
        // never consumed.
        when (val content = event!!.peekContent()) {

            is WebEvent.Error -> {
                // Returns null when this wrapper was already consumed, so a relaunch with the same
                // event does not send it to the page twice.
                event!!.getContentIfNotHandled() ?: return@LaunchedEffect
                // The key tells the page which of its requests failed.
                client.sendMessageErrorToPage(content.message, content.key)
            }
            is WebEvent.Progress -> { }
            is WebEvent.Success -> {
                event!!.getContentIfNotHandled() ?: return@LaunchedEffect
                // The result goes back under the same key the page used when it asked.
                client.sendDataToPage(content.data, content.key)
            }
            is WebEvent.DownloadedFile -> {
                event!!.getContentIfNotHandled() ?: return@LaunchedEffect
                try {
                    val uri = content.fileDetail.uri
                    val map = MimeTypeMap.getSingleton()
                    val extension = content.fileDetail.extension.lowercase()
                    val type = map.getMimeTypeFromExtension(extension) ?: "*/*"
                    context.openFile(uri, type)
                } catch (ex: Exception) {
                    // Any failure to open, such as no app able to handle the type, is reported and
                    // shown as a short toast instead of crashing.
                    reportException(ex)
                    Toast.makeText(context, "No existen aplicaciones para abrir este archivo", Toast.LENGTH_SHORT).show()
                }
            }
            is WebEvent.ScanCodeResult -> {
                event!!.getContentIfNotHandled() ?: return@LaunchedEffect
                client.sendDataToPage(content.data, content.key)
            }
            is WebEvent.UploadFile -> {
                event!!.getContentIfNotHandled() ?: return@LaunchedEffect
                // Upload results go back to the page the same way as other success data, matched
                // by key.
                client.sendDataToPage(content.data, content.key)
            }
        }
    }

    // Selección de archivos
    requestFile?.let { type ->
        RequestFileManager(type, requester, finish = { result ->
            when (result) {
                is Result.Success -> {
                    Timber.d("RequestFileManager > Success : $result")
                    // Only the picked file's uri is sent on; the view model does the upload.
                    vm.onWebViewAction(WebViewAction.UploadFileSelected(result.fileDetail.uri))
                }
                is Result.Error -> Timber.d("RequestFileManager > Error : ${result.errorMessage}")
                is Result.NoPermission -> Timber.d("RequestFileManager > No permission")
                is Result.NoSelectFile -> {
                    Timber.d("RequestFileManager > No selected File")
                    // Cancelling the picker clears the request state so the picker is not shown
                    // again.
                    vm.onWebViewAction(WebViewAction.Clear)
                }
            }
        })
    }

    // Permisos
    typePermission?.let { permission ->
        RequestPermissionScreen(typePermission = permission, tag = "permissionWebview") { isGranted, _ ->
            vm.onWebViewAction(WebViewAction.Clear)
            // Clear runs first so the screen leaves composition, then the stored follow-up gets
            // the grant result.
            afterPermissions?.invoke(isGranted)
            // Reset so a later permission result cannot rerun an action that has already run.
            afterPermissions = null
        }
    }

    // Mensaje de aviso
    AppDialogHostBaseViewModelContext(
        isLoading = isLoading,
        messageContext = typeMessageContext,
        onCancel = { vm.onWebViewAction(WebViewAction.ClearMessageType) }
    )

    // View
    Scaffold(
        topBar = {
            ToolbarMain(
                title = title,
                onBack = onBack
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddings ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(paddings)
            .imePadding()) {
            AndroidView(
                factory = { ctx ->
                    WebView(ctx).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        isFocusable = true
                        isFocusableInTouchMode = true
                        settings.javaScriptEnabled = true
                        // Permission requests made by the page itself go through
                        // vm.requiringPermission; the follow-up grants every resource the page
                        // asked for, or denies the whole request.
                        webChromeClient = WebChromeCliente360 { permission, request ->
                            vm.requiringPermission(permission)
                            afterPermissions = { isGranted ->
                                if (isGranted) request.grant(request.resources) else request.deny()
                            }
                        }
                        settings.domStorageEnabled = true
                        settings.setSupportZoom(true)
                        settings.builtInZoomControls = false
                        settings.useWideViewPort = true
                        settings.loadWithOverviewMode = true
                        isVerticalScrollBarEnabled = true
                        settings.allowContentAccess = true
                        settings.allowFileAccess = true
                        settings.loadsImagesAutomatically = true
                        // Fixed at 100 so the page's text size does not follow the system font
                        // scale.
                        settings.textZoom = 100
                        settings.setSupportZoom(false)
                        settings.builtInZoomControls = false
                        settings.displayZoomControls = false
                        settings.javaScriptCanOpenWindowsAutomatically = true
                        // Lets an https page load some http content, following the WebView
                        // compatibility rules.
                        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                        // Set before loadUrl so the first navigation already goes through the
                        // shared client.
                        webViewClient = client
                        loadUrl(url)
                    }
                },
                modifier = Modifier.fillMaxSize(),
                update = { web ->
                    ViewCompat.setOnApplyWindowInsetsListener(web) { v, insets ->
                        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                        // System bar insets are read as well, so the page clears the navigation
                        // bar when no keyboard is shown.
                        val navInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                        // Whichever is taller wins: with an 800 px keyboard over a 48 px bar the
                        // padding is 800; once the keyboard is hidden it is 48.
                        val bottom = maxOf(imeInsets.bottom, navInsets.bottom)
                        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)

                        // The insets are returned unchanged, not consumed, so child views still
                        // receive them.
                        insets
                    }
                }
            )
        }
    }
}
