/*
 * A Compose screen for attaching a photo and a comment to a sub-activity's evidence.
 * PgcEvidenceScreen passes through to PgcEvidenceContent, which holds all the state. Taking a
 * photo is a chain: the handler sets a camera permission type and a pending callback,
 * RequestPermissionScreen reports the grant, the callback sets the file type, and
 * RequestFileManager returns a FileDetail. The photo section and Save both prefer that new capture
 * over the last evidence with Local status. Save then reports the chosen uri, the comment, and
 * whether a Local evidence was already present.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.global.imac.global360.extras.manager.RequestFileManager
import com.global.imac.global360.extras.manager.Result
import com.global.imac.global360.ui.app.LocalFileRequester
import com.global.imac.global360.ui.components.android.RequestPermissionScreen
import com.global.imac.global360.ui.components.multimedia.photos.Avatar
import com.global.imac.global360.ui.components.multimedia.photos.ImageUri
import com.global.imac.global360.ui.ConstantsUI.PGC_MAX_LENGTH
import com.global.imac.global360.ui.ConstantsUI.PGC_MIN_LENGTH
import com.global.imac.global360.ui.screens.work.reports.pgc.components.CommentCard
import com.global.imac.global360.ui.theme.RetailTheme
import com.global.imac.libdata360.core.extensions.exist
import com.global.imac.libdata360.domain.models.work.poc.ActivityEvidenceLocalModel
import com.global.imac.libdata360.domain.models.work.poc.SubActivityModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.EvidenceStatus
import com.global.imac.libdata360.utils.FileDetail
import com.global.imac.libdata360.utils.FileType
import com.global.imac.libdata360.utils.PermissionUtils

/**
 * Public entry point that forwards its three arguments unchanged, so callers never reach the
 * defaults declared on PgcEvidenceContent.
 */
@Composable
fun PgcEvidenceScreen(
    currentSubActivity: SubActivityModel?,
    onSaveEvidence: (Uri, String, Boolean) -> Unit,
    onClose: () -> Unit
) {
    PgcEvidenceContent(
        currentSubActivity = currentSubActivity,
        onSaveEvidence = onSaveEvidence,
        onClose = onClose
    )
}

