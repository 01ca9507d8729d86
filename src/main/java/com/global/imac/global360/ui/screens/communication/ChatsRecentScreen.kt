/*
 * Lists the recent chat rooms from a paged source, with an empty state and a first-load spinner
 * layered in the same Box. ChatsRecentScreen reads the refresh load state and the item count to
 * decide which of the empty message and the spinner to show. It always draws the list and renders
 * each loaded room through ChatRecentItem. Each row shows avatar, title, last-message preview, a
 * relative time from lastActivityText and an unread badge. A tap passes the room's serverId to
 * onChatClick, and the screen keeps no state beyond what the paging items hold.
 */
package com.global.imac.global360.ui.screens.communication

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.isDifferentDay
import com.global.imac.global360.ui.components.multimedia.photos.Avatar
import com.global.imac.libdata360.domain.models.chat.RoomModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Recent chats, newest activity first as the rooms pager delivers them. A tap opens the room by
 * its server id.
 */
@Composable
fun ChatsRecentScreen(
    chatRooms: LazyPagingItems<RoomModel>,
    onChatClick: (String) -> Unit
) {
    // Only the refresh state counts here. Append loads at the end of the list neither show the
    // spinner nor hide the empty message.
    val isRefreshing = chatRooms.loadState.refresh is LoadState.Loading

    Box(modifier = Modifier.fillMaxSize()) {
        // The empty message appears only when nothing is loaded and no refresh is running, so it
        // does not flash during the first load. A refresh that ended in an error with no items
        // still shows it.
        if (chatRooms.itemCount == 0 && !isRefreshing) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.Chat,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Text(
                    text = stringResource(R.string.lbl_communication_messages_subtitle),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Rows are keyed by serverId through itemKey, so serverIds must be unique among loaded
            // rooms, because LazyColumn rejects a repeated key. Reading chatRooms[index] also lets
            // the pager see which positions are visible and load further pages. A null placeholder
            // renders nothing.
            items(
                count = chatRooms.itemCount,
                key = chatRooms.itemKey { it.serverId }
            ) { index ->
                val room = chatRooms[index] ?: return@items
                ChatRecentItem(room = room, onChatClick = onChatClick)
            }
        }
        // The spinner appears only while the list is empty. A refresh over rooms already shown
        // runs with no indicator.
        if (isRefreshing && chatRooms.itemCount == 0) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

@Composable
private fun ChatRecentItem(
    room: RoomModel,
    onChatClick: (String) -> Unit
) {
    // The whole row, divider area included, opens the room.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onChatClick(room.serverId) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Avatar(url = room.photoUrl, size = 50.dp, contentDescription = room.title)
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = room.title,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge
                )
                // A null preview becomes an empty string, so the row keeps its two-line layout.
                Text(
                    text = room.lastMessagePreview.orEmpty(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = lastActivityText(room.lastActivityAt),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
                // The badge is shown only for positive counts, as the raw number, so 120 appears
                // as "120" with no cap.
                if (room.unreadCount > 0) {
                    Text(
                        text = room.unreadCount.toString(),
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .background(MaterialTheme.colorScheme.primary, CircleShape)
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
        HorizontalDivider(modifier = Modifier.padding(horizontal = 8.dp))
    }
}

/**
 * Time of day for today's activity, "Ayer" for yesterday's, otherwise the date.
 */
@Composable
private fun lastActivityText(lastActivityAt: Long): String {
    // The clock is read during composition, so the label changes only when the row recomposes. A
    // row showing 23:50 keeps that text past midnight until something redraws it. The function is
    // composable because stringResource needs a composition.
    val now = System.currentTimeMillis()
    return when {
        // An activity on the same day as now shows hours and minutes in 24-hour form, for example
        // 14:05.
        !isDifferentDay(now, lastActivityAt) ->
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(lastActivityAt)
        // Yesterday is tested by moving now back exactly 24 hours and checking whether that
        // instant shares a day with the activity. At 09:00 today the shifted instant is 09:00
        // yesterday, so an activity at 22:15 yesterday gives the "yesterday" string. One from two
        // days back falls through to dd/MM/yyyy.
        !isDifferentDay(now - 24 * 60 * 60 * 1000L, lastActivityAt) ->
            stringResource(R.string.chat_yesterday)
        else -> SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(lastActivityAt)
    }
}
