/*
 * Draws one evidence row of a lazy preview list: the list passes its item scope and an index, and
 * the row is an EvidenceItem whose tap hands a FileDetail to the callback given at construction.
 */
package com.global.imac.global360.ui.screens.apolo.component

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.global.imac.libdata360.domain.models.apolo.EvidenceApoloModel
import com.global.imac.libdata360.utils.FileDetail

class StatusHistoryPreviewCardItemContent(
    private val items: List<EvidenceApoloModel>,
    private val onPreviewEvidenceClick: Function1<FileDetail, Unit>
) {
    // Each evidence row shows the same fixed sample file.
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or this throws IndexOutOfBoundsException before
        // anything is drawn.
        val item = items[index]

        // The click builds a second FileDetail with the same field values as the displayed one.
        EvidenceItem(
            fileDetail = FileDetail(
                uri = Uri.EMPTY,
                size = 12233,
                extension = "jpg",
                displayName = "evidencia.jpg"
            ),
            onClick = {
                onPreviewEvidenceClick(
                    FileDetail(
                        uri = Uri.EMPTY,
                        size = 12233,
                        extension = "jpg",
                        displayName = "evidencia.jpg"
                    )
                )
            }
        );
    }
}
