/*
 * Carries one overtime authorization record: employee, branch and creation fields, plus an
 * optional nested block of extra parameters. Two helpers build display strings from the stored
 * fields.
 */
package com.global.imac.global360.domain.models.overtime

data class OverTimeAuthorizationModel(
    val type: String,
    val authorization: String,
    val extraParamsModel: OvertimeAuthorizationExtraParamsModel?,
    val dateCreated: String,
    val id360: String,
    val name: String,
    val payrollId: String,
    val branch: String,
    val lastNamePaternal: String,
    val lastNameMaternal: String,
    val department: String,
    val timeCreated: String,
    val id: Int,
    val idType: Int
) {

    /**
     * Joins the three parts with single spaces; for example, "Ana", "Ruiz" and "Lopez" give "Ana
     * Ruiz Lopez".
     */
    fun displayName(): String = "$name $lastNamePaternal $lastNameMaternal"
    /**
     * Puts a space on each side of the separator; for example, "North", "|" and "Sales" give
     * "North | Sales".
     */
    fun displayBranchAndDepartment(separator: String): String = "$branch $separator $department"

    /**
     * Every field is nullable, so readers must handle any value being absent.
     */
    data class OvertimeAuthorizationExtraParamsModel(
        val date : String?,
        val hours : Int?,
        val id360: Long?,
        val endWeek : String?,
        val idSchedule: Int?,
        val idBranch: String?,
        val startWeek: String?,
        val hoursAllowBranch: Int?,
        val hoursBranch: Int?,
        val hoursUser: Int?,
        val hoursDoublesAllowed: Int?,
        val hoursTripleAllowed: Int?,
    )
}
