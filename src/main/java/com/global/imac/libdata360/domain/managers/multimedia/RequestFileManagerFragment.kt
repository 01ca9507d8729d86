/*
 * Wraps permission and file picking for a fragment into one suspending call. An optional
 * permission is requested first, and the file picker is launched only if it is granted. The
 * picker's FileResult is then mapped onto the shared Result type.
 */
package com.global.imac.libdata360.domain.managers.multimedia

import android.content.Context
import androidx.fragment.app.Fragment
import com.global.imac.global360.extras.manager.Result
import com.global.imac.libdata360.utils.FileRequester
import com.global.imac.libdata360.utils.FileResult
import com.global.imac.libdata360.utils.FileType
import com.global.imac.libdata360.utils.PermissionRequesterFragment
import com.global.imac.libdata360.utils.PermissionUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class RequestFileManagerFragment(val fragment: Fragment) {

    private val permissionRequester  = PermissionRequesterFragment(fragment)
    private val fileRequester = FileRequester(fragment)

    /**
     * The default context comes from requireContext, so calling this without passing a context
     * throws if the fragment is not attached.
     */
    suspend fun requestFile(
        fileType: FileType,
        permission: PermissionUtils.TypePermission? = null,
        maxSizeBytes: Long? = null,
        mimeOverride: String? = null,
        context : Context    = fragment.requireContext()
    ): Result {
        // A null permission skips the check entirely, while a denial returns NoPermission without
        // opening the picker.
        permission?.let {
            val granted = requestPermissionSuspend(it)
            if (!granted) {
                return Result.NoPermission()
            }
        }
        // 2) lanzar picker
        return when (val res = fileRequester.requestFile(fileType, maxSizeBytes, mimeOverride, context)) {
            is FileResult.Success       -> Result.Success(res.fileDetail)
            is FileResult.NoSelectFile   -> Result.NoSelectFile()
            is FileResult.Error         -> Result.Error(res.message)
        }
    }

    /**
     * Bridges the callback-based requester to coroutines by suspending the caller until the
     * callback reports the grant flag, then resuming with it.
     */
    private suspend fun requestPermissionSuspend(
        perm: PermissionUtils.TypePermission
    ): Boolean = suspendCancellableCoroutine { cont ->
        permissionRequester.request(perm) { granted ->
            cont.resume(granted)
        }
    }


}
