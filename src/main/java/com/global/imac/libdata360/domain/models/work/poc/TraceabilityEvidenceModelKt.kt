/*
 * Converts a Room traceability evidence entity into TraceabilityEvidenceModel.
 */
@file:JvmName("TraceabilityEvidenceModelKt")

package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity

/**
 * localId goes through orZero before it fills the model's non-null Long. traceabilityId, url and
 * comment copy across unchanged, in constructor order.
 */
fun ActivityTraceabilityEvidenceEntity.toTraceabilityEvidenceModel() = TraceabilityEvidenceModel(this.localId.orZero(), this.traceabilityId, this.url, this.comment)
