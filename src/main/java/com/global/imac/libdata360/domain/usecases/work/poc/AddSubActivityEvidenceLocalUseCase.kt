/*
 * Creates or edits a locally stored evidence record for a sub-activity from a local file URI, and
 * runs SaveAndEvaluateEvidenceLocalUseCase on it before persisting. newEvidence checks that the
 * sub-activity exists, builds a Local-status entity, evaluates it and inserts it. editEvidence
 * loads the evidence by local id, requires Local status, evaluates it, overwrites comment and
 * update time, then updates the row. Both return PersonDetect when the evaluated model flags a
 * person, using the string resource as the message when the model has no error text.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import android.app.Application
import android.net.Uri

import com.global.imac.libdata360.R
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.SubActivityLocalRepository
import com.global.imac.libdata360.domain.models.work.poc.ActivityEvidenceLocalModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.EvidenceStatus
import com.global.imac.libdata360.domain.models.work.poc.toActivityEvidenceLocalModel

class AddSubActivityEvidenceLocalUseCase(
    private val context: Application,
    private val subActivityLocalRepository: SubActivityLocalRepository,
    private val evidencesLocalLocalRepository: ActivityEvidencesLocalLocalRepository,
    private val saveAndEvaluateEvidenceLocalUseCase: SaveAndEvaluateEvidenceLocalUseCase
) {

    /**
     * A lookup that throws and a lookup that returns null both end here with Error, before any
     * entity is built.
     */
    suspend fun newEvidence(subActivityId: Long, comment: String, uriLocalFile: Uri): Result {
        val subActivity: SubActivityEntity = runCatching {
            subActivityLocalRepository.getBySubActivityId(subActivityId)
        }.getOrNull() ?: return Result.Error("Not exist the sub activity")

        // A null localId leaves the id for the insert to assign. The empty url, zero percentageIA
        // and false existPerson are starting values, and the row that gets inserted is whatever
        // evaluation returns.
        var evidence = ActivityEvidenceLocalEntity(
            localId = null,
            subActivityId = subActivityId,
            id360 = Datastore360.getId360(),
            url = "",
            fileUri = uriLocalFile.toString(),
            comment = comment,
            statusId = EvidenceStatus.Local.id,
            percentageIA = 0.0,
            error = null,
            existPerson = false,
            createAt = System.currentTimeMillis(),
            updateAt = null
        )

        // Evaluation runs outside the try below, so an exception it throws reaches the caller
        // instead of becoming Result.Error.
        evidence = this.saveAndEvaluateEvidenceLocalUseCase(evidence, uriLocalFile, null, false)

        return try {
            // The model is mapped from what insert returns, not from the entity passed in.
            this.evidencesLocalLocalRepository.insert(evidence).let {
                val model = it.toActivityEvidenceLocalModel()
                if (model.existPerson) {
                    Result.PersonDetect(model, model.error ?: context.getString(R.string.poc_detect_person))
                } else {
                    Result.Success(model)
                }
            }
        } catch (ex: Exception) {
            Result.Error(ex.message.toString())
        }
    }

    suspend fun editEvidence(localId: Long, comment: String, uriLocalFile: Uri): Result {
        val evidence = runCatching {
            this.evidencesLocalLocalRepository.getByLocalId(localId)
        }.getOrNull() ?: return Result.Error("Not exist the evidence")

        // Evidence that is no longer in Local status is rejected before any evaluation or write.
        if (evidence.statusId != EvidenceStatus.Local.id) {
            return Result.Error("The evidences doesn't have the status Local")
        }

        // Comment and updateAt are copied onto the re-evaluated row, so this call's values
        // replace whatever evaluation returned.
        return saveAndEvaluateEvidenceLocalUseCase(evidence, uriLocalFile, null, false).let {
            it.copy(comment = comment, updateAt = System.currentTimeMillis()).let { evidence ->
                try {
                    // Unlike newEvidence, the model comes from the copied entity, not from
                    // anything update returns.
                    this.evidencesLocalLocalRepository.update(evidence)
                    val model = evidence.toActivityEvidenceLocalModel()
                    if (model.existPerson) {
                        Result.PersonDetect(model, model.error ?: context.getString(R.string.poc_detect_person))
                    } else {
                        Result.Success(model)
                    }
                } catch (ex: Exception) {
                    Result.Error(ex.message.toString())
                }
            }
        }
    }

    /**
     * PersonDetect carries the saved model together with a message, while Error carries only text.
     */
    sealed class Result {
        class Success(val activityEvidenceLocalModel: ActivityEvidenceLocalModel) : Result()
        data class PersonDetect(val activityEvidenceLocalModel: ActivityEvidenceLocalModel, val message: String) : Result()
        data class Error(val message: String) : Result()
    }
}
