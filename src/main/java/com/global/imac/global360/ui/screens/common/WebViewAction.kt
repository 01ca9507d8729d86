/*
 * Defines a closed set of web view actions: requests to scan a code, find coordinates, upload or
 * download a file or request a permission, plus the results that come back. Because the class is
 * sealed, a `when` over it can be exhaustive.
 */
package com.global.imac.global360.ui.screens.common

import android.net.Uri
import com.global.imac.libdata360.utils.FileType
import com.global.imac.libdata360.utils.PermissionUtils

sealed class WebViewAction {
    data object Clear : WebViewAction()
    data object ClearMessageType : WebViewAction()
    data class ScanCode(val key: String) : WebViewAction()
    data class FindCoordinates(val key: String) : WebViewAction()
    data class ScanCodeResult(val data: String) : WebViewAction()
    /**
     * The watermark is optional and is null when the caller leaves it out.
     */
    data class UploadFile(val key: String,val fileType:FileType,val watermark: String? = null):WebViewAction()
    data class UploadFileSelected(val uriFile: Uri):WebViewAction()
    data class DownloadFile(
        val url: String,
        val key: String,
    ) : WebViewAction()
    data class TypePermissionRequest(
        val type: PermissionUtils.TypePermission,
    ) : WebViewAction()
}
