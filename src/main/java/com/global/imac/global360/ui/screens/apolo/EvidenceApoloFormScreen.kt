/*
 * Lets the user photograph evidence for one subactivity, add an optional comment and hand each
 * result to a view model as intents. Content holds the screen state: a pending captured file, its
 * comment, and a chain of flags that runs a capture in order. takeEvidence asks for the camera
 * permission, a granted result enables the file manager, and a successful file result becomes the
 * pending evidence. Confirming sends AddEvidence and clears the pending file and the comment. The
 * saved evidences, their removal and finishing the subactivity are read from the model and sent
 * back through onIntent, and the gallery and finish button appear only when more than one evidence
 * is required.
 */
package com.global.imac.global360.ui.screens.apolo

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.isUrl
import com.global.imac.global360.core.viewmodels.apolo.EvidenceApoloFormIntent
import com.global.imac.global360.core.viewmodels.apolo.mockActivities
import com.global.imac.global360.extras.manager.RequestFileManager
import com.global.imac.global360.extras.manager.Result
import com.global.imac.global360.ui.app.LocalFileRequester
import com.global.imac.global360.ui.components.android.RequestPermissionScreen
import com.global.imac.global360.ui.components.multimedia.photos.Avatar
import com.global.imac.global360.ui.components.multimedia.photos.ImagePreviewOverlay
import com.global.imac.global360.ui.components.multimedia.photos.ImageUri
import com.global.imac.global360.ui.components.text.SimpleTextWithStartIcon
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.libdata360.domain.models.apolo.EvidenceApoloModel
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.SubactivityStatusApoloCatalog
import com.global.imac.libdata360.utils.FileDetail
import com.global.imac.libdata360.utils.FileType
import com.global.imac.libdata360.utils.PermissionUtils

/**
 * Public entry point that only forwards to Content, whose defaults also serve the preview.
 */
@Composable
fun ApoloEvidenceScreen(
    model: SubactivityApoloModel?,
    onIntent: (EvidenceApoloFormIntent) -> Unit,
    onClose: () -> Unit,
) {
    Content(model, onIntent, onClose)
}

/**
 * All three parameters have defaults so the preview can call this with just a mock model.
 */
