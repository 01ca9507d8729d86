package com.global.imac.global360.ui.screens.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.global.imac.global360.core.viewmodels.account.ChangePasswordIntent
import com.global.imac.global360.core.viewmodels.account.ChangePasswordState
import com.global.imac.global360.ui.components.logic.AppDialogHostBaseViewModelContext
import com.global.imac.global360.ui.theme.RetailTheme

/**
 * Fixed pieces of the change-password screen. None of them reads outside state, so each is built
 * once and reused on every composition.
 */
internal object ChangePasswordScreenComposableSingletons {
    // Título de la barra superior; declarado antes de la barra que lo usa
    val titleText: @Composable () -> Unit = {
        Text(
            "Cambio de Contraseña",
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Reads the title property when the bar is composed and passes it as the centered title slot.
     */
    val topAppBar: @Composable () -> Unit = {
        CenterAlignedTopAppBar(title = titleText)
    }



    // Aviso de cambio obligatorio de contraseña
    val mandatoryChangeNotice: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // contentDescription is null, so screen readers skip the icon and announce the
            // "Importante" text beside it instead.
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // Leaves a 12 dp gap between the 24 dp icon and the text column.
            Spacer(Modifier.width(12.dp))
            Column {
                Text(
                    "Importante",
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp
                )
                // A 13 sp font with an 18 sp lineHeight gives 5 sp of extra leading between lines,
                // because this notice wraps over several lines.
                Text(
                    "Este cambio es obligatorio según las políticas de seguridad de la empresa. No puede posponerse ni evitarse cerrando sesión o desinstalando la aplicación.",
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    lineHeight = 18.sp
                )
            }
        }
    }



    /**
     * Takes a RowScope receiver, so it fits a button content slot. The onPrimary colour is meant
     * to sit on a primary-coloured container.
     */
    val generatePasswordLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Generar Contraseña Segura",
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp
        )
    }

    /**
     * Uses a nested Row, so spacedBy puts 8 dp between the icon and the label whatever arrangement
     * the outer slot uses.
     */
    val updatePasswordButtonContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                Icons.Default.Refresh,
                null,
                Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
            Text(
                "Actualizar Contraseña",
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
        }
    }

    /**
     * Renders Content() with no arguments, wrapped as a parameterless slot.
     */
    val previewContent: @Composable () -> Unit = { Content() }
}

/**
 * Change of password, voluntary (from the configuration screen) or mandatory (after a login that
 * requires it, then with a notice that it can't be skipped). The new password is checked on every
 * keystroke and its pending rules are listed under the field; the confirmation must match it. The
 * update button is enabled only when the view model allows it and the current password is filled.
 * A generated secure password fills both new-password fields.
 */
@Composable
fun ChangePasswordScreen(
    changePasswordState: ChangePasswordState,
    onIntent: (ChangePasswordIntent) -> Unit
) {
    var currentPassword by rememberSaveable { mutableStateOf("") }
    var newPassword by rememberSaveable { mutableStateOf("") }
    var confirmPassword by rememberSaveable { mutableStateOf("") }
    var appliedGeneratedPassword by rememberSaveable { mutableStateOf("") }

    // A newly generated password replaces both fields and is validated like typed text.
    LaunchedEffect(changePasswordState.generatedPassword) {
        val generated = changePasswordState.generatedPassword
        if (generated.isNotEmpty() && generated != appliedGeneratedPassword) {
            appliedGeneratedPassword = generated
            newPassword = generated
            confirmPassword = generated
            onIntent(ChangePasswordIntent.ValidatePassword(generated))
            onIntent(ChangePasswordIntent.ValidateConfirmPassword(generated, generated))
        }
    }

    Scaffold(
        topBar = ChangePasswordScreenComposableSingletons.topAppBar
    ) { paddingValues ->
        AppDialogHostBaseViewModelContext(
            isLoading = changePasswordState.isLoading,
            messageContext = changePasswordState.messageType,
            onCancel = { onIntent(ChangePasswordIntent.ClearMessageType) }
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            if (changePasswordState.isMandatory) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)
                    ),
                    content = ChangePasswordScreenComposableSingletons.mandatoryChangeNotice
                )
            }

            PasswordField(
                value = currentPassword,
                label = "Contraseña actual",
                onValueChange = { currentPassword = it }
            )
            PasswordField(
                value = newPassword,
                label = "Nueva contraseña",
                isError = newPassword.isNotEmpty() && changePasswordState.resultValidatePassword.isNotEmpty(),
                onValueChange = {
                    newPassword = it
                    onIntent(ChangePasswordIntent.ValidatePassword(it))
                    if (confirmPassword.isNotEmpty()) {
                        onIntent(ChangePasswordIntent.ValidateConfirmPassword(it, confirmPassword))
                    }
                }
            )
            if (newPassword.isNotEmpty()) {
                changePasswordState.resultValidatePassword.forEach { error ->
                    Text(
                        text = "• ${error.error}",
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 13.sp
                    )
                }
            }
            PasswordField(
                value = confirmPassword,
                label = "Confirmar contraseña",
                isError = confirmPassword.isNotEmpty() && changePasswordState.hasErrorConfirmPassword,
                supportingText = if (confirmPassword.isNotEmpty() && changePasswordState.hasErrorConfirmPassword) {
                    "Las contraseñas no coinciden"
                } else {
                    null
                },
                onValueChange = {
                    confirmPassword = it
                    onIntent(ChangePasswordIntent.ValidateConfirmPassword(newPassword, it))
                }
            )

            Spacer(Modifier.height(8.dp))
            Button(
                onClick = { onIntent(ChangePasswordIntent.GenerateSecurePassword) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(20),
                content = ChangePasswordScreenComposableSingletons.generatePasswordLabel
            )
            Button(
                onClick = {
                    onIntent(
                        ChangePasswordIntent.ChangePassword(currentPassword, newPassword, confirmPassword)
                    )
                },
                enabled = changePasswordState.canEnableChangePassword &&
                        currentPassword.isNotBlank() && newPassword.isNotEmpty() && confirmPassword.isNotEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(20),
                content = ChangePasswordScreenComposableSingletons.updatePasswordButtonContent
            )
        }
    }
}

/**
 * Outlined password field with a show/hide toggle; it starts hidden.
 */
@Composable
private fun PasswordField(
    value: String,
    label: String,
    isError: Boolean = false,
    supportingText: String? = null,
    onValueChange: (String) -> Unit
) {
    var visible by rememberSaveable { mutableStateOf(false) }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = label) },
        singleLine = true,
        isError = isError,
        supportingText = supportingText?.let { { Text(text = it) } },
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        trailingIcon = {
            IconButton(onClick = { visible = !visible }) {
                Icon(
                    imageVector = if (visible) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                    contentDescription = null
                )
            }
        }
    )
}

@Composable
private fun Content() {
    RetailTheme {
        ChangePasswordScreen(
            changePasswordState = ChangePasswordState(isMandatory = true),
            onIntent = {}
        )
    }
}

@Preview
@Composable
private fun Preview() = ChangePasswordScreenComposableSingletons.previewContent()
