/*
 * Converts a reason response to CatalogReasonModel: a null id becomes -1, and a null reason
 * becomes "null".
 */
@file:JvmName("CatalogReasonResponseKt")

package com.global.imac.global360.data.repository.claro360.responses.overtime.catalog

import com.global.imac.global360.domain.models.overtime.CatalogReasonModel

fun CatalogReasonResponse.toDomain(): CatalogReasonModel = CatalogReasonModel(
    id = id ?: -1,
    reason = reason.toString()
)
