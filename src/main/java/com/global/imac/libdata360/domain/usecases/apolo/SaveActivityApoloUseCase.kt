package com.global.imac.libdata360.domain.usecases.apolo

import android.util.Log
import androidx.room.withTransaction
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.data.local.room.entitites.apolo.takeIfNotBlank
import com.global.imac.libdata360.data.local.room.entitites.apolo.toActivityApoloDetailPatch
import com.global.imac.libdata360.data.local.room.entitites.apolo.toActivityApoloSummaryPatch
import com.global.imac.libdata360.data.local.room.entitites.apolo.toActivityHelpRequestApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.toActivityTraceabilityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.toActivityTraceabilityEvidenceApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.toLongOrNullSafe
import com.global.imac.libdata360.data.local.room.entitites.apolo.toSubactivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.toSubactivityEvidenceApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.toSubactivityTraceabilityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.catalogs.toActivityTypeApoloEntity
import com.global.imac.libdata360.data.local.room.repositories.apolo.ActivityApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.ActivityHelpRequestApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.ActivityTraceabilityApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.ActivityTraceabilityEvidenceApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.ActivityTypeApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.SubactivityApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.SubactivityEvidenceApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.SubactivityTraceabilityApoloLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.ActivitiesByTypeApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.ActivityApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.ActivityDetailApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.ActivityTypeCatalogApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.SubactivityApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activitieshelp.ActivityHelpRequestApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common.EvidenceResponse
import com.global.imac.libdata360.data.socket.responses.apolo.ActivitySummaryApoloPushResponse
import com.global.imac.libdata360.data.socket.responses.apolo.ActivitySummaryApoloSocketResponse
import com.global.imac.libdata360.data.socket.responses.apolo.SubactivitySummaryApoloPushResponse
import com.global.imac.libdata360.domain.models.common.Result
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Persiste en local el dominio de actividades Apolo.
 *
 * Formas de ingreso:
 * - [fromSummary] (lista de actividades del usuario): upsert de resumen (patch parcial).
 * - [fromSubordinatesSummary] (actividades de subordinados): ídem, marcadas como de subordinados.
 * - [fromSocket] y [fromPush]: upsert de resumen desde el socket y el push.
 * - [fromSubactivityPush]: **solo cambio de estado** de una subactividad ya existente.
 * - [fromDetail]: detalle de la actividad con su trazabilidad, subactividades y evidencias, en una
 *   sola transacción de Room.
 * - [fromEvidenceApproval]: aprobación de evidencias ya guardadas.
 * - [fromSubactivitiesPage]: una página de subactividades con su trazabilidad y sus evidencias.
 * - [pruneSubactivities]: borra las subactividades locales que ya no llegaron.
 * - [fromHelpRequest]: solicitudes de apoyo.
 * - [fromActivityTypes]: catálogo de tipos de actividad.
 *
 * Concurrencia: un [Mutex] único serializa las escrituras.
 */