/**
 * Pantalla para capturar/editar evidencia PGC.
 * 
 * @param currentSubActivity Actividad con evidencias existentes (opcional)
 * @param onSaveEvidence Callback al guardar evidencia
 * @param onClose Callback al cerrar la pantalla
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PgcEvidenceContent(
    currentSubActivity: SubActivityModel? = null,
    onSaveEvidence: (Uri, String, Boolean) -> Unit = {_,_,_ -> },
    onClose: () -> Unit = {},
) {

    var comment by remember { mutableStateOf("") }
    // Only a non-empty comment below PGC_MIN_LENGTH is flagged, so an empty field shows no error
    // while Save stays disabled. For example, a length of 0 is not flagged, but a length of
    // PGC_MIN_LENGTH - 1 is.
    val isCommentTooShort = comment.isNotEmpty() && comment.length < PGC_MIN_LENGTH   // Validación: comentario mínimo 5 caracteres

    // Reruns whenever currentSubActivity changes and preloads the comment of the last Local
    // evidence. If there is none, the current text is left as it is rather than cleared.
    LaunchedEffect(currentSubActivity) {
        currentSubActivity?.evidences?.lastOrNull { it.status == EvidenceStatus.Local }?.let { comment = it.comment }
    }

    // Limpiar comentario al desmontar
    DisposableEffect(currentSubActivity) {
        // Runs when currentSubActivity changes or the screen leaves composition. A partial comment
        // shorter than the minimum is dropped, while one of valid length is kept.
        onDispose {
            // Si el comentario es demasiado corto, limpiarlo
            if (comment.isNotEmpty() && comment.length < PGC_MIN_LENGTH) comment = ""
        }
    }

    // Needed only by ExistingPhoto, to check whether a saved evidence file still exists on the
    // device.
    val context = LocalContext.current

    // Determina qué tipo de archivo solicitar
    var fileTypeToRequest by remember { mutableStateOf<FileType?>(null) }

    // Launcher de permisos (callback cuando termina de pedir permiso)
    var typePermission by remember { mutableStateOf<PermissionUtils.TypePermission?>(null) }
    // A one-shot action that runs when RequestPermissionScreen reports its result. It is set
    // together with typePermission by onTakeOtherEvidence.
    var requestPermission by remember { mutableStateOf<((Boolean) -> Unit)?>(null) }

    // The newly captured photo. While it is non-null it takes precedence over any saved Local
    // evidence, both in the preview and in the uri passed to onSaveEvidence.
    var fileDetail by remember { mutableStateOf<FileDetail?>(null) }

    // Manejador de permisos
    typePermission?.let { type ->
        RequestPermissionScreen(
            typePermission = type,
            tag = "permissionWebview"
        ) { permissionGranted, _ ->
            requestPermission?.invoke(permissionGranted)
            // Cleared after one use so that a repeated permission report cannot start the camera
            // request again.
            requestPermission = null
        }
    }

    // Manejador de request de archivos
    fileTypeToRequest?.let { type ->
        RequestFileManager(
            fileType = type,
            fileRequester = LocalFileRequester.current
        ) { result ->
            when (result) {
                is Result.Success -> {
                    // On success, both triggers are nulled so the file and permission composables
                    // leave composition. The returned FileDetail then replaces any previous
                    // capture.
                    fileTypeToRequest = null
                    typePermission = null
                    fileDetail = result.fileDetail
                }

                else -> {
                    // Any other result only clears the triggers. fileDetail keeps its earlier
                    // value, so a cancelled retake leaves the previous photo in place.
                    fileTypeToRequest = null
                    typePermission = null
                }
            }
        }
    }

    // Lógica para pedir permisos y abrir cámara
    val onTakeOtherEvidence = {
        typePermission = PermissionUtils.TypePermission.Camera
        requestPermission = { permissionGranted ->
            if (permissionGranted) fileTypeToRequest = FileType.PICTURE_CAMERA
        }
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Evidencia") },
                navigationIcon = {
                    TextButton(onClick = {
                        onClose.invoke()
                    }) { Text("Cancelar") }
                }
            )
        },
        bottomBar = {
            val fileExist = fileDetail != null || currentSubActivity?.evidences?.any { it.status == EvidenceStatus.Local } == true
            Button(
                onClick = { // Guardar evidencia
                    val oldFile = currentSubActivity?.evidences?.lastOrNull { it.status == EvidenceStatus.Local }
                    if (fileDetail != null || oldFile != null) {
                        // The uri is resolved in order: the new capture, then the last Local
                        // evidence's fileUri, then Uri.EMPTY. The flag is true whenever a Local
                        // evidence existed, even if a new photo replaces it. For example, with an
                        // existing Local evidence and a fresh capture, the call receives (new uri,
                        // comment, true).
                        onSaveEvidence(fileDetail?.uri ?: oldFile?.fileUri ?: Uri.EMPTY, comment, oldFile != null)
                    }
                },
                enabled = fileExist && comment.length in PGC_MIN_LENGTH..PGC_MAX_LENGTH,        // Validar comentario completo (5-200 caracteres)
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .height(56.dp),
                shape = MaterialTheme.shapes.medium
            ) { Text("Guardar") }
        }
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Sección de foto
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Foto", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)

                // The same last-Local lookup as Save and the preload, recomputed on each
                // recomposition.
                val oldFile = currentSubActivity?.evidences?.lastOrNull { it.status == EvidenceStatus.Local }
                // The three AnimatedVisibility blocks depend on fileDetail and oldFile, so at most
                // one is visible. With neither present, only the capture button shows.
                AnimatedVisibility(visible = fileDetail == null && oldFile == null) {
                    OutlinedButton(
                        onClick = onTakeOtherEvidence,
                        modifier = Modifier.fillMaxWidth(),
                        shape = MaterialTheme.shapes.medium,
                        contentPadding = PaddingValues(16.dp)
                    ) { Text("Tomar foto") } // Acción de captura
                }

                // Shows the new capture. Its retake button runs the same permission-then-camera
                // chain, and a successful result overwrites fileDetail.
                AnimatedVisibility(visible = fileDetail != null) {
                    PreviewTakePhoto(
                        fileDetail = fileDetail!!,
                        onTakeOtherEvidence = onTakeOtherEvidence
                    )
                }

                // Shows the saved evidence only while no new capture exists. Once a photo is
                // taken, this block hides and the preview takes over.
                AnimatedVisibility(visible = oldFile != null && fileDetail == null) {
                    ExistingPhoto(
                        context = context,
                        evidences = currentSubActivity?.evidences,
                        onTakeOtherEvidence = onTakeOtherEvidence
                    )
                }
            }

            // Sección de comentario
            CommentCard(
                label = "Comentario",
                value = comment,
                isError = isCommentTooShort,
                onValueChange = { newText ->
                    comment = newText // Solo guardar, no navegar
                }
            )
        }
    }
}

/**
 * A card that shows the captured photo's uri at a fixed height of 200dp, with a button that starts
 * another capture.
 */
