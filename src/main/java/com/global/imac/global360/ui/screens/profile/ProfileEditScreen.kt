/*
 * Builds the profile-editing screen. The public entry passes its arguments unchanged to a private
 * Content composable. Content seeds one remembered state variable per editable field from the
 * incoming Profile360Model and shows them in cards, with the work fields shown read-only. Tapping
 * the avatar sets a file-type flag that mounts a file-request flow, whose result either stores a
 * picked image URI or puts an error into the local message state shown by the dialog host. Saving
 * copies the initial model with the edited values and passes it to the caller together with the
 * picked URI, or Uri.EMPTY if no photo was chosen.
 */
package com.global.imac.global360.ui.screens.profile

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.global.imac.global360.R
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.extras.manager.RequestFileManager
import com.global.imac.global360.extras.manager.Result
import com.global.imac.global360.ui.app.LocalFileRequester
import com.global.imac.global360.ui.components.fields.TextInputDropdown
import com.global.imac.global360.ui.components.logic.AppDialogHostBaseViewModelContext
import com.global.imac.global360.ui.components.multimedia.photos.Avatar
import com.global.imac.global360.ui.components.multimedia.photos.ImageUri
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.utils.FileType

/**
 * Public entry point that adds no behaviour of its own. It forwards every argument to Content,
 * which keeps its own default values so the preview can call it with no arguments.
 */
@Composable
fun EditProfileScreen(
    initialData: Profile360Model,
    isLoading: Boolean,
    typeMessageContext: TypeMessageContext,
    onSaveClick: (Profile360Model, Uri) -> Unit,
    onBackClick: () -> Unit
) {
    Content(
        initialData = initialData,
        isLoading = isLoading,
        typeMessageContext = typeMessageContext,
        onSaveClick = onSaveClick,
        onBackClick = onBackClick,
    )
}

/**
 * Owns all edit state for the screen. The defaults exist for the preview: an empty profile, not
 * loading, no message, and callbacks that do nothing.
 */
