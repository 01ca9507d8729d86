/*
 * Holds the composable lambdas for a meeting screen as values on one object: the control column,
 * the participant area, large and small participant tiles, the add-participant button content and
 * the icons for the call buttons. Because each lambda is stored once on a singleton object, every
 * caller gets the same instance rather than a new lambda on each recomposition.
 * participantsContent is the only lambda that uses another one here: it lays out
 * MeetingParticipants above a bottom-aligned LazyRow, and each row item is drawn by
 * participantItem.
 */
package com.global.imac.global360.ui.screens.meeting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.FrontHand
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Person2
import androidx.compose.material.icons.filled.VideoCameraBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R

/**
 * Shared composable lambdas used by the meeting screen.
 */
internal object ComposableSingletonsMeetingScreenKt {

    /**
     * Runs MeetingControls with the caller's ColumnScope as receiver, so the controls stack inside
     * whatever Column invokes this lambda.
     */
    internal val meetingControls: @Composable ColumnScope.() -> Unit = {
        MeetingControls()
    }

    internal val emptyContent: @Composable () -> Unit = {}

    /**
     * Receives the item index but never reads it, so every item draws the same ItemParticipant
     * with 8 dp padding.
     */
    internal val participantItem: @Composable LazyItemScope.(Int) -> Unit = {
        ItemParticipant(Modifier.padding(8.dp))
    }

    /**
     * The 140 dp bottom padding keeps this content clear of the bottom of the screen.
     * MeetingParticipants is laid out first, and the row then takes the remaining height.
     */
    internal val participantsContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(bottom = 140.dp)) {
            MeetingParticipants(Modifier, true)
            // Filling the full remaining height and aligning items to Alignment.Bottom pins the
            // participant items to the lower edge of the column.
            LazyRow(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(1f),
                verticalAlignment = Alignment.Bottom
            ) {
                // Produces exactly four items, indices 0 to 3, and each one is rendered by
                // participantItem.
                items(4, itemContent = participantItem)
            }
        }
    }

    internal val largeParticipantTile: @Composable ColumnScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {
            // The modifier order sets the badge size. For example, 48 dp minus 4 dp of padding on
            // each side leaves a 40 dp gray circle, and 4 dp more inner padding leaves a 32 dp
            // icon. The badge is pinned to the top-end corner.
            Image(
                imageVector = Icons.Default.MicOff,
                contentDescription = "Participant",
                modifier = Modifier
                    .size(48.dp)
                    .padding(4.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(Color.Gray)
                    .padding(4.dp)
            )
            // A Box draws later children on top, so where the two overlap, this 12 dp-inset camera
            // image is layered over the mute badge.
            Image(
                imageVector = Icons.Default.VideoCameraBack,
                contentDescription = "Participant",
                modifier = Modifier.fillMaxSize().padding(12.dp)
            )
        }
    }

    /**
     * The elements are Icon, then a spacer of ButtonDefaults.IconSpacing, then a label from a
     * string resource, laid out in the enclosing Row of a Material button.
     */
    internal val addParticipantButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Person2, contentDescription = "Participant")
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        Text(stringResource(R.string.meeting_add_participant))
    }

    internal val `lambda$-755911808`: @Composable () -> Unit = {
        Icon(Icons.Default.VideoCameraBack, contentDescription = "Toggle Camera")
    }

    internal val switchCameraIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Cameraswitch, contentDescription = "Toggle Camera")
    }

    internal val `lambda$-1820838328`: @Composable () -> Unit = {
        Icon(Icons.Default.MicOff, contentDescription = "Toggle Camera")
    }

    internal val messageIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.Message, contentDescription = "Toggle Camera")
    }

    /**
     * Fixes the tint to white instead of inheriting the content colour, and adds 8 dp padding
     * around the icon.
     */
    internal val endCallIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.CallEnd,
            contentDescription = "End Call",
            modifier = Modifier.padding(8.dp),
            tint = Color.White
        )
    }

    internal val raiseHandIcon: @Composable () -> Unit = {
        Icon(Icons.Default.FrontHand, contentDescription = "Toggle Camera")
    }

    internal val personIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Person, contentDescription = "Person Icon")
    }

    /**
     * This is the same layout as largeParticipantTile with a smaller badge. Here 40 dp minus 4 dp
     * per side gives a 32 dp circle, and 2 dp of inner padding leaves a 28 dp icon.
     */
    internal val smallParticipantTile: @Composable ColumnScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                imageVector = Icons.Default.MicOff,
                contentDescription = "Participant",
                modifier = Modifier
                    .size(40.dp)
                    .padding(4.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(Color.Gray)
                    .padding(2.dp)
            )
            Image(
                imageVector = Icons.Default.VideoCameraBack,
                contentDescription = "Participant",
                modifier = Modifier.fillMaxSize().padding(12.dp)
            )
        }
    }

    internal val `lambda$-1603323073`: @Composable () -> Unit = {
        Icon(Icons.Default.VideoCameraBack, contentDescription = "Toggle Camera")
    }

    /**
     * Draws the same microphone-off icon and description as `lambda$-1820838328`.
     */
    internal val `lambda$-1306873802`: @Composable () -> Unit = {
        Icon(Icons.Default.MicOff, contentDescription = "Toggle Camera")
    }
}
