/*
 * Cleanup for a DisposableEffect: when the effect leaves composition or restarts, it drops this
 * sub-activity's entry, keyed by its id, from the shared requester map.
 */
package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.runtime.DisposableEffectResult
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel

class SubActivityBringIntoViewDisposable(
    private val bringIntoViewRequesters: MutableMap<Long, *>,
    private val subActivity: SubactivityApoloModel
) : DisposableEffectResult {
    override fun dispose() {
        bringIntoViewRequesters.remove(subActivity.id)
    }
}
