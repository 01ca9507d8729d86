/*
 * Renders the account registration form: a title, six text fields, a register button and a link
 * back to login. Every field reads and writes a value holder owned by CreateAccountViewModel, so
 * the view model holds all the input. The button hands the whole field list to veryDataUser and
 * gives it registerAccount as the callback. A non-null value in showDialogRegisterSuccess shows a
 * success alert. Dismissing the alert clears that value and then calls navigateLogin.
 */
package com.global.imac.global360.ui.screens.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.global.imac.global360.R
import com.global.imac.global360.core.viewmodels.account.CreateAccountViewModel
import com.global.imac.global360.ui.components.fields.FieldData
import com.global.imac.global360.ui.components.logic.AppDialogHost
import com.global.imac.global360.ui.dialogs.common.AlertDialogAndroid
import com.global.imac.global360.ui.theme.colorTitleFont

@Composable
fun RegisterAccountUserDataScreen(
    model: CreateAccountViewModel = hiltViewModel(),
    navigateLogin: () -> Unit
) {

    // Remembered so the scroll position survives recomposition instead of resetting to the top.
    val state = rememberScrollState()

    // The alert below is shown only while this value is non-null. Its contents are never read,
    // only its presence.
    val successRegister by model.showDialogRegisterSuccess.collectAsState()

    // Rebuilt on every recomposition. Each entry pairs a label with the model's holder, so the
    // values live in the model rather than in this list. The same list goes to veryDataUser, so
    // the fields it receives are the ones shown, in this order: name, last name, maternal name,
    // email, password, confirm password.
    val listFields = arrayListOf(
        FieldRegister(
            stringResource(R.string.hint_name),
            model.name
        ),
        FieldRegister(
        stringResource(R.string.last_name),
        model.lastName
        ),
        FieldRegister(
        stringResource(R.string.maternal_name),
        model.maternalName
        ),
        FieldRegister(
        stringResource(R.string.hint_email),
        model.newEmail
        ),
        FieldRegister(
        stringResource(R.string.hint_password),
            model.newPassword
        ),
        FieldRegister(
        stringResource(R.string.hint_confirm_password),
            model.confirmPassword
        )
    )

    successRegister?.let {
        AlertDialogAndroid(
            message = stringResource(R.string.account_register_success),
            onDismiss = remember(model, navigateLogin) {
                {
                    // Clearing the flag first stops the dialog from rendering on the next
                    // recomposition. Without it, the alert would still be shown while the login
                    // navigation happens.
                    model.showDialogRegisterSuccess.value = null
                    navigateLogin()
                }
            },
        )
    }

    AppDialogHost(viewModel = model) {}

    Scaffold {
        // verticalScroll comes before the paddings, so the Scaffold insets and the extra 15dp
        // scroll with the content instead of framing it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state)
                .padding(it)
                .padding(15.dp),
            verticalArrangement = Arrangement.Center
        ) {

            Text(
                text = stringResource(id = R.string.register_account_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorTitleFont,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Each typed value is written straight into the model's holder, and the next
            // recomposition reads it back as valueTextField.
            listFields.forEach {
                FieldData(
                    titleField = it.title,
                    valueTextField = it.mutableToSave.value as String,
                    errorMessage = it.errorMessage,
                    onValueChange = { value ->
                        it.mutableToSave.value = value
                    }
                )
            }

            // Padding on an empty Spacer pads both sides, so this leaves a gap of about 32dp (16dp
            // + 16dp) below the fields.
            Spacer(modifier = Modifier.padding(16.dp))

            Button(
                onClick = {
                          model.veryDataUser(fields = listFields){
                              // registerAccount is called only from this callback, so registration
                              // is started only through veryDataUser.
                              model.registerAccount()
                          }
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                contentPadding = PaddingValues(start = 40.dp, end = 40.dp)
            ) {
                Text(text = stringResource(id = R.string.register_account_button_register))
            }

            Spacer(modifier = Modifier.padding(5.dp))

            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.account_exist)
                )

                Spacer(modifier = Modifier.width(10.dp))

                // The whole underlined, bold text is the click target, and it runs the same
                // navigateLogin that the success alert uses.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold,
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            append(stringResource(id = R.string.text_login))
                        }
                    },
                    modifier = Modifier.clickable {
                        navigateLogin()
                    },
                )
            }

        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Passes a no-op navigateLogin. The view model comes from the hiltViewModel default.
    RegisterAccountUserDataScreen(navigateLogin = { })
}
