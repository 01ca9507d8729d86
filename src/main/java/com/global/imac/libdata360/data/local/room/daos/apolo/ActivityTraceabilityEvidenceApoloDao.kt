/*
 * Declares the evidence operations: a bulk upsert, a lookup of all evidence for one traceability
 * id, and a bulk delete across several traceability ids that returns the number of removed rows.
 */
package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityEvidenceApoloEntity

@Dao
interface ActivityTraceabilityEvidenceApoloDao {

    @Upsert
    suspend fun upsertAll(evidences: List<ActivityTraceabilityEvidenceApoloEntity>)

    @Query("SELECT * FROM apolo_activity_traceability_evidence WHERE traceability_id = :traceabilityId")
    suspend fun getByTraceabilityId(traceabilityId: Long): List<ActivityTraceabilityEvidenceApoloEntity>

    @Query("DELETE FROM apolo_activity_traceability_evidence WHERE traceability_id IN (:traceabilityIds)")
    suspend fun deleteByTraceabilityIds(traceabilityIds: List<Long>): Int
}
