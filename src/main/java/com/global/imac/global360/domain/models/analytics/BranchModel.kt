package com.global.imac.global360.domain.models.analytics

/**
 * timeStamp must be epoch milliseconds; a stamp of 1,000,000 stays online until 1,300,000.
 */
data class BranchModel(
    val branchId: Int,
    val name : String,
    val timeStamp : Long
)
{
    // Online when the last timestamp is less than 5 minutes old
    fun isOnlineBranch(): Boolean =
        (System.currentTimeMillis() < timeStamp + 300000L)
}

val branchModelTest = listOf<BranchModel>()