@Composable
private fun Content(
    initialData: Profile360Model = Profile360Model("", "", phoneNumber = ""),
    isLoading: Boolean = false,
    typeMessageContext: TypeMessageContext = TypeMessageContext.None,
    onSaveClick: (Profile360Model, Uri) -> Unit = { _, _ -> },
    onBackClick: () -> Unit = { }
) {
    // Read from the composition local here, during composition, because the file-request block
    // further down runs inside a callback-driven branch and only receives it as a parameter.
    val fileRequester = LocalFileRequester.current
    // Null means no file request is open. Setting it to a non-null value mounts the
    // RequestFileManager block at the end of the screen, and every result branch sets it back to
    // null to remove that block.
    var fileType by remember { mutableStateOf<FileType?>(null) }
    // Uri.EMPTY is the "no new photo" marker. While it holds, the avatar shows
    // initialData.urlImage. This exact value is also what onSaveClick receives when the user never
    // picks an image.
    var imageUri by remember { mutableStateOf(Uri.EMPTY) }
    // Local copy of the dialog message. It lets the dialog host be dismissed, and lets file-picker
    // errors be shown, without any change to the caller's typeMessageContext.
    var messageContext by remember { mutableStateOf<TypeMessageContext>(TypeMessageContext.None) }

    // Estados para los campos modificables
    var name by remember { mutableStateOf(initialData.name) }
    // These remember calls have no keys, so every field is read from initialData only on first
    // composition. If the caller later passes a different initialData, the fields keep the values
    // already typed in.
    var lastName by remember { mutableStateOf(initialData.lastName) }
    var motherName by remember { mutableStateOf(initialData.motherName) }
    var phoneNumber by remember { mutableStateOf(initialData.phoneNumber) }
    var dateOfBirth by remember { mutableStateOf(initialData.dateOfBirth) }
    var gender by remember { mutableStateOf(initialData.gender) }
    var email by remember { mutableStateOf(initialData.email) }
    var address by remember { mutableStateOf(initialData.address) }
    var postalCode by remember { mutableStateOf(initialData.postalCode) }
    var contactName by remember { mutableStateOf(initialData.contactName) }
    var phoneContact by remember { mutableStateOf(initialData.phoneContact) }
    var allergies by remember { mutableStateOf(initialData.allergies) }
    var bloodType by remember { mutableStateOf(initialData.bloodType) }
    // Prefers medicalCondition and falls back to medicalConditions only when the first is empty.
    // For example, "" and "Asma" start the field as "Asma". On save, the text is written back only
    // to medicalCondition.
    var medicalCondition by remember { mutableStateOf(initialData.medicalCondition.takeIf { it.isNotEmpty() } ?: initialData.medicalConditions) }

    // Runs again whenever the caller passes a value that is not equal to the previous one, and
    // copies it into local state. If the user dismisses a message and the caller then sends an
    // equal value, the effect does not restart, so the message is not shown again.
    LaunchedEffect(typeMessageContext) { messageContext = typeMessageContext }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Editar Perfil") },
                navigationIcon = {
                    Row(
                        modifier = Modifier.clickable(onClick = onBackClick),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Both this button and the surrounding clickable Row call onBackClick, so
                        // tapping either the arrow or the "back" label navigates back.
                        IconButton(onClick = onBackClick) {
                            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back")
                        }
                        Text(text = stringResource(R.string.back))
                    }
                },
            )
        }
    ) { paddingValues ->
        AppDialogHostBaseViewModelContext(
            isLoading = isLoading,
            messageContext = messageContext,
            onCancel = { messageContext = TypeMessageContext.None }
        )
        // The first padding applies the Scaffold insets outside the scroll area. The 24dp padding
        // after verticalScroll is applied to the scrolled content, so it moves along with the
        // fields.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(), // Ancho que ocupa la columna
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                )
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The whole avatar area, badge included, is the tap target. A tap only sets
                    // fileType; the picker itself starts on the next recomposition through the
                    // block at the bottom.
                    Box(
                        modifier = Modifier.clickable(
                            onClick = {
                                fileType = FileType.IMAGE
                            }
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // --- THE AVATAR CIRCLE ---
                        Surface(
                            modifier = Modifier
                                .size(100.dp)
                                .clip(CircleShape),
                            color = Color.Black
                        ) {
                            // A locally picked image takes precedence over the remote avatar URL,
                            // so the preview updates immediately before anything has been saved.
                            if (imageUri != Uri.EMPTY) {
                                ImageUri(
                                    uri = imageUri,
                                    modifier = Modifier.fillMaxSize(),
                                    contentDescription = "Profile Image",
                                )
                            } else {
                                Avatar(
                                    modifier = Modifier.fillMaxSize(),
                                    url = initialData.urlImage
                                )
                            }
                        }
                        // --- THE CAMERA BADGE ---
                        Icon(
                            imageVector = Icons.Default.CameraAlt,
                            contentDescription = "Camera",
                            modifier = Modifier
                                .align(Alignment.BottomEnd) // Pins to bottom-end of the box
                                .background(MaterialTheme.colorScheme.primary, CircleShape)
                                .border(2.dp, MaterialTheme.colorScheme.primaryFixed, CircleShape) // ring around the badge
                                .padding(6.dp),
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                    // Hint text only; it is not clickable, so only the avatar Box above starts the
                    // photo picker.
                    Text(
                        text = "Toca para cambiar foto",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
            // Each field writes straight into its own state variable with no validation. The
            // keyboardOptions only choose which soft keyboard appears and do not filter what gets
            // stored.
            InfoCard(title = "Datos Personales") {
                // Grupo de nombres
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    label = { Text("Nombre") },
                    singleLine = true
                )
                OutlinedTextField(
                    value = lastName,
                    onValueChange = { lastName = it },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    label = { Text("Apellido Paterno") },
                    singleLine = true
                )

                OutlinedTextField(
                    value = motherName,
                    onValueChange = { motherName = it },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    label = { Text("Apellido Materno") },
                    singleLine = true
                )

                // Grupo de contacto
                OutlinedTextField(
                    value = phoneNumber,
                    onValueChange = { phoneNumber = it },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    label = { Text("Teléfono") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true
                )

                // Both fields get weight 1f, so they split the row width equally after the 16dp
                // gap. Date and gender are free text, not pickers.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    OutlinedTextField(
                        value = dateOfBirth,
                        onValueChange = { dateOfBirth = it },
                        modifier = Modifier.weight(1f),
                        label = { Text("Fecha de nacimiento") },
                        singleLine = true,
                        maxLines = 1
                    )
                    OutlinedTextField(
                        value = gender,
                        onValueChange = { gender = it },
                        modifier = Modifier.weight(1f),
                        label = { Text("Genero") },
                        singleLine = true,
                        maxLines = 1
                    )
                }


                OutlinedTextField(
                    value = email,
                    onValueChange = { email = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Correo") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true
                )

                // Grupo de ubicación
                OutlinedTextField(
                    value = address,
                    onValueChange = { address = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Dirección") },
                    maxLines = 3
                )

                // The Number keyboard type does not stop non-digit text, for example pasted text,
                // from reaching postalCode.
                OutlinedTextField(
                    value = postalCode,
                    onValueChange = { postalCode = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Código Postal") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
            }
            // Sección: Información laboral
            InfoCard(title = "Información laboral") {
                // These values are read directly from initialData and have no state. They pass
                // through the copy in the save handler unchanged.
                InfoRow("Empresa", initialData.company)
                InfoRow("Centro de trabajo", initialData.workCenter)
                InfoRow("Area", initialData.workArea)
                InfoRow("Puesto", initialData.position)
            }

            // Emergency contact fields follow the same pattern as the personal data: each change
            // is stored in its own remembered variable.
            InfoCard(title = "Contacto de Emergencia") {
                OutlinedTextField(
                    value = contactName,
                    onValueChange = { contactName = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Nombre de contacto") },
                    singleLine = true
                )
                OutlinedTextField(
                    value = phoneContact,
                    onValueChange = { phoneContact = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Teléfono de contacto") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true
                )
            }


            InfoCard(title = "Datos Médicos") {
                // Only the first argument of the change callback is kept as the new blood type,
                // and the second is ignored. The option list includes "No lo conozco" as an option
                // alongside the blood groups.
                TextInputDropdown(
                    modifier = Modifier.fillMaxWidth(),
                    hint = "Tipo de Sangre",
                    lines = listOf("-O","+O","-A","+A","-B","+B","-AB","+AB", "No lo conozco"),
                    selected = bloodType,
                    onValueChange = { it, _ ->
                        bloodType = it
                    }
                )
                OutlinedTextField(
                    value = allergies,
                    onValueChange = { allergies = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Alergias") },
                    singleLine = true
                )
                // Edits the merged value chosen at start-up. Whatever is typed here is saved only
                // into medicalCondition.
                OutlinedTextField(
                    value = medicalCondition,
                    onValueChange = { medicalCondition = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Condiciones Médicas") },
                    singleLine = true
                )
            }

            // copy keeps every field not listed here from initialData, such as company,
            // workCenter, urlImage and medicalConditions, so only the edited fields change. The
            // image URI is sent as a separate argument rather than being written into the model.
            Button(
                onClick = {
                    onSaveClick(
                        initialData.copy(
                            name = name,
                            lastName = lastName,
                            motherName = motherName,
                            dateOfBirth = dateOfBirth,
                            gender = gender,
                            email = email,
                            phoneNumber = phoneNumber,
                            address = address,
                            postalCode = postalCode,
                            contactName = contactName,
                            phoneContact = phoneContact,
                            allergies = allergies,
                            bloodType = bloodType,
                            medicalCondition = medicalCondition,
                        )
                    ,
                        imageUri
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20)
            ) {
                // The button is shown in every state; isLoading only affects the dialog host
                // above.
                Text("Guardar Cambios")
            }
        }
        // Mounted only while a request is open. Because each result branch resets fileType to
        // null, the manager leaves composition afterwards, and a later tap on the avatar starts a
        // fresh request. It always passes FileType.IMAGE, whatever value the state holds.
        if ( fileType != null ) {
            RequestFileManager(
                fileRequester = fileRequester,
                fileType = FileType.IMAGE,
                finish = { result: Result ->
                    when (result) {
                        is Result.Error -> {
                            // The error goes into the local message state, so the dialog host
                            // shows it without involving the caller.
                            messageContext = TypeMessageContext.Error(result.errorMessage)
                            fileType = null
                        }
                        is Result.NoPermission -> {
                            // A permission failure is shown as a fixed message. Any previously
                            // picked image URI is kept.
                            messageContext =
                                TypeMessageContext.Error("No se tiene permiso para acceder a los archivos")
                            fileType = null
                        }
                        is Result.Success -> {
                            // A new pick replaces any earlier one. The avatar then switches to
                            // ImageUri because the value is no longer Uri.EMPTY.
                            imageUri = result.fileDetail.uri
                            fileType = null
                        }
                        is Result.NoSelectFile -> {
                            // Cancelling without picking a file only closes the request. It keeps
                            // the current imageUri and does not show a message.
                            fileType = null
                        }
                    }
                },
            )
        }
    }


}

/**
 * The preview relies entirely on Content's default values: an empty profile, no loading state, and
 * callbacks that do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun EditProfileScreenPreview() {
    // Calls Content directly, since EditProfileScreen has no defaults and would need every
    // argument supplied.
    Content()
}
