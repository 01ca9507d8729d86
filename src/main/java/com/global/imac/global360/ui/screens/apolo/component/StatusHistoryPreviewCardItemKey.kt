/*
 * Turns a per-item key function into the index-based key a lazy list asks for, by looking up
 * items[index].
 */
package com.global.imac.global360.ui.screens.apolo.component

import com.global.imac.libdata360.domain.models.apolo.EvidenceApoloModel

class StatusHistoryPreviewCardItemKey(
    private val key: Function1<EvidenceApoloModel, Any>,
    private val items: List<EvidenceApoloModel>
) : Function1<Int, Any> {
    override fun invoke(index: Int) = key(items[index])
}
