/*
 * Renders a labeled single-line text input: a title above a rounded text field whose indicator
 * lines are transparent when focused, unfocused or disabled. The caller owns the text and gets
 * every edit through onValueChange. The composable itself only trims what it shows to maxLength
 * and adds a warning icon when an error message is present.
 */
package com.global.imac.global360.ui.components.fields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.global.imac.global360.ui.theme.RetailTheme

@Composable
fun FieldData(
    titleField: String,
    valueTextField: String,
    errorMessage: String? = null,
    modifier: Modifier = Modifier.fillMaxWidth(),
    maxLength: Int? = null,
    enable: Boolean = true,
    onValueChange: (String) -> Unit
) {

    // The cut applies only to what is shown, for example "abcdef" with maxLength 4 shows "abcd".
    // Edits still pass to onValueChange unfiltered, so the caller's state can hold longer text
    // than the field displays.
    val value = if (maxLength!=null && valueTextField.length > maxLength) {
        valueTextField.substring(0, maxLength)
    } else {
        valueTextField
    }

    // An error only shows a trailing icon; the message text itself is not displayed
    val trailingIcon: (@Composable () -> Unit)? = if (errorMessage != null) {
        { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) }
    } else {
        null
    }

    Column(
        modifier = modifier
    ) {

        Text(
            text = titleField,
            modifier = Modifier.wrapContentWidth(),
            fontSize = 16.sp,
            textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The placeholder repeats the title and appears only while the shown value is empty.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enable,
            placeholder = { Text(text = titleField) },
            trailingIcon = trailingIcon,
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )

    }
}


/**
 * RetailTheme wraps no content here, so the preview shows only its background.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    RetailTheme {

    }
}
