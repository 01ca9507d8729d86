/*
 * Exposed dropdown: a read-only OutlinedTextField anchors an ExposedDropdownMenu, and both read
 * one local expanded flag. Taps on the field flip that flag through onExpandedChange, and picking
 * an item or dismissing the menu clears it. The selection itself is never stored here, so the
 * field only changes when the caller passes a new selected or selectedIndex back.
 */
package com.global.imac.global360.ui.components.fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * Read-only field that opens a list of lines to choose from. The shown value is the caller's
 * selected text, or lines[selectedIndex] when an index is given; choosing a line reports its text
 * and index through onValueChange. With required, the hint gets a trailing asterisk; with isError,
 * supportingText is shown in the error colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextInputDropdown(
    modifier: Modifier = Modifier,
    hint: String,
    lines: List<String>,
    selected: String = "",
    selectedIndex: Int? = null,
    onValueChange: (value: String, index: Int) -> Unit,
    isError: Boolean = false,
    supportingText: String? = null,
    required: Boolean = false,
) {
    // Plain remember, so the open state survives recomposition but not a configuration change or
    // process restore.
    var expanded by remember { mutableStateOf(false) }
    // An out-of-range index falls back to selected. With three lines, selectedIndex 1 shows
    // lines[1], while selectedIndex 5 gives null from getOrNull and shows selected.
    val value = selectedIndex?.let { lines.getOrNull(it) } ?: selected

    ExposedDropdownMenuBox(
        modifier = modifier,
        expanded = expanded,
        onExpandedChange = { expanded = it && lines.isNotEmpty() }
    ) {
        // PrimaryNotEditable makes a tap on the field toggle the menu without bringing up a
        // keyboard. onValueChange is a no-op because the text can only change through a menu pick.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable),
            value = value,
            onValueChange = {},
            readOnly = true,
            singleLine = true,
            label = { Text(text = if (required) "$hint *" else hint) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            isError = isError,
            supportingText = supportingText?.let {
                { Text(text = it, color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant) }
            }
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // The reported index is the line's position in lines, so the caller can pass it
            // straight back as selectedIndex. The menu closes before the callback runs.
            lines.forEachIndexed { index, line ->
                DropdownMenuItem(
                    text = { Text(text = line) },
                    onClick = {
                        expanded = false
                        onValueChange(line, index)
                    }
                )
            }
        }
    }
}
