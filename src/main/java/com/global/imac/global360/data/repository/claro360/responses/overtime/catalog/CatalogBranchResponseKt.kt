/*
 * Maps a branch response to its domain model: a missing id becomes -1, and a null branch becomes
 * the text "null".
 */
@file:JvmName("CatalogBranchResponseKt")

package com.global.imac.global360.data.repository.claro360.responses.overtime.catalog

import com.global.imac.global360.domain.models.overtime.CatalogBranchModel

fun CatalogBranchResponse.toDomain(): CatalogBranchModel = CatalogBranchModel(
    idBranch = id ?: -1,
    branchName = branch.toString()
)