@Composable
private fun PreviewTakePhoto(
    modifier: Modifier = Modifier,
    fileDetail: FileDetail,
    onTakeOtherEvidence: () -> Unit
) {
    ElevatedCard(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.elevatedCardColors(
            MaterialTheme.colorScheme.surface
        )
    ) {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ImageUri(
                uri = fileDetail.uri,
                contentDescription = "Evidencia fotográfica",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
            )

            TextButton(
                onClick = { onTakeOtherEvidence() },
                modifier = Modifier.align(Alignment.End)
            ) { Text("Tomar otra foto") }
        }
    }
}

/**
 * A card for the last Local evidence in the given list. It prefers the file on the device, falls
 * back to its remote url, and always offers a retake.
 */
@Composable
private fun ExistingPhoto(
    modifier: Modifier = Modifier,
    context: Context,
    evidences: List<ActivityEvidenceLocalModel>?,
    onTakeOtherEvidence: () -> Unit
) {
    ElevatedCard(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.elevatedCardColors(
            MaterialTheme.colorScheme.surface
        )
    ) {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            // Recomputes the same last-Local selection as the caller, so both agree on which
            // evidence is shown.
            val oldFile = evidences?.lastOrNull { it.status == EvidenceStatus.Local }

            // The local file is used only when exist returns true. A null uri or an exception
            // thrown by the check (turned into null by runCatching) falls through to the url
            // branch.
            if (runCatching { oldFile?.fileUri?.exist(context) }.getOrNull() == true) {
                ImageUri(
                    contentDescription = "Evidencia fotográfica",
                    uri = oldFile?.fileUri ?: Uri.EMPTY,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                )
            } else if (runCatching { !oldFile?.url.isNullOrEmpty() }.getOrDefault(false)) {
                // Used when the local file is missing but a non-empty url exists. If neither is
                // available, the card shows only the retake button.
                Avatar(
                    contentDescription = "Evidencia fotográfica",
                    url = oldFile?.url ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                )
            }

            // Retaking here sets fileDetail on success, which hides this card in favour of
            // PreviewTakePhoto.
            TextButton(
                onClick = { onTakeOtherEvidence() },
                modifier = Modifier.align(Alignment.End)
            ) { Text("Tomar otra foto") }
        }
    }
}

/**
 * Renders the content with all defaults: no sub-activity, so only the capture button shows, Save
 * is disabled, and the callbacks do nothing.
 */
@Composable
private fun PgcEvidencePreviewWrapper() {
    // Wraps the content in the app theme so MaterialTheme colors, shapes and typography resolve as
    // they do at runtime.
    RetailTheme {
        PgcEvidenceContent()
    }
}