@Composable
private fun Content(
    model: SubactivityApoloModel? = null,
    onIntent: (EvidenceApoloFormIntent) -> Unit = {},
    onClose: () -> Unit = {},
) {
    val customColors = LocalCustomColors.current
    // The comment uses rememberSaveable, so it survives activity recreation, while the pending
    // file and the capture flags below use plain remember and reset in that case. It stays null
    // until the user types; a field emptied after typing holds an empty string, which
    // CommentSection treats differently from null.
    var reason by rememberSaveable { mutableStateOf<String?>(null) }
    // The captured file waiting for confirmation. When non-null, it shows the preview and comment
    // sections, changes the camera button label and hides the finish button.
    var evidence by remember {
        mutableStateOf<FileDetail?>(null)
    }

    // Estados para permisos y photo manager
    var permission by remember { mutableStateOf<PermissionUtils.TypePermission?>(null) }
    // Non-null while the file manager should be composed. It is set only after a granted camera
    // permission, and every result from RequestFileManager sets it back to null.
    var typePhotoManager by remember { mutableStateOf<FileType?>(null) }
    // Callback for the pending permission request. It runs once with the result and is then
    // cleared, so a later result cannot replay it.
    var onGranted by remember { mutableStateOf<((Boolean) -> Unit)?>(null) }
    // URI or URL text to show full screen. The overlay at the end of Content is drawn while this
    // is non-null and clears it on dismiss.
    var withPreviewUrl by remember { mutableStateOf<String?>(null) }
    // True when the subactivity needs more than one evidence, with a null model or amount counting
    // as 1. For example, amountEvidence 3 gives true and 1 gives false. Keying remember on the
    // amount recomputes the flag when a new model brings a different amount.
    var requiredMultiEvidence by remember(model?.amountEvidence) { mutableStateOf((model?.amountEvidence ?: 1) > 1) }

    /**
     * Inicia el proceso de captura de evidencia mediante la cámara.
     *
     * Solicita el permiso de cámara y, una vez concedido, establece como tipo de archivo
     * una imagen tomada con la cámara para continuar con la captura.
     */
    fun takeEvidence() {
        // Both the permission type and its callback are set in the same click, before the next
        // composition shows the request, so the callback is ready when the result arrives.
        permission = PermissionUtils.TypePermission.Camera
        onGranted = {
            if (it) {
                // Setting a camera picture type composes RequestFileManager, which performs the
                // capture.
                typePhotoManager = FileType.PICTURE_CAMERA
            }
        }
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                navigationIcon = {
                    TextButton(
                        onClick = onClose
                    ) {
                        Text(text = "Cancelar")
                    }
                },
                title = {
                    Text(text = "Captura de evidencia")
                }
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 4.dp),
                text = "Capturar Evidencia",
                style = MaterialTheme.typography.titleLarge.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ),
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = "Toma fotografías del trabajo realizado",
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                ),
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 4.dp),
                text = "Subactividad",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Start
            )
            // Item de confirmación de subactividad
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = model?.subactivity.toString(),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
            // Sección de previsualización (mostrar si hay evidencia y aún no se confirma)
            AnimatedVisibility(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                visible = evidence != null
            ) {
                // Tapping the pending preview opens the full-screen overlay with that file's URI
                // as text.
                EvidencePreviewSection(evidence) {
                    withPreviewUrl = evidence?.uri.toString()
                }
            }
            // Botón para tomar foto
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                shape = MaterialTheme.shapes.medium,
                onClick = ::takeEvidence,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                ),
                border = ButtonDefaults.outlinedButtonBorder(enabled = false),
                contentPadding = PaddingValues(16.dp)
            ) {
                // The label switches to a retake prompt once a file is pending. A new successful
                // capture replaces the pending file, and the comment stays as typed.
                SimpleTextWithStartIcon(
                    text = if (evidence != null) "Tomar otra foto" else "Tomar foto",
                    icon = Icons.Default.PhotoCamera
                )
            }
            // Sección de comentario y confirmar
            AnimatedVisibility(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                visible = evidence != null
            ) {
                // minChars is only shown as a hint and maxChars only caps typing. Neither blocks
                // saving, so a null or empty comment can be sent with the evidence.
                CommentSection(
                    reason = reason,
                    minChars = 5,
                    maxChars = 200,
                    requiredMultiEvidence = requiredMultiEvidence,
                    onReasonChange = { reason = it },
                    onSaveEvidence = {
                        if (evidence != null) {
                            // evidence is a delegated var, so Kotlin cannot smart-cast it after
                            // the null check. The Uri.EMPTY fallback satisfies the type checker
                            // inside a branch that has already seen a file.
                            val uri = evidence?.uri ?: Uri.EMPTY
                            // Sends the comment, the file URI and the mode flag. The saved list
                            // shown further down is read from model.evidences, not from this local
                            // state.
                            onIntent(
                                EvidenceApoloFormIntent.AddEvidence(
                                    comment = reason,
                                    uri = uri,
                                    requiredMultiEvidence = requiredMultiEvidence
                                )
                            )
                            // Clearing both afterwards hides the preview and comment sections and
                            // empties the field for the next photo.
                            evidence = null
                            reason = null
                        }
                    }
                )
            }
            // Sección de tarjetas de evidencia capturadas
            AnimatedVisibility(
                visible = requiredMultiEvidence
            ) {
                // Shown only in multi-evidence mode. The list comes from the model, and a null
                // list is treated as empty.
                EvidenceCaptureSection(
                    evidences = model?.evidences.orEmpty(),
                    onPreviewEvidence = {
                        withPreviewUrl = it
                    }
                ) {
                    // Removal is by localId and only goes out as an intent; the gallery changes
                    // when the model does.
                    onIntent(EvidenceApoloFormIntent.RemoveEvidence(it))
                }
            }
            // Botón de finalizar actividad
            val completed = (model?.evidences?.size ?: 0) >= (model?.amountEvidence ?: 1)
            // completed compares the saved evidences with the required amount, defaulting to 0 and
            // 1. For example, 2 of 3 gives false and 3 of 3 gives true. The finish button also
            // needs multi mode, a status other than Completed and no pending file, so an
            // unconfirmed photo hides it.
            val alreadyCompleted = model?.status == SubactivityStatusApoloCatalog.Completed
            AnimatedVisibility(
                visible = requiredMultiEvidence && completed && !alreadyCompleted && evidence == null
            ) {
                // Only an intent is sent; this screen does not close or change its own state here.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    shape = MaterialTheme.shapes.medium,
                    onClick = { onIntent(EvidenceApoloFormIntent.FinishSubActivity) },
                    contentPadding = PaddingValues(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = customColors.successGreen,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    )
                ) {
                    Text("Finalizar actividad")
                }
            }
            // Espacio inferior
            Spacer(modifier = Modifier.height(32.dp))
        }

        // Solicitud de permisos/camara
        permission?.let { type ->
            RequestPermissionScreen(
                typePermission = type,
                tag = "permissionWebview",
                onPermissionResult = { granted, _ ->
                    onGranted?.invoke(granted)
                    onGranted = null
                },
            )
        }

        // The file manager is composed only while typePhotoManager is set. Every result, success
        // or not, clears both typePhotoManager and permission, so the request UI leaves
        // composition and the next tap starts a fresh chain. Only Success keeps the file, as the
        // pending evidence.
        typePhotoManager?.let { type ->
            val fileRequester = LocalFileRequester.current
            RequestFileManager(
                fileType = type,
                fileRequester = fileRequester,
                finish = { result ->
                    when (result) {
                        is Result.Success -> {
                            typePhotoManager = null
                            permission = null
                            // The new file replaces any earlier pending one.
                            evidence = result.fileDetail
                        }

                        is Result.Error -> {
                            typePhotoManager = null
                            permission = null
                        }

                        is Result.NoPermission -> {
                            typePhotoManager = null
                            permission = null
                        }

                        else -> {
                            // Any other result type is handled the same way as an error.
                            typePhotoManager = null
                            permission = null
                        }
                    }
                }
            )
        }
    }

    // Drawn after the Scaffold so the overlay covers the whole screen. It serves both the pending
    // file and the saved evidences.
    withPreviewUrl?.let { url ->
        ImagePreviewOverlay(
            url = url,
            onDismiss = { withPreviewUrl = null }
        )
    }
}

