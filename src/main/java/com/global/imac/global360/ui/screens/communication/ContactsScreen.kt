/*
 * Shows a scrollable list of directory users in which each row can be tapped to expand a pair of
 * contact actions. ContactsScreen passes the list and both navigation callbacks to Content, which
 * builds one ContactItem per user and forwards the same callbacks to each. Every ContactItem keeps
 * its own expanded flag, so opening one row leaves the others unchanged. The callbacks run only
 * when an action button in an expanded row is pressed, and they receive the user's id for chat or
 * the user's email address for mail.
 */
package com.global.imac.global360.ui.screens.communication

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.global.imac.global360.R
import com.global.imac.global360.ui.components.multimedia.photos.Avatar
import com.global.imac.global360.ui.theme.RetailTheme
import com.global.imac.libdata360.domain.models.work.UserModel

/**
 * Adds nothing of its own and passes all three arguments to Content unchanged, so the list and the
 * callbacks reach each row exactly as given.
 */
@Composable
fun ContactsScreen(
    directory: List<UserModel>,
    navigateToChat: (user: String) -> Unit,
    navigateToEmail: (email: String) -> Unit,
) {
    Content(
        directory = directory,
        navigateToChat = navigateToChat,
        navigateToEmail = navigateToEmail
    )
}

/**
 * Every parameter has a default, so Content can be called with no arguments and then shows an
 * empty list whose callbacks do nothing.
 */
@Composable
internal fun Content(
    directory: List<UserModel> = listOf(),
    navigateToChat: (user: String) -> Unit = {},
    navigateToEmail: (email: String) -> Unit = {},
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Each row is keyed by userId, which Compose requires to be unique within the list;
            // with the key, a row's expanded state stays with the same contact when the list is
            // reordered or items are added.
            items(
                items = directory,
                key = { it.userId },
                itemContent = { contact ->
                    ContactItem(
                        contact = contact,
                        navigateToChat = navigateToChat,
                        navigateToEmail = navigateToEmail
                    )
                }
            )
        }
    }
}

@Composable
private fun ContactItem(
    contact: UserModel,
    navigateToChat: (user: String) -> Unit,
    navigateToEmail: (email: String) -> Unit,
) {
    // Held with remember rather than saved state, so a row that scrolls out of composition, or is
    // rebuilt after a configuration change, comes back collapsed.
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                expanded = !expanded
            }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The padding is applied inside the 64 dp size and the clip comes after it, so the
            // photo is drawn as a 48 dp circle with an 8 dp margin on every side.
            Avatar(
                modifier = Modifier
                    .size(64.dp)
                    .padding(8.dp)
                    .clip(CircleShape),
                url = contact.urlPhoto
            )
            // The text column and the arrow button split the width left after the avatar in a 3 to
            // 1 ratio, which gives the name and department three quarters of that space.
            Column(
                modifier = Modifier.weight(3f),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = contact.name,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Text(
                    text = contact.department,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // checked is fixed at false, so the button never shows a checked look of its own; it
            // only flips the same expanded flag as the row, and that flag picks the arrow's
            // direction.
            IconToggleButton(
                checked = false,
                onCheckedChange = { expanded = !expanded },
                modifier = Modifier.weight(1f),
            ) {
                Icon(
                    imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = null
                )
            }
        }

        HorizontalDivider(
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 4.dp
            )
        )

        // The actions row sits below the divider and is only in the layout while expanded is true,
        // so a collapsed row takes up no space for it.
        AnimatedVisibility(visible = expanded) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The chat callback receives the contact's userId, not the displayed name, so
                    // any lookup on the other side must work from that id.
                    FilledTonalButton(
                        onClick = {
                            navigateToChat(contact.userId)
                        },
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.Chat,
                            contentDescription = stringResource(R.string.message),
                        )
                    }
                    Text(
                        text = stringResource(R.string.message),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The email callback receives the contact's email field exactly as stored,
                    // without any check here, so a blank address is passed on unchanged.
                    FilledTonalButton(
                        onClick = {
                            navigateToEmail(contact.email)
                        },
                    ) {
                        Icon(
                            imageVector = Icons.Default.Email,
                            contentDescription = stringResource(R.string.mail)
                        )
                    }
                    Text(
                        text = stringResource(R.string.email),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    RetailTheme {
        // Only name and department carry sample text; the other fields are blank. A single item
        // with no list needs no unique id.
        ContactItem(
            contact = UserModel("", name = "Sample User", "", department = "Department", "", "", true, false, 0L),
            navigateToChat = {},
            navigateToEmail = {},
        )
    }
}
