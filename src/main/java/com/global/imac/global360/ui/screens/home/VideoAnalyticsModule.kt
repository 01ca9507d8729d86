/*
 * Renders a card that summarizes branches for video analytics: a header saying whether data is
 * realtime or cached, with a time taken from the first branch, then a title row with an update
 * action, a search field, and a horizontal list of branch cards or an empty-state placeholder.
 * VideoAnalyticsModule holds no state of its own. It reads branches and searchQuery from the
 * caller and reports edits, update taps and item taps back through its three callbacks. The
 * private SearchField and VideoAnalyticsItem are used only here: the query and onSearch pass
 * straight into SearchField, and each branch is handed to one VideoAnalyticsItem.
 */
package com.global.imac.global360.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AllInbox
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.convertToTimeFormatHHMM
import com.global.imac.global360.domain.models.analytics.BranchModel
import com.global.imac.global360.ui.theme.LocalCustomColors

/**
 * Every parameter has a default, so the card also renders with no data, showing "-" and the
 * empty-state placeholder. Output depends only on the arguments, so after onUpdate or onSearch the
 * caller must pass new branches or a new query for anything to change.
 */
@Composable
fun VideoAnalyticsModule(
    modifier: Modifier = Modifier,
    branches: List<BranchModel> = emptyList(),
    searchQuery: String = "",
    onSearch: (String) -> Unit = {},
    onUpdate: () -> Unit = {},
    onClickItem: (BranchModel) -> Unit = {}
) {
    Card(
        modifier = modifier.fillMaxWidth()
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // 1 - tittle module
            Text(
                text = stringResource(id = R.string.title_video_analytics),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )

            // 2 - last updated video analytics module and icon
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp)
            ) {
                // Only the first branch decides the realtime-or-cache label and its colour; later
                // branches are ignored here. On an empty list zero is null, so the safe call
                // yields null, which is not equal to true, and the cache wording in primary colour
                // is shown.
                val zero = branches.firstOrNull()
                Icon(
                    imageVector = Icons.Default.AllInbox,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                // Example: if the first branch is online, the realtime label appears in
                // successGreen; if it is offline or there is no branch, the cache label appears in
                // primary.
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = stringResource(
                        id = if (zero?.isOnlineBranch() == true) {
                            R.string.lbl_video_analytics_data_in_realtime
                        } else {
                            R.string.lbl_video_analytics_using_cache
                        }
                    ),
                    color = if (zero?.isOnlineBranch() == true)
                        LocalCustomColors.current.successGreen else MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium
                )

                // weight(1f) gives this text the remaining row width, so TextAlign.End pushes the
                // time to the right edge. The isEmpty check must come first because first() throws
                // on an empty list. The time shown is the first branch's timeStamp, formatted by
                // convertToTimeFormatHHMM and inserted as the string resource's argument.
                Text(
                    modifier = Modifier.weight(1f),
                    text = if (branches.isEmpty()) "-" else stringResource(
                        id = R.string.lbl_video_analytics_using_cache_last_updated,
                        branches.first().timeStamp.convertToTimeFormatHHMM()
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.labelMedium
                )
            }

            // 3 - title stores available
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                // This title takes only its natural width. The Update text after it is weighted to
                // fill the rest of the row and right-aligned, so its whole stretch of the row is
                // tappable and calls onUpdate.
                Text(
                    text = stringResource(id = R.string.lbl_video_analytics_stores_available),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.titleLarge,
                )

                // 4 - Update
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { onUpdate() },
                    text = stringResource(id = R.string.update),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // 5 - search video analytics module
            SearchField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                searchQuery = searchQuery,
                onSearch = onSearch
            )

            // 6 - List of items
            LazyRow(modifier = Modifier.fillMaxWidth()) {
                // When there are no branches, exactly one placeholder item is emitted, so the row
                // never renders blank.
                if (branches.isEmpty()) {
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The store drawable is tinted with onSurfaceVariant to match the
                            // muted empty-state texts below it.
                            Image(
                                painter = painterResource(R.drawable.ic_store),
                                modifier = Modifier
                                    .size(150.dp)
                                    .padding(16.dp)
                                    .align(Alignment.CenterHorizontally),
                                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant),
                                contentDescription = "icon store"
                            )

                            Text(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                text = stringResource(id = R.string.lbl_video_analytics_no_stores_available),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.bodyLarge
                            )
                            Text(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                text = stringResource(id = R.string.lbl_video_analytics_no_stores_available_description),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                } else {
                    // Items are addressed by index into the branches list captured in this
                    // composition. Each key is the entry's branchId, so Compose keeps an item's
                    // state with its branch when the list is reordered. Keys must be unique within
                    // a lazy list, so every branch needs a distinct branchId.
                    items(
                        count = branches.size,
                        key = { index -> branches[index].branchId },
                        contentType = { null }
                    ) { index ->
                        val item = branches[index]
                        // The end padding of 12dp spaces the cards apart. onClickItem is passed
                        // through unchanged, so a tap reports that card's own BranchModel to the
                        // module's caller.
                        VideoAnalyticsItem(
                            modifier = Modifier.padding(top = 8.dp, end = 12.dp, bottom = 8.dp),
                            model = item,
                            onClickItem = onClickItem
                        )
                    }
                }
            }
        }
    }
}

