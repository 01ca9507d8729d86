package com.global.imac.libdata360.domain.usecases.apolo

import android.util.Log
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.ActivitiesApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activitieshelp.ActivityHelpRequestApoloResponse
import com.global.imac.libdata360.data.socket.responses.apolo.ActivitySummaryApoloPushResponse
import com.global.imac.libdata360.data.socket.responses.apolo.ApoloPushType
import com.global.imac.libdata360.data.socket.responses.apolo.SubactivitySummaryApoloPushResponse
import com.global.imac.libdata360.domain.models.apolo.ApoloSyncConfig
import com.global.imac.libdata360.domain.models.common.Result
import java.util.concurrent.CancellationException

class SyncActivitiesApoloUseCase(
    private val activitiesApoloRepository: ActivitiesApoloRepository,
    private val saveActivityApoloUseCase: SaveActivityApoloUseCase
) {
    // Primera petición: el colaborador jala su resumen de actividades y lo guarda local
    suspend fun summary(id360: String? = null, date: String? = null): Result<Int> {
        return try {
            // Without an explicit id, the stored id of the current user is used.
            val employeeId = id360 ?: Datastore360.getId360()
            val response = activitiesApoloRepository.getActivities(employeeId, date)
            saveActivityApoloUseCase.fromSummary(
                id360 = employeeId.toLongOrZero(),
                groups = response.data.orEmpty(),
                pruneDate = date
            )
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of turning into a
            // Result.Error.
            throw e
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    // El resumen del equipo: guarda las actividades de los subordinados
    suspend fun subordinatesSummary(id360: String? = null): Result<Int> {
        return try {
            val employeeId = id360 ?: Datastore360.getId360()
            val response = activitiesApoloRepository.getSubordinatesActivities(employeeId)
            saveActivityApoloUseCase.fromSubordinatesSummary(response.data.orEmpty())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    // Segunda petición: detalle de una actividad
    suspend fun detail(activityId: Long): Result<Long> {
        // Uses resetSubactivities=false, unlike detailPage's default, and returns the activity id
        // instead of the subactivity ids.
        return when (val result = detailPage(activityId = activityId, resetSubactivities = false)) {
            is Result.Error -> Result.Error(result.message)
            is Result.Success -> Result.Success(activityId)
        }
    }

    // Re-lee el detalle de subactividades específicas y guarda solo sus datos recuperados.
    suspend fun recoverDetail(
        activityId: Long,
        subactivityIds: List<Long>
    ): Result<Long> {
        return try {
            // Non-positive and repeated ids are dropped before the request. The same list filters
            // the response.
            val requestedIds = subactivityIds.filter { it > 0 }.distinct()
            val response = activitiesApoloRepository.getActivityDetail(activityId, requestedIds)
            val detail = response.data ?: return Result.Error(
                "El detalle de recuperación llegó vacío"
            )
            // A detail without an id is accepted. One with another activity's id throws, and the
            // catch below turns that into a Result.Error.
            if (detail.id != null && detail.id != activityId) {
                throw IllegalArgumentException("El detalle pertenece a otra actividad")
            }
            // Keeps only the requested subactivities, and preserveVisit=true is
            // passed for the rest.
            val filteredDetail = detail.copy(
                subactivities = detail.subactivities?.filter { requestedIds.contains(it.id) }
            )
            saveActivityApoloUseCase.fromDetail(
                detail = filteredDetail,
                activityId = activityId,
                resetSubactivities = false,
                preserveVisit = true
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(e.message ?: "Error al recuperar el detalle")
        }
    }

    // Variante de detail que además devuelve los ids de las subactividades recibidas.
    suspend fun detailPage(
        activityId: Long,
        resetSubactivities: Boolean = true
    ): Result<List<Long>> {
        return try {
            Log.i(TAG, "detail: pidiendo el detalle de $activityId")
            val response = activitiesApoloRepository.getActivityDetail(activityId)
            val detail = response.data ?: run {
                Log.e(TAG, "detail: $activityId llegó sin cuerpo")
                return Result.Error("El detalle de la actividad llegó vacío")
            }
            // Total declarado de subactividades y cuántas trae esta respuesta
            Log.i(
                TAG,
                "detail: $activityId recibió subactivitiesCount=${detail.subactivitiesCount}, " +
                    "subactivities=${detail.subactivities?.size ?: "null"}"
            )
            when (
                val saved = saveActivityApoloUseCase.fromDetail(
                    detail = detail,
                    activityId = activityId,
                    resetSubactivities = resetSubactivities
                )
            ) {
                is Result.Error -> {
                    Log.e(TAG, "detail: no se pudo guardar el detalle de $activityId: ${saved.message}")
                    Result.Error(saved.message)
                }
                is Result.Success -> Result.Success(
                    detail.subactivities.orEmpty()
                        .mapNotNull { subactivity -> subactivity.id }
                        .filter { it > 0 }
                        .distinct()
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "detail: falló la petición del detalle de $activityId", e)
            Result.Error(e.message.toString())
        }
    }

    // Siguiente página de subactividades de una actividad, con cursor después de la última
    // recibida. Si la página viene con menos de `limit`, aquí se acabaron las subactividades
    // (nextAfterId = null).
    suspend fun subactivitiesPage(
        activityId: Long,
        afterId: Long? = null,
        limit: Int = 30
    ): Result<Long?> {
        return when (val result = subactivitiesPageIds(activityId, afterId, limit)) {
            is Result.Error -> Result.Error(result.message)
            is Result.Success -> Result.Success(
                if (result.data.size < limit) null else result.data.lastOrNull()
            )
        }
    }

    // Variante que además devuelve los ids guardados. Una lista vacía con éxito significa
    // que la página llegó vacía.
    suspend fun subactivitiesPageIds(
        activityId: Long,
        afterId: Long? = null,
        limit: Int = 30
    ): Result<List<Long>> {
        return try {
            val response = activitiesApoloRepository.getSubactivitiesByActivity(
                activityId = activityId,
                limit = limit,
                afterId = afterId
            )
            val subactivities = response.data.orEmpty()
            // An empty page returns at once, without calling the save.
            if (subactivities.isEmpty()) return Result.Success(emptyList())
            when (val saved = saveActivityApoloUseCase.fromSubactivitiesPage(
                activityId = activityId,
                page = subactivities
            )) {
                is Result.Error -> Result.Error(saved.message)
                is Result.Success -> Result.Success(saved.data.distinct())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    // Recorre todas las subactividades con cursor, página por página. Termina con una página
    // vacía o no guardada, al alcanzar el total declarado (o con una página incompleta si no
    // lo hay), si el cursor se repite, si falla la petición o al llegar a maxPages.
    suspend fun allSubactivities(
        activityId: Long,
        limit: Int = 30,
        maxPages: Int = 100
    ): Result<Int> {
        // Read from local storage once, before the walk. A null or non-positive total falls back
        // to the full-page rule.
        val declaredTotal = saveActivityApoloUseCase.subactivitiesCount(activityId)
        Log.i(
            TAG,
            "allSubactivities: $activityId, subactivitiesCount en local=$declaredTotal"
        )
        val seenIds = mutableListOf<Long>()
        var afterId: Long? = null
        var pagesRead = 0
        // maxPages acota el recorrido
        while (pagesRead < maxPages) {
            val response = try {
                activitiesApoloRepository.getSubactivitiesByActivity(
                    activityId = activityId,
                    limit = limit,
                    afterId = afterId
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w(
                    TAG,
                    "allSubactivities: recorrido de $activityId cortado en la página $pagesRead",
                    e
                )
                break
            }
            val subactivities = response.data.orEmpty()
            Log.i(
                TAG,
                "allSubactivities: $activityId página $pagesRead afterId=$afterId, " +
                    "${subactivities.size} subactividades"
            )
            if (subactivities.isEmpty()) break

            when (val saved = saveActivityApoloUseCase.fromSubactivitiesPage(
                activityId = activityId,
                page = subactivities
            )) {
                is Result.Error -> {
                    Log.w(
                        TAG,
                        "allSubactivities: la página de $activityId no se guardó: ${saved.message}"
                    )
                    break
                }
                is Result.Success -> seenIds += saved.data
            }

            // Con total declarado en local se sigue hasta alcanzarlo; sin él, mientras las
            // páginas lleguen llenas.
            val hasMore = if (declaredTotal != null && declaredTotal > 0) {
                seenIds.size < declaredTotal
            } else {
                subactivities.size >= limit
            }
            // The cursor is the last id the save returned, not the last id in the response.
            val nextAfterId = seenIds.lastOrNull()
            // Stops when the next cursor equals the one just sent, so a server that returns the
            // same last id again cannot loop forever on one page.
            if (!hasMore || nextAfterId == null || nextAfterId == afterId) break
            afterId = nextAfterId
            // Counted only when another page follows, so at most maxPages requests are made.
            pagesRead++
        }
        // Poda lo guardado de esta actividad que no se leyó en este recorrido
        val pruned = saveActivityApoloUseCase.pruneSubactivities(
            activityId = activityId,
            subactivityIds = seenIds,
            total = declaredTotal
        )
        Log.i(
            TAG,
            "allSubactivities: $activityId terminó con ${seenIds.size} guardadas " +
                "(declaradas=$declaredTotal), poda=$pruned"
        )
        // Always Success, even when the first request fails; the value is the number of ids saved,
        // which is 0 in that case.
        return Result.Success(seenIds.size)
    }

    // Descarga el detalle de varias actividades y cuenta los que se guardaron
    suspend fun details(activityIds: List<Long>): Result<Int> {
        // Failed details are skipped and only successes are counted. Duplicates and non-positive
        // ids are never requested.
        val updated = activityIds.distinct().filter { it > 0 }.count { activityId ->
            detail(activityId) is Result.Success
        }
        return Result.Success(updated)
    }

    // Actualización después del control de actividades: relee cada detalle. Si alguno no
    // puede descargarse, se pide el resumen como respaldo y se devuelve su resultado.
    suspend fun refreshAfterControl(activityIds: List<Long>): Result<Int> {
        var refreshed = 0
        var hasDetailError = false
        activityIds.distinct().filter { it > 0 }.forEach { activityId ->
            when (val result = detail(activityId)) {
                is Result.Success -> refreshed++
                is Result.Error -> {
                    hasDetailError = true
                    Log.w(TAG, "detalle de $activityId no releído tras el control: ${result.message}")
                }
            }
        }
        // Once any detail fails, the summary's result is returned in place of the refreshed count.
        if (!hasDetailError) return Result.Success(refreshed)
        val fallback = summary()
        if (fallback is Result.Error) {
            Log.w(TAG, "el resumen de respaldo también falló: ${fallback.message}")
        }
        return fallback
    }

    /**
     * Single-activity form; it applies the same rules as the list version.
     */
    suspend fun refreshAfterControl(activityId: Long): Result<Int> {
        return refreshAfterControl(listOf(activityId))
    }

    // Tras el control de una subactividad: primero el detalle de la actividad. Si este falla,
    // se recorren todas sus subactividades y al final se pide el resumen.
    suspend fun refreshAfterSubactivityControl(activityId: Long): Result<Int> {
        val detailResult = detail(activityId)
        // Returns 1 on success, not a count of saved items.
        if (detailResult is Result.Success) return Result.Success(1)
        val detailError = (detailResult as? Result.Error)?.message.orEmpty()
        Log.w(TAG, "detalle de $activityId no releído tras el control: $detailError")
        val childFallback = allSubactivities(activityId)
        if (childFallback is Result.Error) {
            Log.w(TAG, "subactividades de $activityId no releídas: ${childFallback.message}")
        }
        // The summary's result is returned whatever the subactivity walk gave.
        return summary()
    }

    // Un push de actividad guarda su resumen y después descarga el detalle; uno de
    // subactividad guarda su estado y, si no se pudo guardar, descarga el detalle de la actividad.
    suspend fun fromPush(data: Map<String, String>): Result<Long>? {
        // null means the push was not handled, either because push sync is off or because the type
        // is unknown.
        if (!ApoloSyncConfig.pushSyncEnabled) return null
        return when (ApoloPushType.of(data)) {
            ApoloPushType.NewActivity,
            ApoloPushType.ActivityStateChanged -> savePush(data)?.also { result ->
                if (result is Result.Success) detail(result.data)
            }

            ApoloPushType.SubactivityStateChanged -> {
                val push = SubactivitySummaryApoloPushResponse.from(data)
                when (val saved = saveActivityApoloUseCase.fromSubactivityPush(push)) {
                    is Result.Success -> saved
                    is Result.Error -> {
                        // The detail is only fetched when activityId parses to a positive number.
                        // The save error is returned even when that detail succeeds.
                        push.activityId?.toLongOrNull()
                            ?.takeIf { it > 0 }
                            ?.let { detail(it) }
                        saved
                    }
                }
            }

            null -> null
        }
    }

    // Atajo opcional: un push de actividad guarda su resumen de inmediato
    suspend fun savePush(data: Map<String, String>): Result<Long>? {
        if (!ApoloSyncConfig.pushSyncEnabled) return null
        // Only activity pushes are saved here. Subactivity pushes return null.
        if (ApoloPushType.of(data) !in setOf(
                ApoloPushType.NewActivity,
                ApoloPushType.ActivityStateChanged
            )
        ) return null
        return saveActivityApoloUseCase.fromPush(ActivitySummaryApoloPushResponse.from(data))
    }

    // Solicitud de ayuda: se guarda directo en local
    suspend fun saveHelpRequest(
        request: ActivityHelpRequestApoloResponse,
        generatedActivityId: Long? = null
    ): Result<Long> {
        return saveActivityApoloUseCase.fromHelpRequest(
            request = request,
            generatedActivityId = generatedActivityId
        )
    }

    // Catálogo de tipos de actividad; se guarda en local
    suspend fun activityTypes(): Result<Int> {
        return try {
            saveActivityApoloUseCase.fromActivityTypes(
                activitiesApoloRepository.getActivityTypes()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    private companion object {
        const val TAG = "SyncActivitiesApolo"
    }
}
