/*
 * Adapts a per-item content-type function to the index-based form a lazy list asks for, by
 * delegating on items[index].
 */
package com.global.imac.global360.ui.screens.apolo.component

import com.global.imac.libdata360.domain.models.apolo.EvidenceApoloModel

class StatusHistoryCardItemContentType(
    private val contentType: Function1<EvidenceApoloModel, Any?>,
    private val items: List<EvidenceApoloModel>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