/**
 * Sección para ingresar un comentario relacionado con la evidencia y guardarla.
 *
 * Proporciona un campo de texto donde el usuario puede ingresar una descripción o comentario,
 * junto con un botón para guardar la evidencia según si se requieren múltiples evidencias.
 *
 * @param reason Comentario actual de la evidencia.
 * @param minChars Número mínimo de caracteres indicado al usuario.
 * @param maxChars Número máximo de caracteres permitidos.
 * @param requiredMultiEvidence Indica si la actividad requiere múltiples evidencias.
 * @param onReasonChange Función llamada cuando cambia el comentario.
 * @param onSaveEvidence Función llamada al guardar la evidencia.
 * @param modifier Modificador para personalizar el contenedor.
 */
@Composable
private fun CommentSection(
    modifier: Modifier = Modifier,
    reason: String?,
    minChars: Int,
    maxChars: Int,
    requiredMultiEvidence: Boolean,
    onReasonChange: (String) -> Unit,
    onSaveEvidence: () -> Unit
) {
    val customColors = LocalCustomColors.current
    // Only one of the two buttons at the bottom is visible, chosen by requiredMultiEvidence. Both
    // call the same onSaveEvidence and differ only in label and color.
    Column(modifier = modifier) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
            Column(
                modifier = Modifier.padding(12.dp),
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 8.dp),
                    text = "Comentario (opcional)",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Start
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    text = "Describe la evidencia...",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Start
                )
                // An edit that would exceed maxChars is dropped whole rather than cut. At 200
                // characters, another key press leaves the text unchanged, and a paste that goes
                // over is ignored. The error state appears only for an empty string, that is after
                // text was typed and deleted; an untouched null field shows none.
                OutlinedTextField(
                    value = reason ?: "",
                    onValueChange = { newValue -> if (newValue.length <= maxChars) onReasonChange(newValue) },
                    modifier = Modifier.fillMaxWidth(),
                    isError = reason != null && reason.isEmpty(),
                    singleLine = false,
                    maxLines = 5,
                    minLines = 3,
                )
                Row(
                    modifier = Modifier.padding(top = 4.dp)
                ) {
                    // Mostrar contador de caracteres
                    Text(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        text = when {
                            // The minimum hint shows while the comment is null or blank. It
                            // disappears once any non-blank text exists, even below minChars,
                            // because the count is not checked.
                            reason.isNullOrBlank() -> "Mínimo $minChars caracteres"
                            else -> ""
                        },
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // The counter shows the current length over the cap, for example 12/200, with
                    // null counting as 0.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = "${reason?.length ?: 0}/$maxChars",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.End
                    )
                }
            }
        }

        AnimatedVisibility(
            visible = requiredMultiEvidence
        ) {
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                shape = MaterialTheme.shapes.medium,
                onClick = onSaveEvidence,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = customColors.successGreen,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                ),
                border = ButtonDefaults.outlinedButtonBorder(enabled = false),
                contentPadding = PaddingValues(16.dp)
            ) {
                Text("Confirmar y agregar evidencia")
            }
        }

        // Single-evidence mode uses the default filled button with the same save action.
        AnimatedVisibility(
            visible = !requiredMultiEvidence
        ) {
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                shape = MaterialTheme.shapes.medium,
                onClick = onSaveEvidence,
                border = ButtonDefaults.outlinedButtonBorder(enabled = false),
                contentPadding = PaddingValues(16.dp)
            ) {
                Text("Confirmar evidencia")
            }
        }
    }
}

