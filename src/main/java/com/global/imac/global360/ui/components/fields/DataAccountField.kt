/*
 * Draws a rounded grey input card: an optional leading icon or a blank spacer, a single-line
 * TextField, and an optional trailing icon. The composable keeps its own text and
 * password-visibility state in remember. Each edit updates that local text and then reports it
 * through onValueChange. The trailing slot is resolved before the Card is built: endIcon picks a
 * painter, and endIconTemplate wraps it in a button only in password mode, where tapping it flips
 * the masking.
 */
package com.global.imac.global360.ui.components.fields

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.global.imac.global360.R
import com.global.imac.global360.ui.theme.RetailTheme

@Composable
fun DataAccountField(
    modifier: Modifier = Modifier,
    value: String = "",
    hint: String = "",
    painter: Painter? = null,
    showStartSpace: Boolean = false,
    keyboardOptions: KeyboardOptions? = null,
    iconEnd: Painter? = null,
    isPasswordType: Boolean = false,
    onValueChange: (String) -> Unit
) {

    // Starts false, so a password field opens masked. Only the trailing IconButton built below
    // ever changes it.
    var passwordVisible by remember { mutableStateOf(false) }
    // The field owns its text. value is read only on first composition, because remember has
    // no key, so later changes to that argument do not reset what is shown.
    var text by remember { mutableStateOf(value) }

    // In password mode the caller's iconEnd is ignored. The drawable is chosen from
    // passwordVisible, so it swaps on every toggle. Otherwise iconEnd is used as given and may be
    // null.
    val endIcon = when{
        isPasswordType -> {
            when {
                passwordVisible -> { painterResource(R.drawable.ic_visibility_password_svg) }
                else -> { painterResource(R.drawable.ic_hidden_password) }
            }
        }
        else -> iconEnd
    }

    // A null endIcon makes this template null, so the TextField gets no trailing icon at all. That
    // happens when the field is not a password field and no iconEnd is passed.
    val endIconTemplate: @Composable (() -> Unit)? = endIcon?.let { btn ->
        when {
            isPasswordType -> {
                {
                    // Flipping passwordVisible recomposes the field. That changes both the
                    // drawable chosen above and the visualTransformation chosen below.
                    IconButton(onClick = { passwordVisible = !passwordVisible }) {
                        Icon(
                            painter = endIcon,
                            contentDescription = stringResource(id = R.string.text_login),
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(50.dp),
                        )
                    }
                }
            }

            else -> {
                {
                    // Outside password mode the trailing icon is decoration only and has no click
                    // handling.
                    Icon(
                        painter = endIcon,
                        contentDescription = stringResource(id = R.string.text_login),
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(50.dp),
                    )
                }
            }
        }
    }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0XFFE6E6E6)
        )
    ) {
        Row {
            // The padding is applied after width(60.dp), so it sits inside the 60dp. That leaves
            // 30dp for the glyph itself.
            painter?.let {
                Icon(
                    painter = painter,
                    contentDescription = stringResource(id = R.string.text_login),
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(60.dp)
                        .padding(start = 15.dp, end = 15.dp, bottom = (0.dp), top = (0.dp)),

                    tint = Color.Black
                )
            } ?: run {
                // The Spacer uses the same 60dp width and padding as the leading icon. With
                // showStartSpace on, fields without an icon line up with fields that have one.
                // When a painter is given, showStartSpace has no effect.
                if (showStartSpace){
                    Spacer(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(60.dp)
                            .padding(start = 15.dp, end = 15.dp, bottom = (0.dp), top = (0.dp))
                    )
                }
            }

            // The local text is set before the callback runs, so the new string is already shown
            // whatever the caller does with it. The callback cannot veto or rewrite the input.
            TextField(
                value = text,
                onValueChange = {
                    text = it
                    onValueChange(text)
                },
                modifier = Modifier.fillMaxSize(),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = Color.Black,
                    unfocusedTextColor = Color.Black,
                    focusedContainerColor = Color(0XFFF2F2F2),
                    unfocusedContainerColor = Color(0XFFF2F2F2),
                    disabledContainerColor = Color(0XFFF2F2F2),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                shape = RoundedCornerShape(15.dp),
                visualTransformation = when{
                    // The text is shown plainly when the field is not a password field or when
                    // visibility is toggled on. In every other case it is masked.
                    passwordVisible || !isPasswordType -> VisualTransformation.None
                    else -> PasswordVisualTransformation()
                },
                keyboardOptions = when{
                    // Password fields always get the Password keyboard type, so any
                    // caller-supplied keyboardOptions are ignored when isPasswordType is true. A
                    // null keyboardOptions also falls back to the Password type.
                    keyboardOptions == null|| isPasswordType ->
                        KeyboardOptions.Default.copy(keyboardType = KeyboardType.Password)
                    else -> keyboardOptions
                },
                singleLine = true,
                placeholder = {
                    Text(hint)
                },
                trailingIcon = endIconTemplate
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    RetailTheme {
        // This uses every default: empty text, empty hint, no icons and no start space. Because
        // keyboardOptions is null, the preview also gets the Password keyboard type.
        DataAccountField(onValueChange = {})
    }
}
