/*
 * Evaluates a photo taken as activity evidence and returns the entity with the outcome filled in,
 * optionally saving it. invoke first clears any earlier error and person flag, then runs an
 * on-device check. Only when that leaves no error does it run a second stage, which finds a remote
 * address for the photo and uploads the photo to S3 when no address is given. Each stage reports
 * through its own private sealed result type. invoke maps that result onto the entity's error,
 * existPerson and url fields, records the local file URI, and then inserts or updates through the
 * local repository.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import android.net.Uri

import com.global.imac.libdata360.R
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.ia360.IAPgcRepository
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

class SaveAndEvaluateEvidenceLocalUseCase(
    private val evidencesLocalLocalRepository: ActivityEvidencesLocalLocalRepository,
    private val iAPgcRepository: IAPgcRepository
) {
    suspend operator fun invoke(
        activityEvidenceLocalEntity: ActivityEvidenceLocalEntity,
        uriLocalFile: Uri,
        urlFile: String?,
        saveInDataBase:Boolean
    ): ActivityEvidenceLocalEntity {
        // Resets the error and existPerson fields so that a re-evaluation of a saved entity never
        // keeps the outcome of an earlier run.
        var entityPreProcess =activityEvidenceLocalEntity.copy(
            error = null,
            existPerson = false
        )
        val resultPersonAndroid = serviceDetectPersonAndroid(uriFile = uriLocalFile)

        entityPreProcess = when(resultPersonAndroid){
            is ResultDetectPersonAndroid.Error -> {
                entityPreProcess.copy(
                    error = resultPersonAndroid.message,
                    existPerson = false
                )
            }
            is ResultDetectPersonAndroid.PersonDetect -> {
                // A detected person is stored as an error message with existPerson true, so the
                // check below skips the second stage unless that message is blank.
                entityPreProcess.copy(
                    error = resultPersonAndroid.message,
                    existPerson = true
                )
            }
            is ResultDetectPersonAndroid.Success -> {
                entityPreProcess.copy(
                    error = null,
                    existPerson = false
                )
            }
        }


        // The second stage runs only when the first stage leaves the error null or blank.
        if(entityPreProcess.error.isNullOrBlank()) {
            val resultPersonDetect =
                serviceDetectPerson(uriFile = uriLocalFile, urlFile = urlFile)
            entityPreProcess = when (resultPersonDetect) {
                is ResultDetectPerson.Error -> {
                    entityPreProcess.copy(
                        error = resultPersonDetect.message,
                        existPerson = false
                    )
                }
                is ResultDetectPerson.PersonDetect -> {
                    entityPreProcess.copy(
                        error = resultPersonDetect.message,
                        existPerson = true
                    )
                }
                is ResultDetectPerson.Success -> {
                    // The url becomes either the uploaded S3 key or the caller's urlFile,
                    // replacing any earlier value.
                    entityPreProcess.copy(
                        url = resultPersonDetect.urlPhoto,
                        error = null,
                        existPerson = false
                    )
                }
            }
        }
        // The local URI is recorded whatever the outcome, so a failed evaluation still keeps its
        // file reference.
        val entity = entityPreProcess.copy(fileUri = uriLocalFile.toString())
        if(saveInDataBase){
            // A null localId marks a new row. Insert returns the repository's result, while update
            // returns the entity built here.
            return if(entity.localId==null){
                evidencesLocalLocalRepository.insert(entity)
            }else{
                evidencesLocalLocalRepository.update(entity)
                entity
            }
        }else{
            return entity
        }

    }


    private suspend fun serviceDetectPersonAndroid(
        uriFile: Uri,
    ): ResultDetectPersonAndroid {
        return ResultDetectPersonAndroid.Success()
    }


    private suspend fun serviceDetectPerson(
        uriFile: Uri,
        urlFile: String?
    ): ResultDetectPerson {
        return try {
            // When urlFile is null or blank, the local file is uploaded and its key is used as the
            // photo address.
            if(urlFile.isNullOrBlank()){
                val urlS3:String? = uploadS3(uriFile = uriFile)
                if(urlS3==null){
                    return ResultDetectPerson.Error(Datastore360.context.getString(R.string.error_upload_file))
                }
                return ResultDetectPerson.Success(urlPhoto = urlS3)
            }else{
                return ResultDetectPerson.Success(urlPhoto = urlFile)
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into an
            // Error result.
            throw e
        } catch (e: Exception) {
            // If the exception has no message, toString turns the null into the text "null", which
            // is not blank, so the entity is still marked as failed.
            return ResultDetectPerson.Error(message = e.message.toString())
        }
    }

    private suspend fun uploadS3(uriFile: Uri):String?{

        val manager = LibData360Provider.provideS3Manager()
        val flowUpload = manager.uploadCompressImage(
            uri = uriFile,
            folderUrl =  "public/mobil/android/poc"
        )
        // Skips progress events and waits for the first Success or Error event. If the flow
        // completes without either, first throws, and the catch in serviceDetectPerson turns that
        // into an Error result.
        val resultUpload = flowUpload.first { it is S3Manager.UploadEvent.Success || it is S3Manager.UploadEvent.Error  }

        // Returns the uploaded object's key on success and null on an upload error. The caller
        // maps null to the upload-failure message.
        return if(resultUpload is S3Manager.UploadEvent.Success){
            resultUpload.key
        }else if (resultUpload is S3Manager.UploadEvent.Error){
            null
        }else{
            throw IllegalStateException("Unreachable")
        }
    }


    /**
     * RESULTADOS DE MODELO ANDROID
     */
    private sealed class ResultDetectPersonAndroid{
        data class Error(
            val message: String
        ): ResultDetectPersonAndroid()

        class PersonDetect(
            val message: String
        ): ResultDetectPersonAndroid()

        class Success(
        ): ResultDetectPersonAndroid()
    }


    /**
     * RESULTADOS DE MODELO BACKEND
     */
    private sealed class ResultDetectPerson{
        data class Error(
            val message: String
        ): ResultDetectPerson()

        data class PersonDetect(
            val message: String
        ): ResultDetectPerson()

        class Success(
            val urlPhoto: String
        ): ResultDetectPerson()
    }

}