/**
 * Sección para previsualizar la evidencia actual capturada.
 *
 * Muestra una tarjeta con una vista previa de la evidencia antes de guardarla
 * en la lista de evidencias.
 *
 * @param fileDetail Archivo de evidencia a mostrar.
 * @param onPreviewClick Callback ejecutado al hacer clic en la previsualización.
 */
@Composable
private fun EvidencePreviewSection(
    fileDetail: FileDetail?,
    onPreviewClick: () -> Unit
) {
    // The fixed 380 dp height gives the fillMaxHeight image inside EvidencePreview a bounded size.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(380.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                text = "Vista previa",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Start
            )
            // The URI is passed on as text, so EvidencePreview decides again between local and
            // remote loading.
            EvidencePreview(
                url = fileDetail?.uri.toString(),
                onClick = onPreviewClick
            )
        }
    }
}

/**
 * Sección para mostrar las evidencias capturadas para una subactividad.
 *
 * Proporciona una vista en cuadrícula de todas las evidencias previamente tomadas,
 * mostrando un contador de elementos y opciones para ver vista previa y eliminar cada una.
 *
 * @param evidences Lista de evidencias capturadas.
 * @param onPreviewEvidence Callback ejecutado al hacer clic para ver vista previa.
 * @param onDelete Callback ejecutado al hacer clic para eliminar evidencia.
 */
