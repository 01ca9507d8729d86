/*
 * Holds one branch entry, pairing a numeric id with its name.
 */
package com.global.imac.global360.domain.models.overtime

data class CatalogBranchModel(
    val idBranch: Int,
    val branchName: String
)
