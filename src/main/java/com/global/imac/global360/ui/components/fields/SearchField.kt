/*
 * Search box built on an OutlinedTextField: a search icon leads, the text stays on one line, and a
 * close icon appears only while there is text. The keyboard's action key is set to Search, and
 * pressing it only drops focus, closing the keyboard. Any filtering comes from the onSearch calls
 * made while typing.
 */
package com.global.imac.global360.ui.components.fields

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * Controlled search box: every keystroke goes to onSearch, and the field only shows what the
 * caller passes back as searchQuery. The clear button reports an empty query.
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    hint: String,
    searchQuery: String,
    onSearch: (String) -> Unit
) {
    // The focus manager is read here so that the keyboard action below can clear focus from this
    // field.
    val focusManager = LocalFocusManager.current
    OutlinedTextField(
        modifier = modifier,
        value = searchQuery,
        onValueChange = onSearch,
        placeholder = { Text(text = hint) },
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
        trailingIcon = if (searchQuery.isNotEmpty()) {
            {
                IconButton(onClick = { onSearch("") }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        } else {
            // Null rather than an empty lambda, so the field draws no trailing slot while
            // searchQuery is empty.
            null
        },
        singleLine = true,
        shape = RoundedCornerShape(16.dp),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() })
    )
}
