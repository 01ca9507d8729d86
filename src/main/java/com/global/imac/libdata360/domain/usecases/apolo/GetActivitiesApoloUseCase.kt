package com.global.imac.libdata360.domain.usecases.apolo

import com.global.imac.libdata360.core.extensions.toDayRangeMillis
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityWithDetailApoloRelation
import com.global.imac.libdata360.data.local.room.repositories.apolo.ActivityApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.ActivityTypeApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.SubactivityApoloLocalRepository
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.ActivityTypeApoloModel
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog
import com.global.imac.libdata360.domain.models.apolo.toActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.toActivityTypeApoloModel
import com.global.imac.libdata360.domain.models.apolo.toSubactivityApoloModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.util.Date

/**
 * Casos de uso para consultar las actividades del usuario autenticado desde Room.
 *
 * Los métodos reactivos ([observeMyActivities], [observeByStatus], etc.) devuelven [Flow] que
 * emiten cada vez que los datos en BD cambian. Los métodos suspendidos ([getById], etc.) devuelven
 * una actividad o sub-actividad puntual, o null.
 *
 * Las actividades tienen sub-actividades con sus evidencias.
 * Al observar actividades, [ActivityWithDetailApoloRelation] las trae ya agrupadas en cascada.
 */
@Suppress("MemberVisibilityCanBePrivate", "MemberVisibilityCanBePrivate")
class GetActivitiesApoloUseCase(

    private val activityApoloLocalRepository: ActivityApoloLocalRepository,
    private val activityTypeApoloLocalRepository: ActivityTypeApoloLocalRepository,
    private val subactivityApoloLocalRepository: SubactivityApoloLocalRepository,

    ) {

    // ══════════════════════════════════════════════════════════════════════
    //  OBSERVAR ACTIVIDADES — Flows reactivos desde Room
    // ══════════════════════════════════════════════════════════════════════

    /** Todas las actividades del usuario autenticado. Se emite cada vez que hay cambios en BD. */
    fun observeMyActivities(): Flow<List<ActivityApoloModel>> = flow {
        // The id is read inside the flow builder, so it is fetched each time the Flow is
        // collected, not when it is built. A collection that is already running keeps the id it
        // read at its start.
        val id360 = Datastore360.getId360().toLongOrZero()
        // emitAll forwards every list that the Room query emits, so this Flow stays reactive after
        // the one-time id read.
        emitAll(toModels(activityApoloLocalRepository.observeByUser(id360)))
    }

    /**
     * Todas las actividades de la BD sin filtrar por usuario.
     */
    fun observeAll(): Flow<List<ActivityApoloModel>> =
        toModels(activityApoloLocalRepository.observeAll())

    /**
     * Actividades de todos los subordinados del supervisor autenticado, sin filtro por usuario.
     */
    fun observeSubordinatesActivities(): Flow<List<ActivityApoloModel>> =
        toModels(activityApoloLocalRepository.observeSubordinates())

    /**
     * Actividades del subordinado con [id360] específico.
     */
    fun observeSubordinateActivities(id360: Long): Flow<List<ActivityApoloModel>> =
        toModels(activityApoloLocalRepository.observeSubordinateByUser(id360))

    /**
     * Agrupación de actividades por subordinado, ordenada por nombre completo.
     */
    fun observeSubordinatesGroupedByUser(): Flow<List<ActivitiesBySubordinateApoloModel>> =
        observeSubordinatesActivities()
            .map { activities ->
                activities
                    .groupBy { it.id360 }
                    .map { (id360, list) ->
                        ActivitiesBySubordinateApoloModel(
                            id360,
                            list.first().userFullName,
                            list
                        )
                    }
                    .sortedBy { it.fullName }
            }
            .distinctUntilChanged()

    /** Actividades del usuario filtradas por una o varias categorías. */
    fun observeByActivityTypes(activityTypeIds: List<Long>): Flow<List<ActivityApoloModel>> =
        flow {
            // The id is read at collection time for the same reason as in observeMyActivities.
            val id360 = Datastore360.getId360().toLongOrZero()
            // The type ids go to the query unchanged. What an empty list returns depends on the
            // repository query.
            emitAll(
                toModels(
                    activityApoloLocalRepository.observeByActivityTypes(
                        id360,
                        activityTypeIds,
                    ),
                ),
            )
        }

    /** Actividades del usuario filtradas por estado. */
    fun observeByStatus(statuses: List<ActivityStatusApoloCatalog>): Flow<List<ActivityApoloModel>> = flow {
        // The id is read per collection, so a different authenticated user is seen on the next
        // collect.
        val id360      = Datastore360.getId360().toLongOrZero()
        // Only the catalog ids reach the query. Duplicate statuses give duplicate ids.
        val statusIds = statuses.map { it.id }
        // An empty statuses list passes an empty id list through unchanged.
        emitAll(toModels(activityApoloLocalRepository.observeByStatus(id360, statusIds)))
    }

    /** Actividades del usuario en el rango del día indicado. */
    fun observeByDate(date: Date): Flow<List<ActivityApoloModel>> {
        // The date is expanded to its own day: first is taken as the start bound and second as the
        // end bound.
        val (start, end) = date.toDayRangeMillis()
        // This calls the private millis overload, which filters by the authenticated user.
        return observeByDateRange(start, end)
    }

    /** Actividades del usuario entre el inicio del primer día y el fin del último día. */
    fun observeByDateRange(dateStart: Date, dateEnd: Date): Flow<List<ActivityApoloModel>> =
        observeByDateRange(
            dateStart.toDayRangeMillis().first,
            dateEnd.toDayRangeMillis().second
        )

    /**
     * Actividades de los subordinados filtradas por rango de fechas.
     */
    fun observeSubordinatesByDateRange(dateStart: Date, dateEnd: Date): Flow<List<ActivityApoloModel>> {
        // The start bound comes from the first date's day and the end bound from the last date's
        // day, so both boundary days are fully covered.
        val startMillis = dateStart.toDayRangeMillis().first
        // If dateStart falls after dateEnd, the bounds are passed inverted and are not swapped.
        val endMillis = dateEnd.toDayRangeMillis().second
        // No flow builder is needed here because the subordinate query does not read the user id
        // from Datastore360.
        return toModels(activityApoloLocalRepository.observeSubordinatesByDateRange(startMillis, endMillis))
    }

    /**
     * This overload takes bounds already converted to millis, so the Date overloads must do the
     * day expansion before calling it.
     */
    private fun observeByDateRange(startMillis: Long, endMillis: Long): Flow<List<ActivityApoloModel>> =
        flow {
            // The id is read inside the builder, so it is resolved on each collection.
            val id360 = Datastore360.getId360().toLongOrZero()
            // The millis bounds are passed exactly as received from the public overloads.
            emitAll(toModels(activityApoloLocalRepository.observeByDateRange(id360, startMillis, endMillis)))
        }

    /**
     * Una sola actividad por ID con sus hijas y evidencias.
     * Emite null si la actividad no existe.
     */
    fun observeById(activityId: Long): Flow<ActivityApoloModel?> =
        activityApoloLocalRepository.observeById(activityId)
            .map { it?.toActivityApoloModel() }
            .distinctUntilChanged()


    // ══════════════════════════════════════════════════════════════════════
    //  AGRUPACIÓN
    // ══════════════════════════════════════════════════════════════════════

    /** Actividades del usuario agrupadas por tipo, ordenadas por prioridad y tipo. */
    fun observeGroupedByType(): Flow<List<ActivitiesByTypeApoloModel>> =
        observeMyActivities()
            .map { activities ->
                activities
                    .groupBy { it.activityTypeId }
                    .map { (typeId, list) ->
                        // Tomar campos de display del primer elemento del grupo.
                        val first = list.first()
                        // groupBy never produces an empty group, so first() cannot throw. If items
                        // sharing a type carry different priorities, the first item's priority is
                        // the one used for sorting.
                        ActivitiesByTypeApoloModel(
                            typeId,
                            first.activityType,
                            first.priority,
                            list
                        )
                    }
                    .sortedWith(
                        compareBy(
                            { it.priority },
                            { it.activityType }
                        )
                    )
            }
            .distinctUntilChanged()


    // ══════════════════════════════════════════════════════════════════════
    //  OBTENER POR ID — funciones únicas (suspend)
    // ══════════════════════════════════════════════════════════════════════

    /**
     * Obtiene una actividad puntual con sus hijas y evidencias desde Room.
     * Devuelve null si no existe ninguna coincidencia.
     */
    suspend fun getById(activityId: Long): ActivityApoloModel? =
        activityApoloLocalRepository.getWithDetailById(activityId)?.toActivityApoloModel()

    /**
     * Obtiene una sub-actividad específica con sus evidencias desde Room.
     * Devuelve null si no existe.
     */
    suspend fun getSubactivityById(subactivityId: Long): SubactivityApoloModel? =
        subactivityApoloLocalRepository.getWithEvidencesById(subactivityId)?.toSubactivityApoloModel()


    // ══════════════════════════════════════════════════════════════════════
    //  OBSERVAR DETALLE
    // ══════════════════════════════════════════════════════════════════════

    /**
     * Emite la lista de sub-actividades de una actividad cada vez que cambian en Room.
     */
    fun observeSubactivitiesByActivityId(activityId: Long): Flow<List<SubactivityApoloModel>> =
        subactivityApoloLocalRepository
            .observeByActivityId(activityId)
            .map { relations -> relations.map { it.toSubactivityApoloModel() } }
            .distinctUntilChanged()

    /**
     * Paginación de sub-actividades para listas largas.
     */
    fun observeSubactivitiesByActivityId(
        activityId: Long,
        limit: Int,
        offset: Int = 0,
    ): Flow<List<SubactivityApoloModel>> =
        subactivityApoloLocalRepository
            .observeByActivityIdPaged(activityId, limit, offset.coerceAtLeast(0))
            .map { relations -> relations.map { it.toSubactivityApoloModel() } }
            .distinctUntilChanged()

    /**
     * Conteo reactivo de sub-actividades sin cargar toda la lista.
     */
    fun observeSubactivitiesCount(activityId: Long): Flow<Int> =
        subactivityApoloLocalRepository
            .observeCountByActivityId(activityId)
            .distinctUntilChanged()

    /**
     * Emite la sub-actividad seleccionada y sus evidencias relacionadas.
     * Emite null si ya no existe en Room.
     */
    fun observeSubactivityById(subactivityId: Long): Flow<SubactivityApoloModel?> =
        subactivityApoloLocalRepository
            .observeById(subactivityId)
            .map { relation -> relation?.toSubactivityApoloModel() }
            .distinctUntilChanged()

    /**
     * Listado de categorías activas.
     */
    fun observeActivityTypes(): Flow<List<ActivityTypeApoloModel>> =
        activityTypeApoloLocalRepository
            .observeActives()
            .map { entities -> entities.map { it.toActivityTypeApoloModel() } }
            .distinctUntilChanged()


    // ══════════════════════════════════════════════════════════════════════
    //  HELPERS INTERNOS
    // ══════════════════════════════════════════════════════════════════════
    private fun toModels(
        relations: Flow<List<ActivityWithDetailApoloRelation>>,
    ): Flow<List<ActivityApoloModel>> =
        relations
            .map { relationList -> relationList.map { it.toActivityApoloModel() } }
            .distinctUntilChanged()
}
