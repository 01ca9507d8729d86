/*
 * A closed set of communication chip kinds, each fixing a label string resource and an icon that
 * the chip row reads to draw it.
 */
package com.global.imac.global360.ui.components.carousel.communication

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.sharp.Chat
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Class
import androidx.compose.material.icons.outlined.HistoryEdu
import androidx.compose.ui.graphics.vector.ImageVector

import com.global.imac.global360.R

/**
 * The subclasses hold no state and do not override equals, so two NewCall instances compare
 * unequal with ==; match kinds with is-checks instead.
 */
sealed class ChipCommunication(val resourceName: Int, val icon: ImageVector){
    class NewCall(): ChipCommunication(
        resourceName = R.string.new_call,
        icon = Icons.Outlined.Call
    )
    class Diary(): ChipCommunication(
        resourceName = R.string.diary,
        icon = Icons.Outlined.Class
    )
    class History(): ChipCommunication(
        resourceName = R.string.history,
        icon = Icons.Outlined.HistoryEdu
    )
    class Chats(): ChipCommunication(
        resourceName = R.string.chats,
        icon = Icons.AutoMirrored.Sharp.Chat
    )
}