class SaveActivityApoloUseCase(
    private val activityApoloLocalRepository: ActivityApoloLocalRepository,
    private val subactivityApoloLocalRepository: SubactivityApoloLocalRepository,
    private val subactivityEvidenceApoloLocalRepository: SubactivityEvidenceApoloLocalRepository,
    private val subactivityTraceabilityApoloLocalRepository: SubactivityTraceabilityApoloLocalRepository,
    private val activityTraceabilityApoloLocalRepository: ActivityTraceabilityApoloLocalRepository,
    private val activityTraceabilityEvidenceApoloLocalRepository: ActivityTraceabilityEvidenceApoloLocalRepository,
    private val activityHelpRequestApoloLocalRepository: ActivityHelpRequestApoloLocalRepository,
    private val activityTypeApoloLocalRepository: ActivityTypeApoloLocalRepository,
    private val database: Database360,
) {

    private companion object {
        const val TAG = "SaveActivityApolo"
    }

    /**
     * A single lock per instance. kotlinx `Mutex` is not reentrant, so a method holding it must
     * not call another public method of this class. That is why the helpers below take no lock.
     * `subactivitiesCount` and `activityExists` read without it.
     */
    private val mutex = Mutex()

    // region Lista de actividades (resumen / patch parcial)

    /**
     * Persiste la lista de actividades del usuario (aplanando las actividades de cada grupo) como
     * patch de resumen.
     *
     * @param pruneMissing si es true, borra de la tabla las actividades del usuario (limitado a
     * [pruneDate] cuando no es nulo) que ya no vinieron.
     */
    suspend fun fromSummary(
        id360: Long,
        groups: List<ActivitiesByTypeApoloResponse>,
        pruneMissing: Boolean = true,
        pruneDate: String? = null,
    ): Result<Int> = mutex.withLock {
        try {
            // The returned count is the number of patches after filtering, not the number of
            // responses received.
            val patches = groups
                .flatMap { group ->
                    group.activities.orEmpty().map { it.toActivityApoloSummaryPatch(group) }
                }
                .filter { it.id > 0 }

            // The prune and the upsert are separate repository calls, not one transaction. If the
            // upsert throws after the delete, Error is returned and the deletions remain.
            if (pruneMissing) {
                // The keep-list is built after the `id > 0` filter. Incoming activities without a
                // valid id therefore count as missing, and the prune still runs when `patches` is
                // empty.
                val incomingIds = patches.map { it.id }
                if (pruneDate != null) {
                    activityApoloLocalRepository.deleteByUserAndDateNotInIds(id360, pruneDate, incomingIds)
                } else {
                    activityApoloLocalRepository.deleteByUserNotInIds(id360, incomingIds)
                }
            }
            activityApoloLocalRepository.upsertAllFromSummary(patches)
            Result.Success(patches.size)
        } catch (e: Exception) {
            // A null exception message becomes the text "null" in the Error.
            Result.Error(e.message.toString())
        }
    }

    /** Persiste las actividades de los subordinados marcándolas como de subordinados. */
    suspend fun fromSubordinatesSummary(
        groups: List<ActivitiesByTypeApoloResponse>,
        pruneMissing: Boolean = true,
    ): Result<Int> = mutex.withLock {
        try {
            val patches = groups
                .flatMap { group ->
                    group.activities.orEmpty().map {
                        it.toActivityApoloSummaryPatch(group, true)
                    }
                }
                .filter { it.id > 0 }

            if (pruneMissing) {
                // No acotado por usuario/fecha.
                activityApoloLocalRepository.deleteSubordinatesNotInIds(patches.map { it.id })
            }
            activityApoloLocalRepository.upsertAllFromSummary(patches)
            Result.Success(patches.size)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    /** Upsert de resumen desde un único objeto de actividad. */
    suspend fun fromSummary(activity: ActivityApoloResponse): Result<Long> = mutex.withLock {
        try {
            val patch = activity.toActivityApoloSummaryPatch()
            // A `return` inside `withLock` leaves the inline lambda, and the lock is still
            // released.
            if (patch.id <= 0) return Result.Error("La actividad llegó sin identificador")
            activityApoloLocalRepository.upsertFromSummary(patch)
            Result.Success(patch.id)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    /** Upsert de resumen desde el evento del socket. */
    suspend fun fromSocket(activity: ActivitySummaryApoloSocketResponse): Result<Long> = mutex.withLock {
        try {
            val patch = activity.toActivityApoloSummaryPatch()
            if (patch.id <= 0) return Result.Error("La actividad del socket llegó sin identificador")
            activityApoloLocalRepository.upsertFromSummary(patch)
            Result.Success(patch.id)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    /** Upsert de resumen desde el push. */
    suspend fun fromPush(activity: ActivitySummaryApoloPushResponse): Result<Long> = mutex.withLock {
        try {
            val patch = activity.toActivityApoloSummaryPatch()
            if (patch.id <= 0) return Result.Error("La actividad del push llegó sin identificador")
            activityApoloLocalRepository.upsertFromSummary(patch)
            Result.Success(patch.id)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    // endregion

    // region Detalle (detail)

    /**
     * Persiste el detalle de la actividad bajo una transacción de Room: patch de detalle de la
     * actividad, su trazabilidad con evidencias y sus subactividades con trazabilidad y evidencias.
     *
     * @param resetSubactivities borra todas las subactividades locales de la actividad antes de
     * escribir las del detalle; exige que el detalle traiga su colección y que todas tengan id válido.
     * @param preserveVisit suprime la poda de subactividades ausentes, las escribe con
     * `mergeForRecovery` y refresca las evidencias del servidor preservando las locales.
     *
     * @return id de la actividad persistida.
     */
    suspend fun fromDetail(
        detail: ActivityDetailApoloResponse,
        activityId: Long,
        resetSubactivities: Boolean = false,
        preserveVisit: Boolean = false,
    ): Result<Long> = mutex.withLock {
        try {
            // The id is checked before anything is mapped or written, so a rejected call never
            // opens a transaction.
            if (activityId <= 0) {
                return Result.Error("El detalle se pidió sin identificador de actividad")
            }
            // The patch is built outside the transaction, and a mapping exception is still caught
            // below as an Error.
            val activityPatch = detail.toActivityApoloDetailPatch(activityId)
            // Un fallo a media escritura revierte toda la transacción.
            database.withTransaction {
                activityApoloLocalRepository.upsertFromDetail(activityPatch)
                saveActivityTraceability(activityId, detail)
                saveSubactivities(activityId, detail, resetSubactivities, preserveVisit)
            }
            Result.Success(activityId)
        } catch (e: Exception) {
            // When an exception escapes `withTransaction`, none of the detail writes persist.
            Log.e(TAG, "No se pudo guardar el detalle de $activityId; transacción revertida", e)
            Result.Error(e.message.toString())
        }
    }

    // endregion

    // region Subactividades (push de estado, página y poda)

    /**
     * Actualiza UNICAMENTE el estado (`statusId` + `status`) de una subactividad ya existente a
     * partir del push. Si la subactividad no está en local, devuelve error.
     */
    suspend fun fromSubactivityPush(subactivity: SubactivitySummaryApoloPushResponse): Result<Long> = mutex.withLock {
        try {
            // Any id that maps to 0 or below is rejected before touching the database.
            val subactivityId = subactivity.id.toLongOrZero()
            if (subactivityId <= 0) {
                return Result.Error("La subactividad del push llegó sin identificador")
            }
            val updated = subactivityApoloLocalRepository.updateStatusFromPush(
                subactivityId,
                subactivity.statusId.toLongOrNullSafe(),
                subactivity.status.takeIfNotBlank(),
                System.currentTimeMillis(),
            )
            // The push only updates existing rows. A count of 0 means no local row matched, and
            // nothing is inserted.
            if (updated == 0) return Result.Error("La subactividad $subactivityId no está en la base local")
            Result.Success(subactivityId)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    /**
     * Actualiza la aprobación (`aiApproved` + `comment`) de evidencias ya guardadas, buscándolas por
     * su id del servidor. Las evidencias sin id se ignoran.
     *
     * @return los ids para los que existió fila local a la cual actualizar.
     */
    suspend fun fromEvidenceApproval(
        evidences: List<EvidenceResponse>,
    ): Result<List<Long>> = mutex.withLock {
        try {
            val updated = evidences.mapNotNull { evidence ->
                val serverId = evidence.id ?: return@mapNotNull null
                val count = subactivityEvidenceApoloLocalRepository.updateApprovalByServerId(
                    serverId,
                    evidence.aiApproved,
                    evidence.comment,
                )
                if (count > 0) serverId else null
            }
            Result.Success(updated)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    /**
     * Persiste una página de subactividades de la actividad con su trazabilidad y sus evidencias del
     * servidor. Crea antes la fila base de la actividad si no está en local.
     *
     * Las respuestas sin id utilizable se descartan y quedan en el log; si ninguna queda, se
     * responde éxito con lista vacía. Si falla la escritura de la trazabilidad o de las evidencias,
     * las subactividades quedan guardadas igualmente y el fallo se registra en el log.
     *
     * @return ids de las subactividades escritas.
     */
    suspend fun fromSubactivitiesPage(
        activityId: Long,
        page: List<SubactivityApoloResponse>,
    ): Result<List<Long>> = mutex.withLock {
        try {
            Log.i(TAG, "fromSubactivitiesPage: actividad $activityId, ${page.size} respuestas")
            if (activityId <= 0) {
                return Result.Error("La página llegó sin identificador de actividad")
            }
            // The base activity row is created before filtering, so a page whose responses all
            // lack ids still leaves that row in place.
            asegurarActividad(activityId)

            val entries = page.mapNotNull { dto ->
                val entity = dto.toSubactivityApoloEntity(activityId)
                if (entity.id > 0) {
                    entity to dto
                } else {
                    Log.w(TAG, "subactividad descartada, vino sin id utilizable: $dto")
                    null
                }
            }
            val kept = entries.map { it.first }
            // A page with nothing writable is a Success with an empty list, not an error, so
            // callers cannot tell it apart from an empty page by the result type.
            if (kept.isEmpty()) {
                Log.w(TAG, "de $activityId no quedó ninguna subactividad escribible de ${page.size} respuestas")
                return Result.Success(emptyList())
            }

            val traceabilityEntities = entries.flatMap { (entity, dto) ->
                dto.traceability.orEmpty().map { it.toSubactivityTraceabilityApoloEntity(entity.id) }
            }
            val evidenceEntities = entries.flatMap { (entity, dto) ->
                dto.evidence.orEmpty().map { it.toSubactivityEvidenceApoloEntity(entity.id) }
            }

            subactivityApoloLocalRepository.upsertAll(kept)
            Log.i(TAG, "escritas ${kept.size} subactividades de la actividad $activityId")
            // Un fallo en la trazabilidad o en las evidencias no invalida las subactividades escritas.
            runCatching {
                if (traceabilityEntities.isNotEmpty()) {
                    subactivityTraceabilityApoloLocalRepository.upsertAll(traceabilityEntities)
                }
                val subactivityIds = kept.map { it.id }
                // This is called even when `evidenceEntities` is empty, unlike the traceability
                // upsert, so every id of the page gets its server evidences replaced.
                subactivityEvidenceApoloLocalRepository.replaceServerEvidences(
                    subactivityIds,
                    evidenceEntities,
                )
            }.exceptionOrNull()?.let { failure ->
                Log.w(TAG, "página de $activityId guardada sin trazabilidad ni evidencias: ${failure.message}")
            }
            Result.Success(kept.map { it.id })
        } catch (e: Exception) {
            Log.e(TAG, "falló la escritura de la página de subactividades de $activityId", e)
            Result.Error(e.message.toString())
        }
    }

    /** Número de subactividades guardadas en local para la actividad. */
    suspend fun subactivitiesCount(activityId: Long): Int =
        subactivityApoloLocalRepository.getSubactivitiesCount(activityId)

    /** Si la actividad ya vive en local; `false` para ids no válidos. */
    suspend fun activityExists(activityId: Long): Boolean =
        activityId > 0 && activityApoloLocalRepository.exists(activityId)

    /**
     * Crea la fila base de la actividad si no está en local, para poder colgarle subactividades. El
     * resultado se registra en el log.
     */
    private suspend fun asegurarActividad(activityId: Long) {
        // This is a no-op for ids <= 0 and for rows that already exist. The insert count only
        // feeds the log message.
        if (activityId <= 0 || activityApoloLocalRepository.exists(activityId)) return
        val inserted = activityApoloLocalRepository.insertPlaceholderIfMissing(activityId)
        Log.w(
            TAG,
            "la actividad $activityId no estaba en local: se creó su fila para poder colgar las " +
                "subactividades (insert ${if (inserted > 0) "aplicado" else "omitido, ya existía"})",
        )
    }

    /**
     * Borra las subactividades locales de la actividad que NO vinieron en [subactivityIds].
     *   - **Set VACÍO** → NO borra nada.
     *   - **Entrega parcial** (`ids.size < total`) → NO borra nada.
     *   - **Sin contador** (`total == null`) → borra las ausentes.
     */
    suspend fun pruneSubactivities(activityId: Long, subactivityIds: List<Long>, total: Int? = null): Result<Int> = mutex.withLock {
        try {
            // An empty id list never deletes, even when `total` is 0.
            if (subactivityIds.isEmpty()) return Result.Success(0)
            // A partial delivery deletes nothing: 20 ids against a `total` of 45 return 0. Once
            // the size reaches or exceeds `total`, the missing rows are deleted.
            if (total != null && subactivityIds.size < total) {
                return Result.Success(0)
            }
            val deleted = subactivityApoloLocalRepository.deleteByActivityNotInIds(activityId, subactivityIds)
            Result.Success(deleted)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    // endregion

    // region Solicitudes de apoyo (help requests)

    /**
     * Persiste una solicitud de apoyo.
     *
     * @param generatedActivityId id de la actividad generada, si se conoce; `null` si no.
     */
    suspend fun fromHelpRequest(
        request: ActivityHelpRequestApoloResponse,
        generatedActivityId: Long? = null,
    ): Result<Long> = mutex.withLock {
        try {
            val entity = request.toActivityHelpRequestApoloEntity(generatedActivityId)
            // The help request entity is rejected when its id is <= 0, so nothing is upserted
            // without an identifier.
            if (entity.id <= 0) return Result.Error("La solicitud de apoyo llegó sin identificador")
            activityHelpRequestApoloLocalRepository.upsert(entity)
            Result.Success(entity.id)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    // endregion

    // region Catálogo de tipos de actividad

    /**
     * Persiste el catálogo de tipos de actividad. Solo hace upserts; nunca purga los tipos que no
     * vinieron.
     */
    suspend fun fromActivityTypes(
        activityTypes: List<ActivityTypeCatalogApoloResponse>,
    ): Result<Int> = mutex.withLock {
        try {
            // Types with id <= 0 are dropped, and the returned count covers only the ones written.
            // Types that are absent stay in the table.
            val entities = activityTypes
                .map { it.toActivityTypeApoloEntity() }
                .filter { it.id > 0 }
            activityTypeApoloLocalRepository.upsertAll(entities)
            Result.Success(entities.size)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    // endregion

    // region Helpers privados

    /**
     * Trazabilidad de la actividad con su evidencia. Las trazabilidades sin id válido se descartan
     * junto con sus evidencias.
     */
    private suspend fun saveActivityTraceability(activityId: Long, detail: ActivityDetailApoloResponse) {
        // A traceability entry without a valid id is dropped together with all of its evidences,
        // so no evidence row points to an unsaved entry.
        val traceability = detail.traceability.orEmpty().mapNotNull { dto ->
            val entity = dto.toActivityTraceabilityApoloEntity(activityId)
            if (entity.id > 0) entity to dto else null
        }
        val traceabilityEntities = traceability.map { it.first }
        val evidenceEntities = traceability.flatMap { (entity, dto) ->
            dto.evidence.orEmpty().map { it.toActivityTraceabilityEvidenceApoloEntity(entity.id) }
        }
        // Empty lists skip the repository calls entirely.
        if (traceabilityEntities.isNotEmpty()) activityTraceabilityApoloLocalRepository.upsertAll(traceabilityEntities)
        if (evidenceEntities.isNotEmpty()) activityTraceabilityEvidenceApoloLocalRepository.upsertAll(evidenceEntities)
    }

    /**
     * Escribe las subactividades del detalle con su trazabilidad y sus evidencias.
     *
     * Con [resetSubactivities] exige que el detalle traiga su colección completa y con ids válidos,
     * y borra antes todas las subactividades de la actividad. Sin reset, solo poda las ausentes
     * cuando el detalle llega completo según `subactivitiesCount` y no se preserva la visita.
     */
    private suspend fun saveSubactivities(
        activityId: Long,
        detail: ActivityDetailApoloResponse,
        resetSubactivities: Boolean,
        preserveVisit: Boolean = false,
    ) {
        val subactivities = detail.subactivities.orEmpty().mapNotNull { dto ->
            val entity = dto.toSubactivityApoloEntity(activityId)
            if (entity.id > 0) entity to dto else null
        }
        val entities = subactivities.map { it.first }
        val trace = subactivities.flatMap { (entity, dto) ->
            dto.traceability.orEmpty().map { it.toSubactivityTraceabilityApoloEntity(entity.id) }
        }
        val ev = subactivities.flatMap { (entity, dto) ->
            dto.evidence.orEmpty().map { it.toSubactivityEvidenceApoloEntity(entity.id) }
        }

        if (resetSubactivities) {
            val declaredCount = detail.subactivitiesCount
            // This counts every response received, including the ones discarded in the mapping
            // above.
            val totalResponses = detail.subactivities.orEmpty().size
            // Sin colección solo se acepta el reset si el contador declara cero subactividades.
            if (detail.subactivities == null && (declaredCount == null || declaredCount != 0)) {
                throw IllegalArgumentException(
                    "El detalle no incluye su colección de subactividades",
                )
            }
            // `totalResponses` counts raw responses, including the ones dropped for id <= 0. If 5
            // arrive and 4 survive, this throws. Because it runs inside `withTransaction`, the
            // activity patch and traceability already written are rolled back too.
            if (entities.size != totalResponses) {
                throw IllegalArgumentException(
                    "El detalle contiene subactividades sin identificador válido",
                )
            }
        } else if (entities.isEmpty()) {
            val raw = detail.subactivities?.size
            Log.w(
                TAG,
                "el detalle de $activityId llegó sin subactividades escribibles " +
                    "(detail.subactivities=$raw, subactivitiesCount=${detail.subactivitiesCount})",
            )
            return
        }

        Log.i(
            TAG,
            "el detalle de $activityId trae ${entities.size} subactividades de " +
                "${detail.subactivities.orEmpty().size} respuestas " +
                "(subactivitiesCount=${detail.subactivitiesCount})",
        )

        // The parent row must exist before subactivities are written. This runs after the
        // validation checks, so a rejected reset creates nothing.
        asegurarActividad(activityId)

        // El detalle se considera completo cuando trae al menos tantas subactividades como declara.
        val total = detail.subactivitiesCount
        // Pruning needs a declared count and at least that many entities. With a count of 5, 5
        // entities prune and 4 do not. A null count never prunes here, unlike
        // `pruneSubactivities`, where a null `total` does prune.
        val isTotal = entities.isNotEmpty() && total != null && entities.size >= total

        // The reset delete runs in the same transaction as the writes below, so a later failure
        // leaves the previous subactivities in place.
        if (resetSubactivities) {
            subactivityApoloLocalRepository.deleteByActivityId(activityId)
        } else if (isTotal && preserveVisit == false) {
            subactivityApoloLocalRepository.deleteByActivityNotInIds(activityId, entities.map { it.id })
        }
        // `preserveVisit` also suppresses the prune above, so rows missing from the detail survive
        // a recovery merge.
        if (preserveVisit) {
            subactivityApoloLocalRepository.mergeForRecovery(entities)
        } else {
            subactivityApoloLocalRepository.upsertAll(entities)
        }
        Log.i(TAG, "escritas ${entities.size} subactividades desde el detalle de $activityId")
        if (trace.isNotEmpty()) {
            subactivityTraceabilityApoloLocalRepository.upsertAll(trace)
        }
        val subactivityIds = entities.map { it.id }
        // A normal detail replaces the server evidences of the written subactivities. A recovery
        // refreshes them while keeping the locally created ones.
        if (preserveVisit == false) {
            subactivityEvidenceApoloLocalRepository.replaceServerEvidences(subactivityIds, ev)
        } else {
            subactivityEvidenceApoloLocalRepository.refreshServerEvidencesPreservingLocal(subactivityIds, ev)
        }
    }

    // endregion
}
