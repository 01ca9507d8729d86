/*
 * Fetches a collaborator's activities from the server through PocRepository, either for one day or
 * for a single activity, and mirrors them into local Room tables. A day request also stores the
 * response groups and reconciles the day's local activity ids against the server's ids. Every
 * activity is then flattened into five lists: activities, sub-activities, their evidences,
 * traceability entries and traceability evidences. Each non-empty list is written with one
 * repository call. The caller receives the number of activities written, or an error message if
 * any step throws.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.core.extensions.toDayRangeMillis
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toActivityTraceabilityEvidenceEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toCollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toCollaboratorActivityGroupEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toSubActivityEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityTraceabilityEvidenceLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityTraceabilityLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorActivityGroupLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorActivityLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.SubActivityLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivitiesFromCollaboratorByDateRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivityFromCollaboratorRequest
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivitiesFromCollaboratorResponse
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.ActivityResponse
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.utils.DateUtils

/**
 * Takes one remote source and six local repositories, one for each table this sync writes.
 */
class SyncCollaboratorActivitiesWithServerUseCase(
	private val pocRepository: PocRepository,
	private val collaboratorActivityGroupLocalRepository: CollaboratorActivityGroupLocalRepository,
	private val collaboratorActivityLocalRepository: CollaboratorActivityLocalRepository,
	private val subActivityLocalRepository: SubActivityLocalRepository,
	private val evidencesLocalLocalRepository: ActivityEvidencesLocalLocalRepository,
	private val traceabilityLocalRepository: ActivityTraceabilityLocalRepository,
	private val traceabilityEvidenceLocalRepository: ActivityTraceabilityEvidenceLocalRepository
) {
	/**
	 * Passes only the date request, so syncWithServer takes the day branch with group saving and
	 * reconciliation.
	 */
	suspend operator fun invoke(getActivitiesFromCollaboratorByDateRequest: GetActivitiesFromCollaboratorByDateRequest): Result<Int> {
		return syncWithServer(getActivitiesFromCollaboratorByDateRequest = getActivitiesFromCollaboratorByDateRequest)
	}
	
	/**
	 * The single-activity path never saves groups and never deletes local activities, even when
	 * the server returns nothing.
	 */
	suspend operator fun invoke(getActivityFromCollaboratorRequest: GetActivityFromCollaboratorRequest): Result<Int> {
		return syncWithServer(getActivityFromCollaboratorRequest = getActivityFromCollaboratorRequest)
	}
	
	/**
	 * If both requests are given, the date request wins because the when checks it first. If
	 * neither is given, the thrown exception is caught below and returned as Result.Error.
	 */
	private suspend fun syncWithServer(
		getActivitiesFromCollaboratorByDateRequest: GetActivitiesFromCollaboratorByDateRequest? = null,
		getActivityFromCollaboratorRequest: GetActivityFromCollaboratorRequest? = null
	): Result<Int> {
		// Every failure comes back as Result.Error, including a date string that does not parse at
		// the !! below.
		try {
			val remoteActivities = when {
				getActivitiesFromCollaboratorByDateRequest != null -> {
					// The response is a list of groups, and saveActivityGroup stores it before the
					// activities are extracted.
					val responses = pocRepository.getActivitiesFromCollaboratorByDate(getActivitiesFromCollaboratorByDateRequest)
					/*
					* Save information for collaborator as an activity group
					* */
					saveActivityGroup(responses)
					/*
					* the groups do not carry an entity list instead they provide a list of activities which is just what we need
					* so, for simply we create a big list with all the activities from server
					* */
					val activities = mutableListOf<ActivityResponse>()
					
					// A group whose activities is null adds nothing. For example, groups holding
					// 2, null and 3 activities give a list of 5.
					responses.forEach { response ->
						activities.addAll(response.activities ?: mutableListOf())
					}
					
					activities
				}
				// Returns the activity list directly, without storing a group.
				getActivityFromCollaboratorRequest != null -> pocRepository.getActivityFromCollaborator(getActivityFromCollaboratorRequest)
				
				else -> throw Exception("You need give me one request for sync")
			}
			
			// With an empty result, only a day request changes local data.
			if (remoteActivities.isEmpty()) {
				if (getActivitiesFromCollaboratorByDateRequest != null) {
					// A date that cannot be parsed makes !! throw, and the catch turns that into
					// Result.Error.
					val date = DateUtils.dateStringYearMonthDayToDate(getActivitiesFromCollaboratorByDateRequest.date)!!
					val (startDay, endDay) = date.toDayRangeMillis()
					val id360 = getActivitiesFromCollaboratorByDateRequest.id360.toLongOrZero()
					// Clean up the local activities of that day when the server returns none
					collaboratorActivityLocalRepository.deleteByRangeDateAndId360(id360 = id360, startMillis = startDay, endMillis = endDay)
				}
				// Returns 0 before any insert, so the sub-activity, evidence and traceability
				// tables are left as they are.
				return Result.Success(0)
			} else if (getActivitiesFromCollaboratorByDateRequest != null) {
				// compare local and server ids and delete the activities present on only one side
					val date = DateUtils.dateStringYearMonthDayToDate(getActivitiesFromCollaboratorByDateRequest.date)!!
					// The same day bounds and id360 are used here as in the empty case, so both
					// branches look at the same set of local rows.
					val (startDay, endDay) = date.toDayRangeMillis()
					// activities from collaborator request query params
					val id360 = getActivitiesFromCollaboratorByDateRequest.id360.toLongOrZero()
					// Loads the local activities of this collaborator and day so their ids can be
					// compared with the server's ids.
					val localEntities = collaboratorActivityLocalRepository.getByIdAndRangeDate(id360 = id360, startMillis = startDay, endMillis = endDay)
					val remoteEntities = remoteActivities.map { it.toCollaboratorActivityEntity() }
						
					// Hash sets keep each subtract below a set operation without scanning lists.
					val localIds = localEntities.asSequence().map { it.id }.toHashSet()
					val remoteIds = remoteEntities.asSequence().map { it.id }.toHashSet()
					
					// Example: local {1,2,3} and server {2,3,4} give {1} here and {4} on the next
					// line. Ids 2 and 3 are kept and rewritten by insertAll below.
					val deleteMissingFromServer = localIds.subtract(remoteIds)
					val deleteMissingInLocal = remoteIds.subtract(localIds)
					
					// Only the id of each collected entity is used, for the deleteById calls.
					val finalDeleting = localEntities.filter { it.id in deleteMissingFromServer }.plus(remoteEntities.filter { it.id in deleteMissingInLocal })
					finalDeleting.forEach { collaboratorActivityLocalRepository.deleteById(it.id) }
			}
			
			/*
			* Create entity list and sync in multiple batch for activities from collaborator
			* */
			val id360 = Datastore360.getId360()
			// The lists are filled in a single pass over the activities and written afterwards, so
			// each table gets one batch call.
			val activitiesEntities = mutableListOf<CollaboratorActivityEntity>()
			val subActivitiesEntities = mutableListOf<SubActivityEntity>()
			val evidencesEntities = mutableListOf<ActivityEvidenceLocalEntity>()
			val traceabilitiesEntities = mutableListOf<ActivityTraceabilityEntity>()
			val traceabilitiesEvidencesEntities = mutableListOf<ActivityTraceabilityEvidenceEntity>()
			
			remoteActivities.forEach { response ->
				activitiesEntities.add(response.toCollaboratorActivityEntity())
				
				// A sub-activity with a null or non-positive id is skipped along with all of its
				// evidences. Each evidence stores that id as its link and also the id360 read from
				// Datastore360.
				response.subActivities?.forEach { subActivity ->
					if ((subActivity.id ?: 0L) > 0L) {
						subActivitiesEntities.add(subActivity.toSubActivityEntity())
						
						subActivity.evidences?.forEach { evidence ->
							evidencesEntities.add(evidence.toActivityEvidenceLocalEntity(subActivityId = subActivity.id!!, id360 = id360))
						}
					}
				}
				
				// Traceability entries are added whatever their id. Their evidences are kept only
				// when traceability.id is not null, and that check runs once per evidence.
				response.traceability?.forEach { traceability ->
					traceabilitiesEntities.add(traceability.toActivityTraceabilityEntity())
					
					traceability.evidences?.forEach { entity ->
						if (traceability.id != null) {
							traceabilitiesEvidencesEntities.add(entity.toActivityTraceabilityEvidenceEntity(traceabilityId = traceability.id!!))
						}
					}
				}
			}
			
			if (activitiesEntities.isNotEmpty()) {
				collaboratorActivityLocalRepository.insertAll(activitiesEntities)
			}
			
			if (subActivitiesEntities.isNotEmpty()) {
				subActivityLocalRepository.upsertAll(subActivitiesEntities)
			}
			
			if (evidencesEntities.isNotEmpty()) {
				// The sub-activity ids are de-duplicated. For example, evidences on sub-activities
				// 7, 7 and 9 give [7, 9].
				val subActivitiesId = evidencesEntities.map { it.subActivityId }.distinct()
				// Only sub-activities present in this batch are cleared, so sub-activities absent
				// from the response keep their evidences. The delete runs before the insert, so
				// the just-fetched rows are not removed by it.
				evidencesLocalLocalRepository.deleteAllWithoutStatusLocalBySubActivityList(subActivitiesId)
				evidencesLocalLocalRepository.insertAll(evidencesEntities)
			}
			
			if (traceabilitiesEntities.isNotEmpty()) {
				traceabilityLocalRepository.insert(traceabilitiesEntities)
			}
			
			// This runs only when at least one traceability evidence was collected, so a response
			// without any leaves that table untouched.
			if (traceabilitiesEvidencesEntities.isNotEmpty()) {
				traceabilityEvidenceLocalRepository.truncateInsert(traceabilitiesEvidencesEntities)
			}
			// Counts activities only. For example, 3 activities carrying 10 evidences return 3.
			return Result.Success(activitiesEntities.size)
		} catch (e: Exception) {
			// If the exception has no message, toString on the null message yields the text
			// "null".
			return Result.Error(e.message.toString())
		}
	}
	
	/**
	 * Maps each response group to one group entity and skips the repository call when the server
	 * returned no groups.
	 */
	private suspend fun saveActivityGroup(groups: List<ActivitiesFromCollaboratorResponse>) {
		val entities = groups.map { it.toCollaboratorActivityGroupEntity() }
		
		if (entities.isNotEmpty()) {
			collaboratorActivityGroupLocalRepository.insert(collaboratorActivityGroupEntityList = entities)
		}
	}
}