@Composable
private fun EvidenceCaptureSection(
    evidences: List<EvidenceApoloModel>,
    onPreviewEvidence: (String) -> Unit,
    onDelete: (Long) -> Unit,
) {
    // The header row pairs the title with a round badge that shows how many evidences the model
    // holds.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = "Evidencias capturadas",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Start
        )
        // Contador de evidencias
        Text(
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.primary,
                    CircleShape
                )
                .width(IntrinsicSize.Min)
                .padding(horizontal = 6.dp, vertical = 4.dp),
            text = "${evidences.size}",
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.titleMedium
        )
    }
    // Exactly one of the empty state and the grid is visible at a time, depending on whether the
    // list is empty.
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // Estado vacío
        AnimatedVisibility(evidences.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_camara),
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "No hay evidencias capturadas",
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Text(
                    text = "Toma fotos para guardar evidencias",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        // Lista de vista previa de evidencias
        AnimatedVisibility(evidences.isNotEmpty()) {
            // At most two items fit in each row, each at 47 percent of the width, so a pair plus
            // the 12 dp gap fits on one row. An odd last item is centered.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    12.dp,
                    Alignment.CenterHorizontally
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                maxItemsInEachRow = 2,
            ) {
                // showComment is true for every card as soon as any evidence has a non-blank
                // comment. A tap previews the remote url when present, otherwise the local
                // fileUri; with neither, the tap does nothing.
                evidences.forEach { evidence ->
                    EvidenceCaptureItem(
                        modifier = Modifier.fillMaxWidth(0.47f),
                        evidence = evidence,
                        showComment = evidences.any { !it.comment.isNullOrBlank() },
                        onPreview = {
                            if (evidence.url != null) {
                                onPreviewEvidence(evidence.url!!)
                            } else if (evidence.fileUri != null) {
                                onPreviewEvidence(evidence.fileUri!!)
                            }
                        },
                        onDelete = {
                            onDelete(evidence.localId)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Muestra una imagen de previsualización con un ícono de zoom.
 *
 * Presenta una imagen, ya sea cargada desde URI o desde URL remota,
 * con un indicador visual para zoom.
 *
 * @param url Ruta o URL de la imagen a mostrar.
 * @param onClick Función llamada cuando se hace clic en la imagen.
 */
@Composable
private fun EvidencePreview(
    url: String,
    onClick: () -> Unit
) {
    // Fills the parent's height, so the caller must bound it, as the 380 dp card does.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clip(RoundedCornerShape(8.dp))
    ) {
        // Text that isUrl() rejects is parsed as a local URI for ImageUri; anything else goes to
        // Avatar as a remote URL. Both fill the box with FillHeight, and only the image is
        // clickable.
        if (!url.isUrl()) {
            ImageUri(
                uri = Uri.parse(url),
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = onClick),
                contentScale = ContentScale.FillHeight,
            )
        } else {
            Avatar(
                url = url,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = onClick),
                contentScale = ContentScale.FillHeight,
            )
        }
        // The zoom icon is drawn last, over the top-end corner, as a marker only; it has no click
        // of its own.
        Icon(
            modifier = Modifier
                .size(32.dp)
                .padding(4.dp)
                .align(Alignment.TopEnd)
                .background(Color.Black.copy(alpha = 0.5f), CircleShape)
                .padding(3.dp),
            imageVector = Icons.Default.ZoomIn,
            contentDescription = "Zoom",
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}

/**
 * Componente que muestra una evidencia individual con su previsualización y opciones.
 *
 * Presenta una tarjeta con la imagen de evidencia, un indicador del estado de
 * revisión de IA, un comentario opcional y un botón para eliminar la evidencia.
 *
 * @param modifier Modificador para personalizar el contenedor.
 * @param evidence Modelo de evidencia a mostrar.
 * @param showComment Indica si se debe mostrar el comentario.
 * @param onPreview Función llamada al previsualizar la imagen.
 * @param onDelete Función llamada al eliminar la evidencia.
 */
@Composable
private fun EvidenceCaptureItem(
    modifier: Modifier = Modifier,
    evidence: EvidenceApoloModel,
    showComment: Boolean,
    onPreview: () -> Unit,
    onDelete: () -> Unit,
) {
    val customColors = LocalCustomColors.current
    // One clickable modifier is shared by both image branches, so either kind of image opens the
    // preview.
    val modifierImage = Modifier
        .fillMaxSize()
        .clickable { onPreview() }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp)
                .clip(RoundedCornerShape(8.dp))
        ) {
            // The remote url takes precedence over the local fileUri, matching the choice in
            // EvidenceCaptureSection. With neither, the box shows only the status badge.
            if (evidence.url != null) {
                Avatar(
                    url = evidence.url!!,
                    modifier = modifierImage,
                    contentScale = ContentScale.Crop,
                )
            } else if (evidence.fileUri != null) {
                ImageUri(
                    uri = Uri.parse(evidence.fileUri!!),
                    modifier = modifierImage,
                    contentScale = ContentScale.Crop,
                )
            }
            // Indicador del estado de revisión de IA

            val aiCheckColor = when (evidence.aiApproved) {
                true -> customColors.successGreen
                false -> MaterialTheme.colorScheme.error
                else -> MaterialTheme.colorScheme.primary
            }
            val aiCheckIcon = when (evidence.aiApproved) {
                true -> Icons.Default.CheckCircle
                false -> Icons.Default.Cancel
                else -> Icons.Default.HourglassTop
            }

            // Badge for aiApproved: true gives a green check, false a cancel icon on the error
            // color, and null falls to the else branches, giving an hourglass on the primary
            // color.
            Icon(
                modifier = Modifier
                    .size(32.dp)
                    .padding(4.dp)
                    .align(Alignment.TopEnd)
                    .background(aiCheckColor, CircleShape)
                    .padding(4.dp),
                imageVector = aiCheckIcon,
                contentDescription = "Estado de la revision de ia",
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
        // The condition reduces to: the comment is non-blank, or showComment is set. A card
        // without a comment therefore still gets the spacer and an empty text when another card in
        // the list has one, and the slot is skipped when no card does.
        if (!(evidence.comment.isNullOrBlank() && !showComment)) {
            Spacer(modifier = Modifier.height(4.dp))
            // Comentario si existe
            Text(
                text = evidence.comment.orEmpty(),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
            )
        }
        // Deleting only calls onDelete; no confirmation is asked.
        Spacer(modifier = Modifier.height(4.dp))

        // Botón de eliminar
        Button(
            onClick = onDelete,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.error.copy(alpha = 0.5f),
                contentColor = MaterialTheme.colorScheme.error,
            )
        ) {
            Text("Eliminar")
        }
    }
}

@Preview
@Composable
private fun PreviewApoloEvidenceScreen() {
    // Uses the first subactivity of the first mock activity. onIntent and onClose fall back to
    // no-ops, so the buttons do nothing in the preview.
    Content(
        model = mockActivities.first().subactivities.first()
    )
}
