/*
 * Renders the login screen and forwards every user action to callbacks supplied by the caller.
 * LoginScreen passes its arguments unchanged to Content, which builds the layout: a permission
 * request view shown while a permission is pending, a dialog host for loading and messages, a logo
 * area, and a form with email and password fields, a login button and a register link. The screen
 * holds no state of its own, so the fields show only the email and password the caller passes back
 * in after each change callback. Preview draws Content with its defaults inside RetailTheme.
 */
package com.global.imac.global360.ui.screens.account

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.global.imac.global360.R
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.ui.components.android.RequestPermissionScreen
import com.global.imac.global360.ui.components.fields.DataAccountField
import com.global.imac.global360.ui.components.logic.AppDialogHostBaseViewModelContext
import com.global.imac.global360.ui.theme.RetailTheme
import com.global.imac.libdata360.utils.PermissionUtils

/**
 * Entry point for callers; only isLoading and onRegister have defaults here, and every argument is
 * handed unchanged to Content.
 */
@Composable
fun LoginScreen(
    isLoading: Boolean = false,
    typeMessageContext: TypeMessageContext,
    email:String,
    password:String,
    requestPermissions: PermissionUtils.TypePermission?,
    onChangeEmail : (String) -> Unit,
    onChangePassword: (String) -> Unit,
    onLogin: ()->Unit,
    onPermissionResult: (String,Boolean) -> Unit,
    onDismissMessageContext: () -> Unit,
    onRegister: () -> Unit = {},

){

    Content(
        isLoading = isLoading,
        typeMessageContext = typeMessageContext,
        email = email,
        password = password,
        requestPermissions = requestPermissions,
        onChangeEmail = onChangeEmail,
        onChangePassword = onChangePassword,
        onLogin = onLogin,
        onPermissionResult = onPermissionResult,
        onDismissMessageContext = onDismissMessageContext,
        onRegister = onRegister
    )
}
/**
 * Every parameter has a default so that Preview can call this with no arguments.
 */
@Composable
internal fun Content(
    isLoading: Boolean = false,
    typeMessageContext: TypeMessageContext = TypeMessageContext.None,
    email:String = "",
    password:String = "",
    requestPermissions: PermissionUtils.TypePermission? = null,
    onChangeEmail : (String) -> Unit = {},
    onChangePassword: (String) -> Unit = {},
    onLogin: ()->Unit = {},
    onPermissionResult: (String,Boolean) -> Unit = {_,_ ->},
    onDismissMessageContext: () -> Unit = {},
    onRegister: () -> Unit = {},
){
    // innerPadding from the Scaffold is applied only to the main Column; the permission view and
    // the dialog host receive no padding.
    Scaffold { innerPadding->
        AnimatedVisibility(requestPermissions != null){
            // The null check is repeated because this lambda still recomposes during the exit
            // animation, when requestPermissions is already null, and then nothing is drawn. Any
            // identifier other than the two matched strings is dropped without a call. The caller
            // receives the identifier first and the grant flag second, the reverse of the order
            // RequestPermissionScreen supplies them.
            requestPermissions?.let { permission ->
                RequestPermissionScreen(
                    typePermission = permission,
                    tag = permission.name,
                    onPermissionResult = { isGranted, permissionIdentifier ->
                        // Only location and notification permissions are forwarded
                        if (permissionIdentifier == "LocationCoarseAndFineLocation")
                            onPermissionResult.invoke(permissionIdentifier, isGranted)
                        else if (permissionIdentifier == "Notifications")
                            onPermissionResult.invoke(permissionIdentifier, isGranted)
                    })
            }
        }
        // Receives the loading flag, the current message context and the dismiss callback, so
        // loading and message dialogs are driven entirely by the caller's values.
        AppDialogHostBaseViewModelContext(isLoading, typeMessageContext, onDismissMessageContext)
        // Only this Column is padded by innerPadding, so the 40% logo share below is measured
        // inside the padded area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            //LOGOTIPO
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.4f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image takes 80% of a column that itself takes 40% of the height, so the logo
                // gets at most 0.4 × 0.8 = 32% of the padded screen height.
                Image(
                    painter = painterResource(R.drawable.login_chedraui),
                    contentDescription = stringResource(R.string.logo_login),
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.8f)
                )
            }
            //CONTENT
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title uses the theme's primary colour at a fixed 24sp rather than a
                // typography style.
                Text(
                    text = stringResource(R.string.login_title),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                )

                Text(
                    modifier = Modifier.padding(top = 6.dp),
                    text = stringResource(R.string.login_subtitle),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )

                // Separates the heading texts from the form fields.
                Spacer(modifier = Modifier.height(24.dp))

                // Padding comes before fillMaxWidth, so the field fills the width minus 60dp of
                // side padding at a fixed 60dp height; edits are only reported through
                // onChangeEmail and are not shown until the caller passes a new email.
                DataAccountField(
                    modifier =  Modifier
                        .height(60.dp)
                        .padding(start = 30.dp, end = 30.dp)
                        .fillMaxWidth(),
                    value = email,
                    stringResource(R.string.hint_email),
                    painter = painterResource(R.drawable.ic_email),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email
                    ),
                    onValueChange = onChangeEmail)
                Spacer(modifier = Modifier.height(5.dp))
                // Same size and padding as the email field, with isPasswordType set and no
                // keyboardOptions, so the field's own default keyboard applies.
                DataAccountField(
                    modifier =  Modifier
                        .height(60.dp)
                        .padding(start = 30.dp, end = 30.dp)
                        .fillMaxWidth(),
                    value = password,
                    stringResource(R.string.hint_password),
                    painter = painterResource(R.drawable.ic_password),
                    isPasswordType = true,
                    onValueChange = onChangePassword)

                Spacer(modifier = Modifier.height(20.dp))

                // onLogin runs on every click whatever the value of isLoading. The 20% corner is
                // taken from the smaller side, so with a 52dp height the radius is about 10.4dp.
                Button(
                    onClick = onLogin,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp)
                        .padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(20)
                ){
                    // Button content comes from the RowScope extension below, which passes the
                    // button's row scope along.
                    loginButtonContent()
                }
                // With the default onRegister this button does nothing when clicked.
                TextButton(onClick = onRegister) {
                    Text(text = stringResource(R.string.create_account))
                }
            }
        }
    }
}

/**
 * Shows the empty state: blank fields, no pending permission, TypeMessageContext.None and no
 * loading.
 */
@Preview
@Composable
private fun Preview(){
    RetailTheme {
        Content()
    }
}

/**
 * Label of the login button.
 */
@Composable
private fun RowScope.loginButtonContent() = LoginScreenComposableSingletons.loginLabel(this)
