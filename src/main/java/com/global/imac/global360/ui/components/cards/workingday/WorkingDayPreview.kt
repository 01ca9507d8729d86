/*
 * Builds a working-day summary card from a fixed status and a fixed list of profile image
 * addresses. WorkingDayPreview lays out a title, a 130dp row shared by Status and the animation, a
 * full-width button, and, when the list has entries, a right-aligned notice with overlapping
 * avatars from EmployeesTardiness. Status shows either one icon for a finished or absent day, or a
 * start and pause pair tinted by the current status. The one status value feeds every child, so
 * changing it changes the icons, tints, animation and button state together.
 */
package com.global.imac.global360.ui.components.cards.workingday

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AlarmOff
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.PauseCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R
import com.global.imac.global360.ui.components.multimedia.photos.Avatar
import com.global.imac.global360.ui.theme.colorIconWorkingDayEnded
import com.global.imac.global360.ui.theme.colorIconWorkingDayPaused
import com.global.imac.global360.ui.theme.colorIconWorkingDayStarted
import com.global.imac.global360.ui.theme.iconDisable
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus

@Composable
fun WorkingDayPreview(modifier: Modifier = Modifier) {
	// Started enables the button below and tints the start icon in Status.
	val status = WorkingDayStatus.Started

	// Seven avatar addresses, exactly the cap that EmployeesTardiness applies.
	val list =
		listOf<String>(
			"https://www.catholicsingles.com/wp-content/uploads/2020/06/blog-header-3.png",
			"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQBVzH0MlkOTE7TKERpN8zKF6ko1TiFmonhljaNNWiO0Ug8OOa-JCt5PjGLkMKix_KUfzk&usqp=CAU",
			"https://images.unsplash.com/photo-1494790108377-be9c29b29330?fm=jpg&q=60&w=3000&ixlib=rb-4.1.0&ixid=M3wxMjA3fDB8MHxzZWFyY2h8Mnx8cHJvZmlsZSUyMGltYWdlfGVufDB8fDB8fHww",
			"https://img.freepik.com/free-photo/front-view-business-woman-suit_23-2148603018.jpg?semt=ais_hybrid&w=740&q=80",
			"https://img.freepik.com/free-photo/front-view-business-woman-suit_23-2148603018.jpg?semt=ais_hybrid&w=740&q=80",
			"https://img.freepik.com/free-photo/front-view-business-woman-suit_23-2148603018.jpg?semt=ais_hybrid&w=740&q=80",
			"https://static.vecteezy.com/system/resources/thumbnails/053/630/749/small/a-beautiful-young-business-woman-in-a-suit-and-tie-photo.jpeg"
		)

	Card(modifier) {
		Column(Modifier.fillMaxWidth().padding(10.dp)) {
			Text(
				text = stringResource(R.string.working_day),
				style = MaterialTheme.typography.titleMedium
			)
			// Both children take weight 1f, so each gets half the row width at the full 130dp
			// height.
			Row(Modifier.fillMaxWidth().height(130.dp)) {
				//                        status
				Status(Modifier.weight(1f).fillMaxHeight(), status)
				//                        animation
				LottieWorkingDay(
					Modifier.weight(1f).fillMaxHeight(),
					status,
					false
				)
			}

			// buttons
			Button(
				onClick = {},
				modifier = Modifier.fillMaxWidth(),
				enabled = status != WorkingDayStatus.Finished,
				shape = RoundedCornerShape(10.dp)
			) {
				// The label is the start string for every status; only the enabled flag depends on
				// the status.
				Text(
					text = stringResource(R.string.working_day_start)
				)
			}

			Spacer(Modifier.height(8.dp))
			// An empty list hides the notice text and the avatar row together.
			if (list.isNotEmpty()) {
				// End alignment pushes both the notice and the avatar row to the right edge of the
				// card.
				Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
					Text(
						text = stringResource(R.string.working_day_has_miss_request),
						style = MaterialTheme.typography.titleSmall
					)

					EmployeesTardiness(urlProfiles = list)
				}
			}
		}
	}
}

@Composable
private fun Status(modifier: Modifier, workingDayStatus: WorkingDayStatus) {
	Row(
		modifier,
		horizontalArrangement = Arrangement.Center,
		verticalAlignment = Alignment.CenterVertically
	) {

		// Work day finished or without
		if (workingDayStatus == WorkingDayStatus.Finished || workingDayStatus == WorkingDayStatus.Without) {
			// Finished picks the finished text, CheckCircle and the ended color; Without picks the
			// without text, AlarmOff and the disabled color.
			val desc =
				if (workingDayStatus == WorkingDayStatus.Finished) R.string.working_day_finished
				else R.string.working_day_without
			// The same resolved string serves as the icon's content description and as the visible
			// label.
			val string = stringResource(desc)
			val icon =
				if (workingDayStatus == WorkingDayStatus.Finished) Icons.Rounded.CheckCircle
				else Icons.Rounded.AlarmOff
			val color =
				if (workingDayStatus == WorkingDayStatus.Finished) colorIconWorkingDayEnded
				else iconDisable

			Column(horizontalAlignment = Alignment.CenterHorizontally) {
				Image(
					imageVector = icon,
					contentDescription = string,
					modifier = Modifier.size(70.dp),
					colorFilter = ColorFilter.tint(color)
				)
				Text(text = string, fontWeight = FontWeight.SemiBold)
			}
		} else {
			//        start
			Column(
				modifier = Modifier.weight(1f),
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// Only Started or Resumed give the start icon its active color; Paused and any
				// other value leave it disabled.
				Image(
					imageVector = Icons.Rounded.CheckCircle,
					contentDescription = stringResource(R.string.working_day_start),
					modifier = Modifier.size(70.dp),
					colorFilter =
						ColorFilter.tint(
							if (workingDayStatus == WorkingDayStatus.Started ||
									workingDayStatus == WorkingDayStatus.Resumed
							)
								colorIconWorkingDayStarted
							else iconDisable
						)
				)
				Text(text = stringResource(R.string.working_day_start))
			}

			// With weights 1f, 0.2f and 1f the total is 2.2, so each column takes about 45% of the
			// row and this bar about 9%.
			Spacer(
				modifier =
					Modifier.weight(0.2f)
						.height(5.dp)
						.clip(RoundedCornerShape(10.dp))
						.background(iconDisable)
			)

			//                        pause
			Column(
				modifier = Modifier.weight(1f),
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				Image(
					imageVector = Icons.Rounded.PauseCircle,
					contentDescription = stringResource(R.string.working_day_pause),
					modifier = Modifier.size(70.dp),
					colorFilter =
						ColorFilter.tint(
							when (workingDayStatus) {
								// Only Paused lights the pause icon; Started and Resumed leave it
								// in the disabled color.
								WorkingDayStatus.Paused -> colorIconWorkingDayPaused
								else -> iconDisable
							}
						)
				)
				Text(text = stringResource(R.string.working_day_pause))
			}
		}
	}
}

@Composable
private fun EmployeesTardiness(urlProfiles: List<String>) {
	// The negative spacing makes each 25dp avatar overlap the previous one by 6dp, so seven
	// avatars span 7 × 25 − 6 × 6 = 139dp.
	LazyRow(horizontalArrangement = Arrangement.spacedBy((-6).dp)) {
		// at most 7 avatars
		items(urlProfiles.take(minOf(urlProfiles.size, 7))) { url ->
			Avatar(url, 25.dp)
		}
	}
}

/**
 * Renders the card with the default Modifier, so the Card takes only the size of its content.
 */
@Preview @Composable private fun PreviewWorkingDay() = WorkingDayPreview()
