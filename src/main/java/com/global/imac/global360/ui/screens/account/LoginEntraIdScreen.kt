/*
 * Builds a Compose sign-in screen with email and password fields, a primary login button, an "OR"
 * divider and an outlined Entra ID button. LoginEntraIdRoute connects the screen to
 * CreateAccountViewModel. It reads the field values from the view model and writes edits back, so
 * LoginEntraIdScreen keeps no text state of its own and only reports events through its lambdas. A
 * login click calls the view model's login, and its success callback picks one of two navigation
 * lambdas. ButtonEntraId is a separate composable so one colour can drive its text, icon and
 * border together, and the two previews render the screen with its defaults.
 */
package com.global.imac.global360.ui.screens.account

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.global.imac.global360.R
import com.global.imac.global360.core.viewmodels.account.CreateAccountViewModel
import com.global.imac.global360.ui.components.fields.DataAccountField
import com.global.imac.global360.ui.theme.RetailTheme

/**
 * Hilt supplies the view model by default, and every navigation lambda defaults to a no-op. A
 * caller must pass real lambdas for the success branch to move anywhere.
 */
@Composable
fun LoginEntraIdRoute(
    createAccountViewModel: CreateAccountViewModel = hiltViewModel(),
    navigateToPoc: () -> Unit = {},
    navigateToHome: () -> Unit = {},
    navigateToRegister: () -> Unit = {}
) {
    // Collected with lifecycle awareness, so collection pauses while the lifecycle is below
    // STARTED and resumes when it comes back.
    val state by createAccountViewModel.showDialogRegisterSuccess.collectAsStateWithLifecycle()

    // The fields and the login button go through the view model's own login; users with a PGC
    // role (showPendingRequests) open Poc and the rest Home.
    LoginEntraIdScreen(
        username = createAccountViewModel.email.value,
        password = createAccountViewModel.password.value,
        onChangePassword = { createAccountViewModel.password.value = it },
        onChangeUsername = { createAccountViewModel.email.value = it },
        onLoginClick = { _, _ ->
            createAccountViewModel.login(
                requiredPermission = {},
                success = { showPendingRequests -> if (showPendingRequests) navigateToPoc() else navigateToHome() },
                requiredPasswordChange = {}
            )
        }
    )

}



/**
 * Takes all displayed values and callbacks as parameters. With every default left in place it
 * draws empty fields whose buttons do nothing, which is what the previews rely on.
 */
@Composable
fun LoginEntraIdScreen(
    modifier: Modifier = Modifier,
    username : String = "",
    password: String = "",
    onChangePassword: (String) -> Unit = {},
    onChangeUsername: (String) -> Unit = {},
    onLoginClick: (String, String) -> Unit = { _, _ -> },
    onEntraIdClick: () -> Unit = { },
    onForgotPasswordClick : () -> Unit = { }
) {
    // innerPadding is applied before fillMaxSize so the content starts inside the area the
    // Scaffold reserves.
    Scaffold { innerPadding ->

        Column(
            modifier = modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // Modifier order matters here. The 20dp padding sits outside verticalScroll and stays
            // fixed, while the later paddings sit inside the scrolled content and move with it.
            // Each side therefore gets 20 + 8 = 28dp, and the top gets 20 + 40 = 60dp before the
            // title.
            Column(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 8.dp)
                    .padding(top = 40.dp, bottom = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.welcome_user),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Uses a fixed grey rather than a colour-scheme role, so this text keeps the same
                // colour in the light and dark themes.
                Text(
                    text = stringResource(R.string.description_login),
                    color = Color(0xFF7B8190),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )

                Spacer(modifier = Modifier.height(42.dp))

                // The email keyboard type only changes which soft keyboard appears; the text
                // itself is still forwarded unchanged through onChangeUsername.
                DataAccountField(
                    modifier = Modifier
                        .height(60.dp)
                        .fillMaxWidth(),
                    value = username,
                    onValueChange = { email -> onChangeUsername(email) },
                    hint = stringResource(R.string.hint_email),
                    painter = painterResource(R.drawable.ic_email),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email
                    )
                )

                Spacer(modifier = Modifier.height(15.dp))

                // isPasswordType is the only difference from the email field besides its value,
                // hint, icon and callback. This field sets no keyboard options of its own.
                DataAccountField(
                    modifier = Modifier
                        .height(60.dp)
                        .fillMaxWidth(),
                    value = password,
                    onValueChange = { password -> onChangePassword(password) },
                    hint = stringResource(R.string.hint_password),
                    painter = painterResource(R.drawable.ic_password),
                    isPasswordType = true
                )

               Spacer(modifier = Modifier.height(28.dp))

                // The click passes the username and password this composition received, so it
                // reports whatever the caller last supplied.
                Button(
                    onClick = { onLoginClick(username, password) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(58.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = Color.White
                    ),
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = 4.dp
                    )
                ) {

                }

                Spacer(modifier = Modifier.height(34.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both dividers have weight 1f, so they split evenly the width left after the
                    // "OR" text and its 18dp padding on each side.
                    HorizontalDivider(
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.outline
                    )

                    Text(
                        text = "OR",
                        modifier = Modifier.padding(horizontal = 18.dp),
                        color = Color(0xFF8B90A0),
                        fontWeight = FontWeight.Bold
                    )

                    HorizontalDivider(
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.outline
                    )
                }

                Spacer(modifier = Modifier.height(28.dp))

                // onEntraIdClick is passed straight through, so the caller of LoginEntraIdScreen
                // decides what this button does.
                ButtonEntraId(
                    onEntraIdClick = onEntraIdClick
                )

                Spacer(modifier = Modifier.height(28.dp))

                // Modifier without fillMaxWidth lets this row wrap its content. The parent
                // column's CenterHorizontally then centres the icon and caption as one unit.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The null contentDescription makes accessibility services skip the icon and
                    // read only the caption text beside it.
                    Icon(
                        imageVector = Icons.Default.VerifiedUser,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )

                    Text(
                        text = stringResource(R.string.layout_button_login),
                        color = Color(0xFF7B8190),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }

                // Together with the scroll content's 32dp bottom padding, this leaves 42 + 32 =
                // 74dp below the last row when scrolled to the end.
                Spacer(modifier = Modifier.height(42.dp))

            }

        }

    }
}

/**
 * One entraColor parameter sets the content colour, the border and the icon tint. Changing it
 * restyles all three at once, while the container stays white.
 */
@Composable
fun ButtonEntraId(
    onEntraIdClick: () -> Unit = {},
    entraColor: Color = Color(0xFF0A4EA3)
) {
    // The button's content slot lays out its children in a row, so the icon, the 14dp spacer and
    // the label line up horizontally.
    OutlinedButton(
        onClick = onEntraIdClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.White,
            contentColor = entraColor
        ),
        border = BorderStroke(
            width = 1.4.dp,
            color = entraColor
        )
    ) {
        Icon(
            imageVector = Icons.Default.Security,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = entraColor
        )

        Spacer(modifier = Modifier.width(14.dp))

        Text(
            text = stringResource(R.string.login_with_entra_id),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Carries both the named preview and the light/dark multipreview, so the tooling shows this screen
 * more than once under RetailTheme.
 */
@Preview(name = "Light")
@Composable
@PreviewLightDark
private fun Preview() {
    RetailTheme {
        LoginEntraIdScreen()
    }
}

@Preview(name = "Light")
@Composable
private fun PreviewLight() {
    // Wraps the screen in RetailTheme so MaterialTheme.colorScheme lookups resolve to the app's
    // colours instead of the Material defaults.
    RetailTheme {
        LoginEntraIdScreen()
    }
}
