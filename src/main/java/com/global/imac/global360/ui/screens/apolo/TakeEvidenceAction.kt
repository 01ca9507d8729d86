/*
 * Adapts contentTakeEvidence into a no-argument callback. Each call passes the same three
 * MutableState holders rather than their values, so contentTakeEvidence works on their current
 * state.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.runtime.MutableState
import com.global.imac.libdata360.utils.FileType
import com.global.imac.libdata360.utils.PermissionUtils

class TakeEvidenceAction(
    private val typePermission: MutableState<PermissionUtils.TypePermission?>,
    private val fileType: MutableState<FileType>,
    private val afterPermissions: MutableState<((Boolean) -> Unit)?>
) : () -> Unit {
    override fun invoke() = contentTakeEvidence(
        typePermission,
        fileType,
        afterPermissions
    )
}
