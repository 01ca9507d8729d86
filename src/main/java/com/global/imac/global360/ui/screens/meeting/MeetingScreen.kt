/*
 * A Jetpack Compose meeting screen that starts and binds MeetingService for as long as it stays in
 * composition and shows meeting controls in a bottom sheet. Binding happens once when the screen
 * enters composition. The bound service is stored in the file-level meetingService, and onDispose
 * unbinds and clears it, so the next entry checks MeetingService.isRunning again. MeetingControls
 * keeps its own camera and microphone toggle state and passes changes to an optional
 * IControlsMeeting, so with null only the local state changes. MeetingParticipants and
 * ItemParticipantRow build a participant list whose per-row buttons appear only for managers.
 */
package com.global.imac.global360.ui.screens.meeting

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.VideoCameraBack
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconToggleButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.global.imac.global360.framework.services.MeetingService
import com.global.imac.libdata360.domain.models.meeting.interfaces.IControlsMeeting

/**
 * This is file-level, so it outlives recomposition. It is set by onServiceConnected and cleared
 * when the screen leaves composition.
 */
private var meetingService: MeetingService? = null
/**
 * Hosts the bottom sheet and owns the service binding; controlsMeeting is passed unchanged to
 * MeetingControls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MeetingScreen(
    modifier: Modifier = Modifier,
    controlsMeeting: IControlsMeeting? = null
) {
    val context = LocalContext.current
    // A new object is built on every recomposition, but DisposableEffect(Unit) captures only the
    // first one, so bindService and unbindService get the same instance, which unbindService
    // requires.
    val mConnection = object : ServiceConnection {
        override fun onServiceConnected(
            className: ComponentName?,
            _service: IBinder?
        ) {
            // The cast assumes an in-process MeetingService.LocalBinder; any other IBinder type
            // makes it throw ClassCastException.
            meetingService = (_service as MeetingService.LocalBinder).getService()
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {}
    }
    // The Unit key runs this block once when the screen enters composition and disposes it once
    // when it leaves, never on recomposition.
    DisposableEffect(Unit) {
        val i = Intent(context, MeetingService::class.java)
        // Start the service only when it is not running yet, then bind to it
        if (meetingService == null && !MeetingService.isRunning) {
            // A started service keeps running after the unbind in onDispose until it is stopped,
            // so leaving the screen does not end it.
            context.startService(i)
        }
        // Binding happens whether or not the service was just started; BIND_AUTO_CREATE creates it
        // if needed, so a return to the screen reconnects to the running instance.
        context.bindService(i, mConnection, Context.BIND_AUTO_CREATE)
        onDispose {
            context.unbindService(mConnection)
            meetingService = null
        }
    }
    // Example: with a 48dp navigation bar, peekHeight is 188dp, and the card adds the same 48dp
    // bottom padding so the controls sit above the bar.
    val systemBottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val peekHeight = 140.dp + systemBottomPadding

    val scaffoldState = rememberBottomSheetScaffoldState()
    BottomSheetScaffold(
        sheetContent = {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = systemBottomPadding),
            ) {
                MeetingControls(controlsMeeting = controlsMeeting)
            }
        },
        modifier = modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        sheetPeekHeight = peekHeight,
        topBar = { },
    ) {
    }
}


@Composable
fun MeetingFirstView(modifier: Modifier = Modifier) {
    // fillMaxWidth comes first, so the later fillMaxSize(0.7f) cannot narrow the width; only the
    // height becomes 70% of the available maximum, e.g. 700dp of 1000dp.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxSize(0.7f)
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {

    }
}

@Composable
fun MeetingParticipants(modifier: Modifier = Modifier, isManager: Boolean) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxSize(0.7f)
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        // The manager-only row places its button at the top end of the card.
        if (isManager) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Button(onClick = { }, modifier = Modifier.padding(top = 4.dp, end = 4.dp)){

                }
            }
        }
        LazyColumn() {
            // Builds exactly ten rows, and each one receives the same isManager flag.
            items(10) {
                ItemParticipantRow(modifier = Modifier.padding(8.dp), isManager = isManager)
            }
        }
    }
}

@Composable
fun MeetingControls(modifier: Modifier = Modifier, controlsMeeting: IControlsMeeting? = null) {
    // remember keeps both toggles across recompositions, starting at true, but they reset whenever
    // MeetingControls leaves composition.
    var cameraOn by remember { mutableStateOf(true) }
    var microphoneOn by remember { mutableStateOf(true) }
    Row(
        modifier = modifier
            .padding(12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Local state changes first and the new value is then forwarded; with a null
        // controlsMeeting the toggle still flips visually.
        FilledIconToggleButton(checked = cameraOn, onCheckedChange = { cameraOn = it; controlsMeeting?.myCamera(it) }, modifier = Modifier
            .padding(8.dp)
            .size(48.dp)) {
            Icon(Icons.Default.VideoCameraBack, contentDescription = "Toggle Camera")
        }
        // checked is fixed at true, so the button never changes appearance; each tap only calls
        // switchCamera.
        FilledIconToggleButton(checked = true, onCheckedChange = { controlsMeeting?.switchCamera() }, modifier = Modifier
            .padding(8.dp)
            .size(48.dp)) {
            Icon(Icons.Default.Cameraswitch, contentDescription = "Switch Camera")
        }
        // The interface gets the inverse of the toggle: turning microphoneOn off calls
        // myMicrophone(true), and turning it on calls myMicrophone(false).
        FilledIconToggleButton(checked = microphoneOn, onCheckedChange = { microphoneOn = it; controlsMeeting?.myMicrophone(!it) }, modifier = Modifier
            .padding(8.dp)
            .size(48.dp)) {
            Icon(Icons.Default.MicOff, contentDescription = "Toggle Microphone")
        }
        FilledIconToggleButton(checked = true, onCheckedChange = { }, modifier = Modifier
            .padding(8.dp)
            .size(48.dp)) {
        }
        // checked is fixed at false, so every tap sends true to onCheckedChange, and that only
        // calls endCall.
        IconToggleButton(
            checked = false,
            onCheckedChange = { controlsMeeting?.endCall() },
            modifier = Modifier
                .padding(top = 8.dp)
                .size(width = 70.dp, height = 48.dp),
            colors = IconButtonDefaults.iconToggleButtonColors(containerColor = Color.Red)
        ) {
            Icon(Icons.Default.CallEnd, contentDescription = "End Call", modifier = Modifier.padding(8.dp), tint = Color.White)
        }
    }
    // This Row is a sibling of the first, so inside the caller's Card column it stacks below the
    // main controls.
    Row(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        FilledIconToggleButton(checked = true, onCheckedChange = { }, modifier = Modifier
            .padding(8.dp)
            .size(48.dp)) {
        }
        FilledIconToggleButton(checked = true, onCheckedChange = { }, modifier = Modifier
            .padding(8.dp)
            .size(48.dp)) {
        }
    }
}

@Composable
fun ItemParticipant(modifier: Modifier = Modifier) {
    // A fixed 140dp width, whatever the caller's modifier allows.
    Card(modifier = modifier.width(140.dp)) {

    }
}

@Composable
fun ItemParticipantRow(modifier: Modifier = Modifier, isManager: Boolean) {
    ElevatedCard(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 6.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order matters: the outer 4dp padding shrinks the 52dp box to a 44dp gray
            // circle, and the inner 2dp padding keeps the icon within that circle.
            Image(Icons.Default.Person,
                modifier = Modifier
                    .size(52.dp)
                    .padding(4.dp)
                    .clip(
                        CircleShape
                    )
                    .background(Color.Gray)
                    .padding(2.dp),
                contentDescription = "Participant"
            )
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp),
                text = "Participant Name"
            )
            // The weighted Spacer takes all leftover width, pushing the manager buttons to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            // Without manager rights the row shows only the avatar and the name.
            if(isManager){
                FilledIconToggleButton(checked = true, onCheckedChange = { }, modifier = Modifier
                    .padding(4.dp)
                    .size(48.dp)) {
                }
                FilledIconToggleButton(checked = true, onCheckedChange = { }, modifier = Modifier
                    .padding(4.dp)
                    .size(48.dp)) {
                }
            }
        }

    }
}
