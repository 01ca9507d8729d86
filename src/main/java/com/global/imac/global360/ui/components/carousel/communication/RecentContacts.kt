/*
 * Shows contacts as a horizontally scrolling row, each as a bordered round-cornered avatar above a
 * short name label. The avatar's click callback passes that contact to onClickContact, so the
 * caller decides what selecting a contact does.
 */
package com.global.imac.global360.ui.components.carousel.communication

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.global.imac.global360.domain.models.communication.ContactDetail
import com.global.imac.global360.ui.components.multimedia.photos.Avatar
import com.global.imac.global360.ui.theme.RetailTheme

@Composable
fun RecentContacts(
    contacts: List<ContactDetail>,
    onClickContact: (ContactDetail) -> Unit
) {
    LazyRow {
        // Each item begins with its own 15dp spacer, so there is a gap before every contact,
        // including the first, but none after the last.
        items(contacts) { contact ->
            Spacer(Modifier.width(15.dp))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The full name stays as the content description even though only part of it is
                // shown.
                Avatar(
                    url = contact.urlPhotoProfile,
                    size = 64.dp,
                    contentDescription = contact.fullName,
                    sizeBorder = 1.dp,
                    colorBorder = MaterialTheme.colorScheme.primary,
                    clickable = { onClickContact(contact) }
                )

                // The label trims before taking the first word, so "  Ana Ruiz" shows "Ana" rather
                // than an empty string.
                Spacer(Modifier.height(3.dp))

                // Only the first word of the name
                Text(
                    text = contact.fullName.trim().takeWhile { !it.isWhitespace() }
                )
            }
        }
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
    device = "spec:width=420px,height=920px,dpi=440"
)
@Composable
private fun Preview() {
    RetailTheme {
    }
}
