/*
 * Shows a fixed list of report entries as tappable cards under a top bar and a category title, and
 * passes the chosen report's URL and name to the caller through navigateToWebview. The list is
 * built inside ReportsScreen and fed to a LazyColumn, which draws one card and one spacer per
 * entry. Each card layers a row with a colored divider, the report name and an arrow over a
 * cropped background image.
 */
package com.global.imac.global360.ui.screens.work.reports

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForwardIos
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.randomColorBold
import com.global.imac.global360.ui.theme.RetailTheme
import com.global.imac.global360.ui.theme.iconDisable

/**
 * Reports screen.
 */
@Composable
fun ReportsScreen(
    navigateToWebview: (urlReport: String, title: String) -> Unit
) {
    // Entries appear in this order, and only WebView entries carry a url.
    val listReports = listOf(
        ReportAction.IsChedraui("IsChedraui"),
        ReportAction.WebView(
            url = "https://google.com",
            nameReport = "Google"
        ),
        ReportAction.WebView(
            url = "https://youtube.com",
            nameReport = "Youtube"
        ),
        ReportAction.WebView(
            url = "https://facebook.com",
            nameReport = "Facebook"
        )
    )

    // The Scaffold's innerPadding goes onto the LazyColumn so the first items are not drawn under
    // the top bar.
    Scaffold(
        topBar = { BimuTopBar(titleRes = R.string.title_bar_reports) }
    ) { innerPadding ->

        LazyColumn(modifier = Modifier.padding(innerPadding)) {

            item { InatimeCategoryTitle(title = R.string.reportes_bimu_screen_title_category) }

            // Every card is clickable, but the handler calls navigateToWebview only for WebView
            // entries, so tapping the IsChedraui card does nothing.
            items(listReports) { report->

                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(horizontal = 10.dp)
                        .padding(top = 4.dp)
                        .clickable { if (report is ReportAction.WebView) navigateToWebview(report.url, report.nameReport)  },
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 10.dp,
                        pressedElevation = 0.dp,
                        focusedElevation = 3.dp,
                        hoveredElevation = 3.dp,
                        disabledElevation = 0.dp,
                    )
                ) {

                    // The Box lets the row sit on top of the background image, and CenterStart
                    // aligns its children to the left edge.
                    Box(
                        contentAlignment = Alignment.CenterStart,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Crop fills the 60 dp card without stretching the image and cuts off
                        // whatever extends past the card.
                        Image(
                            painter = painterResource(R.drawable.background_reports),
                            contentDescription = "branch",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize()
                        )

                        Row(
                            modifier = Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        )
                        {
                            // randomColorBold() is called during this item's composition, so its
                            // value is taken again on every recomposition and is not stored per
                            // report.
                            VerticalDivider(thickness = 7.dp, color = randomColorBold())
                            // weight(1f) gives the name all the width left over after the divider
                            // and the icon, which pushes the arrow to the end of the row.
                            Text(
                                text = report.nameReport,
                                style = MaterialTheme.typography.titleMedium,
                                color = Color.White,
                                fontWeight = FontWeight.SemiBold,
                                modifier = Modifier
                                    .padding(start = 18.dp)
                                    .weight(weight = 1f)
                            )
                            // Using the report name as contentDescription lets accessibility
                            // services say which report the arrow belongs to.
                            Icon(
                                imageVector = Icons.AutoMirrored.Outlined.ArrowForwardIos,
                                contentDescription = report.nameReport,
                                modifier = Modifier
                                    .size(30.dp)
                                    .padding(end = 10.dp),
                                tint = iconDisable
                            )
                        }
                    }
                }

                // The spacer belongs to the same item as the card, so cards end up 15 dp apart
                // plus the card's own 4 dp top padding.
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    RetailTheme {
        // The empty lambda ignores url and title, so tapping a card in the preview does nothing.
        ReportsScreen({url, title -> })
    }

}
