/*
 * Immutable web screen state; by default nothing is loading, the message context is None, and file
 * request, permission type and watermark are null.
 */
package com.global.imac.global360.core.viewmodels.webview

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.utils.FileType
import com.global.imac.libdata360.utils.PermissionUtils

data class WebState(
    val isLoading: Boolean = false,
    val actionKey: String = "",
    val typeMessageContext: TypeMessageContext = TypeMessageContext.None,
    val requestFile: FileType? = null,
    val typePermission: PermissionUtils.TypePermission? = null,
    val watermark: String? = null
)