/**
 * Private search box fed only by VideoAnalyticsModule, which always supplies both the query and
 * the callback.
 */
@Composable
private fun SearchField(
    modifier: Modifier = Modifier,
    searchQuery: String = "some",
    onSearch: (String) -> Unit
) {
    // The field is controlled: its value is always searchQuery, and each keystroke only goes out
    // through onSearch. Typed text appears only once the caller feeds the new string back in as
    // searchQuery.
    OutlinedTextField(
        modifier = modifier,
        value = searchQuery,
        onValueChange = onSearch,
        placeholder = {
            Text(text = "Search")
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null
            )
        },
        trailingIcon = {
            if (searchQuery.isNotEmpty()) {
                // The clear icon shows only while the query is non-empty. Tapping it sends an
                // empty string through the same onSearch path as typing, so the caller treats
                // clearing like any other edit.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Clear Icon",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onSearch("") }
                )
            }
        },
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(16.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        )
    )
}

/**
 * One tappable card per branch, showing an image, the branch name and, for online branches, a
 * status line.
 */
@Composable
private fun VideoAnalyticsItem(
    modifier: Modifier = Modifier,
    model: BranchModel,
    onClickItem: (BranchModel) -> Unit = {}
) {
    // The whole card is a single click target that reports its model. wrapContentSize lets the
    // card take its content's size, which is set mostly by the fixed 200 by 150 dp image.
    Card(
        modifier = modifier
            .wrapContentSize()
            .clickable { onClickItem(model) },
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
        )
    ) {
        Column(
            modifier = Modifier.wrapContentSize().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding is applied before background, so the rounded secondary background is drawn
            // inside the 16dp inset. ContentScale.Inside shrinks the drawable if it is too large
            // but never enlarges it.
            Image(
                painter = painterResource(R.drawable.ic_store),
                modifier = Modifier
                    .size(200.dp, 150.dp)
                    .padding(16.dp)
                    .background(
                        color = MaterialTheme.colorScheme.secondary,
                        shape = RoundedCornerShape(8.dp)
                    ),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
                contentDescription = null
            )
            // The branch name is shown as given, with no fallback if it is empty.
            Text(
                text = model.name,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )

            // The status line appears only when isOnlineBranch is true; an offline branch shows
            // just its name, with no offline label.
            if (model.isOnlineBranch()) {
                Text(
                    text = stringResource(id = R.string.lbl_video_analytics_store_on_line),
                    color = LocalCustomColors.current.successGreen,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}
