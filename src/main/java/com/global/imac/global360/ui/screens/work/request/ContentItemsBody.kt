/*
 * Draws one authorization row of a lazy list by index. It looks up the model, outlines the row
 * when its id matches idAuthorization, and passes the shared loading flag and the cancel and
 * accept callbacks to ItemAuthorization. Because the inputs are fields, one instance can serve
 * every index.
 */
package com.global.imac.global360.ui.screens.work.request

import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.global.imac.global360.domain.models.overtime.OverTimeAuthorizationModel

/**
 * items must hold an entry for every index passed to invoke. isLoading applies to all rows alike.
 */
class ContentItemsBody(
    private val items: List<OverTimeAuthorizationModel>,
    private val idAuthorization: Int,
    private val isLoading: Boolean,
    private val onCancel: (Int) -> Unit,
    private val onAccept: (Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException for an index outside items.
        val authorization = items[index]

        // The selected authorization is highlighted with a primary-colored border.
        ItemAuthorization(
            modifier = Modifier.then(
                if (authorization.id == idAuthorization) {
                    // With idAuthorization 5, each item whose id is 5 gets this 2 dp primary
                    // border with 8 dp corners; duplicates would all be outlined.
                    Modifier.border(
                        2.dp,
                        MaterialTheme.colorScheme.primary,
                        shape = RoundedCornerShape(8.dp)
                    )
                } else {
                    // A bare Modifier makes then() add nothing, so no border is drawn.
                    Modifier
                }
            ),
            model = authorization,
            isLoading = isLoading,
            onCancel = { onCancel(it) },
            onAccept = { onAccept(it) }
        )
    }
}
