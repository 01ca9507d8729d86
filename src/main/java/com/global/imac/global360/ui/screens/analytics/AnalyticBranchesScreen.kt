/*
 * Shows a list of branches as tappable image cards that slide and fade in the first time they
 * become visible. The list comes from branchModelTest, and tapping a card hands its BranchModel to
 * the caller. One effect works out the scroll direction from the first visible item's index and
 * offset. A second effect reads that direction to decide which newly visible rows to reveal. The
 * two effects share state through scrollingDown and the shown map.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.global.imac.global360.R
import com.global.imac.global360.domain.models.analytics.BranchModel
import com.global.imac.global360.domain.models.analytics.branchModelTest
import com.global.imac.global360.ui.theme.RetailTheme

@Composable
fun AnalyticBranchesScreen(branchSelected: (BranchModel) -> Unit) {
    val state = rememberLazyListState()
    val scrollingDown = remember { mutableStateOf(false) }
    // Keyed on the list state, so the collector starts once and keeps prevIndex/prevOffset between
    // emissions; the first emission equals the start values and yields false.
    LaunchedEffect(state) {
        var prevIndex = state.firstVisibleItemIndex
        var prevOffset = state.firstVisibleItemScrollOffset
        snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }.collect { (index, offset) ->
            scrollingDown.value = index > prevIndex || (index == prevIndex && offset > prevOffset)
            prevIndex = index
            prevOffset = offset
        }
    }
    // Maps list index to revealed. Entries are only ever set to true, so a row stays visible after
    // it has been revealed once.
    val shown = remember { mutableStateMapOf<Int, Boolean>() }
    // Holds the previous emission's visible indices, so only rows that have just entered view are
    // picked out.
    val lastVisibleSet = remember { mutableStateOf(emptySet<Int>()) }
    // Reveal the initially visible items, then only items newly scrolled into view while scrolling down
    LaunchedEffect(state) {
        snapshotFlow { state.layoutInfo.visibleItemsInfo.map { it.index }.toSet() }.collect { visible ->
            if (shown.isEmpty()) {
                visible.forEach { shown[it] = true }
            } else if (scrollingDown.value) {
                // With last set {0..4} and new set {1..5} while scrolling down, only index 5 is
                // revealed.
                val newVisible = visible - lastVisibleSet.value
                newVisible.forEach { shown[it] = true }
            }
            lastVisibleSet.value = visible
        }
    }

    Scaffold(topBar = {
        CommomTopAppBar(
            dimensionResource(R.dimen.ds_two_pix_dp),
            stringResource(R.string.add_camera_select_branch),
            onClickBack = {}
        )
    }) { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues), state = state) {
            // LazyColumn requires unique keys, so branchId must not repeat. Reveal state, however,
            // is tracked by position index rather than by key.
            itemsIndexed(branchModelTest, key = { _, item -> item.branchId }) { index, branchModel ->
                AnimatedVisibility(
                    shown[index] == true,
                    enter = slideInHorizontally(initialOffsetX = { it }) + fadeIn(),
                    exit = fadeOut(),
                ) {
                    Row(
                        modifier = Modifier.animateItem(),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The 10dp padding sits inside the 100dp height, so the visible card is
                        // 80dp tall.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp)
                                .padding(10.dp),
                            shape = RoundedCornerShape(15.dp),
                        ) {
                            ContentCardCamera(branchModel, branchSelected)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ContentCardCamera(branchModel: BranchModel, branchSelected: (BranchModel) -> Unit) {
    // The whole card area is the tap target, and it passes this row's model back unchanged.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { branchSelected(branchModel) },
        contentAlignment = Alignment.CenterStart
    ) {

        // The image is cropped to fill the card. The text below is drawn on top of it, which is
        // why it is white and aligned to the start, centred vertically.
        Image(
            painterResource(R.drawable.background_branches_analytics),
            contentDescription = branchModel.name,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Text(
            modifier = Modifier
                .padding(start = 10.dp),
            text = branchModel.name,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}


@Composable
@Preview
private fun Preview() {
    RetailTheme {
        // The preview passes a no-op selection callback.
        AnalyticBranchesScreen { }
    }
}
