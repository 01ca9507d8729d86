/*
 * Two composables each show a small info icon that opens a persistent Material3 tooltip card
 * holding a title row with a close button, an image area and body text. Each keeps its own
 * remembered tooltip state and coroutine scope. The icon launches show(); the close button or a
 * tap on an image launches dismiss(). ImageTooltip shows one URL through Avatar, while
 * MultipleTooltipImage pages through a list of URLs. Both fall back to a placeholder icon when
 * given nothing, and a tapped image's URL goes to onClickImage before the card closes.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.global.imac.global360.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.global.imac.global360.ui.components.multimedia.photos.Avatar

import kotlinx.coroutines.launch

/**
 * Shows a single image; with the default empty urlImage the card shows the placeholder icon
 * instead of Avatar.
 */
@Composable
fun ImageTooltip(
    modifier: Modifier = Modifier,
    urlImage: String="",
    tooltipTitle: String="",
    tooltipText: String="",
    onClickImage:(String)->Unit={}
) {
    // With isPersistent true the card has no auto-dismiss timeout, so it stays open until
    // dismiss() is called or the user taps outside it.
    val tooltipState = rememberTooltipState(isPersistent = true)
    // show() and dismiss() are suspend calls, so click handlers run them in this scope, which is
    // tied to the composition.
    val scope = rememberCoroutineScope()

    TooltipBox(
        modifier = modifier,
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = {
            Surface(
                shadowElevation = 6.dp,
                shape = RoundedCornerShape(12.dp)
            ) {
                // Fixed 220dp width keeps the card compact; the weighted title takes all leftover
                // row space, pushing the close button to the right edge.
                Column(modifier = Modifier.width(220.dp).padding(12.dp),horizontalAlignment = Alignment.Start) {
                    Row(modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically) {
                        // Encabezado con botón cerrar
                        Text(tooltipTitle,style= MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))

                        // Closes the card explicitly, since a persistent tooltip would otherwise
                        // stay open.
                        IconButton(
                            onClick = {
                                scope.launch { tooltipState.dismiss() }
                            }
                        ) { Icon(Icons.Default.Close, contentDescription = null) }
                    }


                    // Only emptiness is checked, so any non-empty string, valid URL or not, is
                    // handed to Avatar.
                    if (urlImage.isNotEmpty()){
                        // The image is drawn with ContentScale.Inside, so a small picture is not
                        // enlarged to fill the 120dp-high box.
                        Avatar(modifier = Modifier.fillMaxWidth().height(120.dp).clickable{
                            onClickImage(urlImage)
                            // The callback runs first with the tapped URL, then the card closes,
                            // so a caller opening a viewer sees the tooltip disappear behind it.
                            scope.launch { tooltipState.dismiss() }
                        }, url = urlImage, contentDescription = "Imagen",contentScale = ContentScale.Inside)


                    }else Image(imageVector = (Icons.Filled.Image), contentDescription = "Imagen",modifier = Modifier.fillMaxWidth().height(120.dp))


                    // Texto
                    Spacer(Modifier.height(8.dp))

                    // Body text sits 8dp below the image area, and that area is always 120dp high
                    // whichever branch was taken.
                    Text(
                        tooltipText,
                        style = MaterialTheme.typography.bodySmall

                    )
                }
            }
        },
        state = tooltipState
    ) {
        // Anchor for the tooltip: the card is positioned relative to this 32dp button, and tapping
        // it opens the card.
        IconButton(
            modifier = Modifier.size(32.dp),
            onClick = {
                scope.launch { tooltipState.show() }
            }
        ) { Image(imageVector = Icons.Default.Info, contentDescription = "tooltip", modifier = Modifier.size(32.dp)) }

    }
}


/**
 * The experimental Foundation opt-in covers the pager APIs used for the image carousel.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MultipleTooltipImage(
    modifier: Modifier = Modifier,
    tooltipTitle: String,
    tooltipText: String,
    data: List<String> = emptyList(),
    onClickImage:(String)->Unit={}
) {
    // Each call site gets independent tooltip and pager state, so several of these on one screen
    // do not open together.
    val tooltipState = rememberTooltipState(isPersistent = true)
    val scope = rememberCoroutineScope()
    // pageCount is a lambda, so the pager reads data.size on demand; for a list of 3 URLs it
    // offers pages 0, 1 and 2.
    val pagerState = rememberPagerState(pageCount = { data.size })
    TooltipBox(
        modifier = modifier,
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = {
            Surface(
                shadowElevation = 6.dp,
                shape = RoundedCornerShape(12.dp)
            ) {
                Column(modifier = Modifier.width(220.dp).padding(12.dp),horizontalAlignment = Alignment.Start) {
                    Row(modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically) {
                        // Encabezado con botón cerrar
                        Text(tooltipTitle,style= MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))

                        IconButton(
                            onClick = {
                                scope.launch { tooltipState.dismiss() }
                            }
                        ) { Icon(Icons.Default.Close, contentDescription = null) }
                    }


                    // An empty list skips the pager entirely and shows the placeholder, keeping
                    // the same 160dp height.
                    if (data.isNotEmpty()){
                      // pageIndex stays within 0 until data.size because the page count is taken
                      // from the same list.
                      HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().height(160.dp)) { pageIndex ->
                            val imageUrl = data.get(pageIndex)
                          // Crop fills the 160dp-high page edge to edge, unlike the Inside scaling
                          // in ImageTooltip.
                          Avatar(modifier = Modifier.fillMaxWidth().height(160.dp).clickable{
                              onClickImage(imageUrl)
                              // Tapping any page reports that page's URL, then closes the card.
                              scope.launch { tooltipState.dismiss() }
                          }, url = imageUrl, contentDescription = "Imagen",contentScale = ContentScale.Crop)


                        }}else Image(imageVector = (Icons.Filled.Image), contentDescription = "Imagen",modifier = Modifier.fillMaxWidth().height(160.dp))


                    // Texto
                    Spacer(Modifier.height(8.dp))

                    // Body text follows an 8dp spacer under the 160dp image area.
                    Text(
                        tooltipText,
                        style = MaterialTheme.typography.bodySmall

                    )
                }
            }
        },
        state = tooltipState
    ) {
        // Same 32dp info-button anchor as in ImageTooltip, opening this tooltip's own state.
        IconButton(
            modifier = Modifier.size(32.dp),
            onClick = {
                scope.launch { tooltipState.show() }
            }
        ) { Image(imageVector = Icons.Default.Info, contentDescription = "tooltip", modifier = Modifier.size(32.dp)) }

    }
}
