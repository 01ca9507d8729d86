package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityStatusEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityTypeEntity

@Dao
interface CatalogsPocDao {
    /**
     * Inserta o actualiza la lista de estados en la base de datos local.
     *
     * @param activityStatusEntity Lista de [ActivityStatusEntity] a persistir
     */
    @Upsert
    suspend fun insertActivitiesStatus(vararg activityStatusEntity: ActivityStatusEntity)

    /**
     * Elimina todos los registros de la tabla de estados.
     */
    @Query("DELETE FROM activities_status")
    suspend fun truncateTableActivitiesStatus(): Int

    /**
     * Obtiene todos los estados de la tabla de catálogo.
     * TODO: Dejar de usar suspend y utilizar Flow para que puedas escuchar los cambios.
     *
     * @return Lista de estados de catalogo de [ActivityStatusEntity]
     */
    @Query("SELECT * FROM activities_status")
    suspend fun getAllActivitiesStatus(): List<ActivityStatusEntity>

    /**
     * Inserts each type, or updates the existing row when its key already exists.
     */
    @Upsert
    suspend fun insertActivitiesType(vararg activityTypeEntity: ActivityTypeEntity)

    /**
     * Returns the number of rows removed, 0 when the table is already empty.
     */
    @Query("DELETE FROM activities_types")
    suspend fun truncateTableActivitiesType(): Int

    /**
     * There is no ORDER BY, so callers must not rely on the order of the returned types.
     */
    @Query("SELECT * FROM activities_types")
    suspend fun getAllActivitiesTypes(): List<ActivityTypeEntity>
}
