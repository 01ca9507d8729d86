/*
 * Shows a call-history screen built from a fixed in-memory list of CallModel values. The list is
 * drawn in a LazyColumn below a search widget, and each row puts an avatar, the DataCall text
 * block and a call icon side by side. A floating button overlays the bottom-end corner and calls
 * navigateToNewCall when clicked. DataCall picks the colours and the direction arrow from each
 * call's missedCall and incomingCall flags. No state is shared, so the composables can be called
 * in any order.
 */
package com.global.imac.global360.ui.screens.communication

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.CallMade
import androidx.compose.material.icons.automirrored.filled.CallReceived
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.global.imac.global360.domain.models.communication.CallModel
import com.global.imac.global360.ui.components.multimedia.photos.Avatar
import com.global.imac.global360.ui.theme.RetailTheme
import com.global.imac.global360.ui.theme.incomingCallColor
import com.global.imac.global360.ui.theme.missedCallColor

/**
 * Holds no state of its own, and navigateToNewCall is its only link outward.
 */
@Composable
fun HistoryCallsScreen(
    navigateToNewCall: () -> Unit,
) {

    // Dates are preformatted strings and nothing sorts them, so rows appear in list order. Entries
    // that omit missedCall take whatever default CallModel declares.
    val callsList = listOf(
        CallModel(
            id = "1",
            idChat = "1",
            nameChat = "Alex Rivera Soto",
            urlPhotoProfile = "https://www.catholicsingles.com/wp-content/uploads/2020/06/blog-header-3.png",
            fullDate = "October 3, 10:08 AM",
            incomingCall = false,
        ),
        CallModel(
            id = "1",
            idChat = "1",
            nameChat = "Sam Moreno",
            urlPhotoProfile = "https://images.unsplash.com/photo-1494790108377-be9c29b29330?fm=jpg&q=60&w=3000&ixlib=rb-4.1.0&ixid=M3wxMjA3fDB8MHxzZWFyY2h8Mnx8cHJvZmlsZSUyMGltYWdlfGVufDB8fDB8fHww",
            fullDate = "October 3, 9:08 AM",
            incomingCall = true,
            missedCall = true,
        ),
        CallModel(
            id = "1",
            idChat = "1",
            nameChat = "Sam Moreno",
            urlPhotoProfile = "https://images.unsplash.com/photo-1494790108377-be9c29b29330?fm=jpg&q=60&w=3000&ixlib=rb-4.1.0&ixid=M3wxMjA3fDB8MHxzZWFyY2h8Mnx8cHJvZmlsZSUyMGltYWdlfGVufDB8fDB8fHww",
            fullDate = "October 3, 6:00 AM",
            incomingCall = false,
        ),
        CallModel(
            id = "1",
            idChat = "1",
            nameChat = "Dana Navarro",
            urlPhotoProfile = "https://img.freepik.com/free-photo/front-view-business-woman-suit_23-2148603018.jpg?semt=ais_hybrid&w=740&q=80",
            fullDate = "October 2, 11:12 PM",
            incomingCall = false,
            missedCall = true,
        ),
        CallModel(
            id = "1",
            idChat = "1",
            nameChat = "Chris Silva",
            urlPhotoProfile = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQBVzH0MlkOTE7TKERpN8zKF6ko1TiFmonhljaNNWiO0Ug8OOa-JCt5PjGLkMKix_KUfzk&usqp=CAU",
            fullDate = "October 2, 10:08 AM",
            incomingCall = true,
        ),
        CallModel(
            id = "1",
            idChat = "1",
            nameChat = "Pat Delgado",
            urlPhotoProfile = "https://img.freepik.com/free-photo/front-view-business-woman-suit_23-2148603018.jpg?semt=ais_hybrid&w=740&q=80",
            fullDate = "October 1, 2:08 PM",
            incomingCall = false,
        ),
    )

    // The Scaffold padding keeps the content clear of its insets. BottomEnd places the button,
    // declared after the Column, on top of the list's bottom-right corner.
    Scaffold { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.BottomEnd
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 7.dp),
                ) {
                    // The search widget is the first lazy item, so it scrolls away with the rows
                    // instead of staying pinned.
                    item {
                        SearchWidget(
                            text = "New call",
                        )
                    }
                    // No key lambda is passed, so rows are keyed by position. Every sample entry
                    // has id "1", so adding key = { it.id } would create duplicate keys, which
                    // LazyColumn rejects at runtime.
                    items(callsList) { call ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(80.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The 50dp avatar sits in an 80dp-high row, and CenterVertically
                            // leaves 15dp of space above and below it.
                            Avatar(call.urlPhotoProfile, size = (50.dp))
                            // weight(1f) gives DataCall all the width left after the avatar and
                            // the 30dp icon, which pushes the icon to the end edge.
                            DataCall(
                                call,
                                modifier = Modifier.weight(1f)
                            )
                            // The contact name serves as the content description, so accessibility
                            // services announce whose call the icon belongs to.
                            Icon(
                                imageVector = Icons.Filled.Call,
                                contentDescription = call.nameChat,
                                modifier = Modifier.size(30.dp),
                            )
                        }
                    }
                }
            }
            // The 19dp padding moves the button in from the corner the Box aligns it to.
            FloatingActionButton(
                modifier = Modifier.padding(19.dp),
                onClick = { navigateToNewCall() },
            ) {
                Icon(Icons.Default.Add, "Global360")
            }
        }
    }
}

@Composable
fun DataCall(call: CallModel, modifier: Modifier) {

    // Only missedCall picks the colour. A missed outgoing call (incomingCall=false,
    // missedCall=true) gets a CallMade arrow in missedCallColor, while an answered outgoing call
    // gets incomingCallColor.
    val iconColor = if (call.missedCall) missedCallColor else incomingCallColor
    // A missed call also turns the name red-toned, and every other call uses the theme's onSurface
    // colour.
    val textColor = if (call.missedCall) missedCallColor else MaterialTheme.colorScheme.onSurface

    Column(
        modifier = modifier.padding(start = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = call.nameChat,
            color = textColor,
            style = MaterialTheme.typography.titleMedium,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // incomingCall picks only the arrow's shape. The AutoMirrored icons flip in
            // right-to-left layouts.
            Icon(
                imageVector = if (call.incomingCall) Icons.AutoMirrored.Filled.CallReceived else Icons.AutoMirrored.Filled.CallMade,
                contentDescription = "Icon call",
                modifier = Modifier.height(15.dp),
                tint = iconColor,
            )
            Spacer(Modifier.width(5.dp))
            // weight(1f) lets the date take the rest of the row after the 15dp-high arrow and the
            // 5dp spacer.
            Text(
                text = call.fullDate,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // RetailTheme supplies missing MaterialTheme values, and the empty lambda makes the floating
    // button a no-op in the preview.
    RetailTheme {
        HistoryCallsScreen(
            navigateToNewCall = {}
        )
    }
}
