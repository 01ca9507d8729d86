/*
 * Draws one activity card in a lazy list and makes it clickable, so that a click passes that
 * activity to navToActivityDetail through ActivityDetailClickAction.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel

class ApoloActivityItemContent(
    private val items: List<Any?>,
    private val navToActivityDetail: (ActivityApoloModel) -> Unit
) {

    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The item at index must be an ActivityApoloModel, or this cast throws ClassCastException.
        val activity = items[index] as ActivityApoloModel
        ActivityCard(
            modifier = Modifier.clickable(
                onClick = remember(
                    navToActivityDetail,
                    activity
                ) {
                    // Remembered with both inputs as keys, so recomposition reuses one handler
                    // until the callback or the activity changes.
                    ActivityDetailClickAction(
                        navToActivityDetail,
                        activity
                    )
                }
            ),
            activity = activity
        )
    }

}
