/*
 * Keeps per-subactivity evidence records in the local database and moves their files to and from
 * S3. addEvidence inserts a PendingUpload row holding only the local file uri. upload sends that
 * file through S3Manager, marks the row Uploading, then Uploaded with the S3 key stored in url, or
 * Error with a message. editEvidence and deleteEvidence refuse rows that already have a serverId,
 * and they first remove any earlier S3 object. A non-blank url is the sole marker that a row is
 * uploaded, and both upload and uploadPending rely on it to skip rows.
 */
package com.global.imac.libdata360.domain.usecases.apolo

import android.net.Uri
import android.util.Log
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityEvidenceApoloEntity
import com.global.imac.libdata360.data.local.room.repositories.apolo.SubactivityApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.SubactivityEvidenceApoloLocalRepository
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager
import com.global.imac.libdata360.domain.models.apolo.EvidenceApoloModel
import com.global.imac.libdata360.domain.models.apolo.toEvidenceApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.EvidenceUploadStatusApolo
import com.global.imac.libdata360.domain.models.apolo.catalogs.SubactivityStatusApoloCatalog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SubactivityEvidenceApoloUseCase(
    private val subactivityApoloLocalRepository: SubactivityApoloLocalRepository,
    private val subactivityEvidenceApoloLocalRepository: SubactivityEvidenceApoloLocalRepository,
    private val s3Manager: S3Manager
) {

    /**
     * Each mutating method reports its outcome here: Success carries the domain model as it stands
     * after the change, and Error carries a message for the caller.
     */
    sealed class Result {
        data class Success(val evidence: EvidenceApoloModel) : Result()
        data class Error(val message: String) : Result()
    }

    /** Agrega evidencia local a una subactividad (guarda el uri, la subida a s3 es aparte). */
    suspend fun addEvidence(
        subactivityId: Long,
        uriLocalFile: Uri?,
        comment: String? = ""
    ): Result {
        // runCatching turns a repository failure into null, so a read error and a missing row give
        // the same Error.
        val subactivity = runCatching { subactivityApoloLocalRepository.getById(subactivityId) }.getOrNull()
            ?: return Result.Error("La subactividad no está en la base local")

        // Evidence is accepted only for subactivities whose requireEvidence flag is set; nothing
        // is inserted otherwise.
        if (!subactivity.requireEvidence) {
            return Result.Error("La subactividad no requiere evidencia")
        }

        return try {
            val evidence =
                SubactivityEvidenceApoloEntity(
                    subactivityId = subactivityId,
                    fileUri = uriLocalFile?.toString(),
                    comment = comment ?: "",
                    uploadStatusId = EvidenceUploadStatusApolo.PendingUpload.id,
                    createdAtMillis = System.currentTimeMillis()
            )
            // The entity is built without a localId, so the id returned by insert is copied in to
            // make the returned model carry it.
            val localId = subactivityEvidenceApoloLocalRepository.insert(evidence)

            Result.Success(evidence.copy(localId = localId).toEvidenceApoloModel())
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    /**
     * Edita una evidencia todavia no confirmada por el servidor (guarda el nuevo uri/comentario).
     * Si cambia el archivo, se borra el anterior de S3 (si ya habia subido) y la evidencia
     * vuelve a quedar pendiente para que upload() la suba de nuevo.
     */
    suspend fun editEvidence(
        localId: Long,
        uriLocalFile: Uri? = null,
        comment: String? = null
    ): Result {
        val existing = runCatching { subactivityEvidenceApoloLocalRepository.getByLocalId(localId) }.getOrNull()
            ?: return Result.Error("La evidencia no está en la base local")

        // A row with a serverId is treated as confirmed, and from then on it is read-only here.
        if (existing.serverId != null) {
            return Result.Error("La evidencia ya está confirmada por el servidor")
        }

        // Any non-null uri counts as a change, even one equal to the stored fileUri, and it resets
        // the upload.
        val fileChanged = uriLocalFile != null
        if (fileChanged) {
            // The old object is deleted only if it was uploaded (non-blank url), and only on a
            // best-effort basis: a failed delete is logged and the edit still goes ahead.
            existing.url?.takeIf { it.isNotBlank() }?.let { key ->
                when (val deleteEvent = s3Manager.delete(key)) {
                    is S3Manager.DeleteEvent.Success ->
                        Log.d(TAG, "archivo anterior eliminado de s3: ${deleteEvent.key}")

                    is S3Manager.DeleteEvent.Error ->
                        Log.w(TAG, "no se pudo borrar de s3 el archivo anterior", deleteEvent.cause)
                }
            }
        }

        return try {
            // Clearing url on a file change is what lets a later upload() send the new file
            // instead of returning early. Without a new file, a comment-only edit keeps url and
            // status, and a null comment keeps the old one. The error text is cleared in every
            // case.
            val updated = existing.copy(
                url = if (fileChanged) null else existing.url,
                fileUri = uriLocalFile?.toString() ?: existing.fileUri,
                comment = comment ?: existing.comment,
                uploadStatusId = if (fileChanged) {
                    EvidenceUploadStatusApolo.PendingUpload.id
                } else {
                    existing.uploadStatusId
                },
                error = null,
                updatedAtMillis = System.currentTimeMillis()
            )
            subactivityEvidenceApoloLocalRepository.update(updated)

            Result.Success(updated.toEvidenceApoloModel())
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    /** Borra una evidencia todavia no confirmada por el servidor (el archivo de S3 tambien). */
    suspend fun deleteEvidence(localId: Long): Result {
        val existing = runCatching { subactivityEvidenceApoloLocalRepository.getByLocalId(localId) }.getOrNull()
            ?: return Result.Error("La evidencia no está en la base local")

        if (existing.serverId != null) {
            return Result.Error("La evidencia ya está confirmada por el servidor")
        }

        val owner = runCatching { subactivityApoloLocalRepository.getById(existing.subactivityId) }.getOrNull()
        // If the owning subactivity can't be read, deletion is allowed. Only a readable owner
        // whose catalog status is terminal blocks it.
        if (owner != null && SubactivityStatusApoloCatalog.getById(owner.statusId, owner.status).isTerminal) {
            return Result.Error("La subactividad ya está cerrada, su evidencia no se puede eliminar")
        }

        // S3 is cleaned before the row is deleted. If deleteByLocalId then fails, the object is
        // already gone while the row still points at its key.
        existing.url?.takeIf { it.isNotBlank() }?.let { key ->
            when (val deleteEvent = s3Manager.delete(key)) {
                is S3Manager.DeleteEvent.Success ->
                    Log.d(TAG, "archivo eliminado de s3: ${deleteEvent.key}")

                // el archivo quedo huerfano en s3, aun asi la evidencia se elimina de la base
                is S3Manager.DeleteEvent.Error ->
                    Log.w(TAG, "no se pudo borrar de s3, la evidencia se elimina igual", deleteEvent.cause)
            }
        }

        return try {
            subactivityEvidenceApoloLocalRepository.deleteByLocalId(localId)

            Result.Success(existing.toEvidenceApoloModel())
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    /** Sube el archivo local de la evidencia a S3 compimido (S3Manager) y guarda la url (key) + status. */
    suspend fun upload(localId: Long): Result {
        val existing = runCatching { subactivityEvidenceApoloLocalRepository.getByLocalId(localId) }.getOrNull()
            ?: return Result.Error("La evidencia no está en la base local")

        // Returning early on an existing key makes repeated calls cheap and avoids uploading the
        // same evidence twice.
        if (!existing.url.isNullOrBlank()) {
            return Result.Success(existing.toEvidenceApoloModel())
        }

        val fileUri = existing.fileUri
            ?: return Result.Error("La evidencia no tiene archivo local que subir")

        return try {
            // The Uploading status is written before the transfer so that observers of the row see
            // it in progress.
            subactivityEvidenceApoloLocalRepository.update(
                existing.copy(
                    uploadStatusId = EvidenceUploadStatusApolo.Uploading.id,
                    error = null,
                    updatedAtMillis = System.currentTimeMillis()
                )
            )

            // The upload flow may emit intermediate events, and first keeps waiting until it sees
            // a Success or an Error, then stops collecting. If the flow ends without either, first
            // throws, and the catch below records that as an upload error.
            val result = s3Manager.uploadCompressImage(Uri.parse(fileUri))
                .first { it is S3Manager.UploadEvent.Success || it is S3Manager.UploadEvent.Error }

            when (result) {
                is S3Manager.UploadEvent.Success -> {
                    // url = clave del objeto de s3
                    val updated = existing.copy(
                        url = result.key,
                        uploadStatusId = EvidenceUploadStatusApolo.Uploaded.id,
                        error = null,
                        updatedAtMillis = System.currentTimeMillis()
                    )
                    subactivityEvidenceApoloLocalRepository.update(updated)
                    Result.Success(updated.toEvidenceApoloModel())
                }

                is S3Manager.UploadEvent.Error -> {
                    // An error without a message still gets stored with readable text, so the
                    // row's error field is never null in this state.
                    val message = result.cause.message ?: "No se pudo subir la evidencia"
                    subactivityEvidenceApoloLocalRepository.update(
                        existing.copy(
                            uploadStatusId = EvidenceUploadStatusApolo.Error.id,
                            error = message,
                            updatedAtMillis = System.currentTimeMillis()
                        )
                    )
                    Result.Error(message)
                }

                else -> Result.Error("La subida terminó sin un resultado")
            }
        } catch (e: Exception) {
            val message = e.message.toString()
            // Recording the failure is best-effort. If that update also throws, it is swallowed
            // and the original message is still returned.
            runCatching {
                subactivityEvidenceApoloLocalRepository.update(
                    existing.copy(
                        uploadStatusId = EvidenceUploadStatusApolo.Error.id,
                        error = message,
                        updatedAtMillis = System.currentTimeMillis()
                    )
                )
            }
            Result.Error(message)
        }
    }

    /**
     * Recorre las evidencias de la subactividad sin url de s3 aun (subida pendiente o fallida)
     * y las sube una por una con upload(localId), que no re sube evidencias que ya tengan url.
     *
     * @return cuantas evidencias de la subactividad quedaron ya subidas (locales) al terminar
     */
    suspend fun uploadPending(subactivityId: Long): Int {
        // A failed read is treated as an empty list, so nothing is uploaded and the count query
        // below decides the result.
        val subactivityEvidence = runCatching {
            subactivityEvidenceApoloLocalRepository.getBySubactivityId(subactivityId)
        }.getOrDefault(emptyList())

        // Rows are uploaded one after another. upload records each failure on its own row, so one
        // failure does not stop the loop, and rows without a localId are skipped.
        subactivityEvidence
            .filter { it.url.isNullOrBlank() }
            .forEach { evidence -> evidence.localId?.let { upload(it) } }

        // The count is queried again after the loop, so it includes rows uploaded earlier. For
        // example, 2 already uploaded plus 1 new success gives 3. A read failure yields 0.
        return runCatching {
            subactivityEvidenceApoloLocalRepository.getUploadedBySubactivityId(subactivityId).size
        }.getOrDefault(0)
    }

    /** Evidencia locales de una subactividad, del modelo de dominio, en vivo. */
    fun observeBySubactivityId(subactivityId: Long): Flow<List<EvidenceApoloModel>> {
        // Each database emission is mapped to models as a whole, so consumers get a full list on
        // every change.
        return subactivityEvidenceApoloLocalRepository.observeBySubactivityId(subactivityId)
            .map { list -> list.map { it.toEvidenceApoloModel() } }
    }

    private companion object {
        /**
         * Log tag shared by the S3 delete messages in editEvidence and deleteEvidence.
         */
        const val TAG = "ApoloEvidence"
    }
}
