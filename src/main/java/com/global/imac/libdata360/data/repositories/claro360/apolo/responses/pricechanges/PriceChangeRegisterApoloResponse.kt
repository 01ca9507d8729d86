/*
 * Holds one price change register record as read from JSON, with Gson's SerializedName annotations
 * mapping each JSON key to a Kotlin property. The record carries the branch, department, date and
 * activity ids, then three parallel person blocks (base, placement, validation) with id360, names
 * and payroll number, then four price change counts.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson can use it, and
 * any key absent from the JSON stays null. Several JSON keys put the role as a suffix, while the
 * properties put it first: "id360Placement" becomes placementId360. Renaming a property is
 * therefore local, but editing an annotation string changes which JSON key is read. The date stays
 * an unparsed String, and nothing here ties the four counts to one another.
 */
data class PriceChangeRegisterApoloResponse(

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("branchId")
    val branchId: String? = null,

    @SerializedName("branch")
    val branch: String? = null,

    @SerializedName("departmentId")
    val departmentId: Long? = null,

    @SerializedName("department")
    val department: String? = null,

    @SerializedName("date")
    val date: String? = null,

    @SerializedName("activityId")
    val activityId: Long? = null,

    @SerializedName("activityIdAssignment")
    val assignmentActivityId: Long? = null,

    @SerializedName("activityIdPlacement")
    val placementActivityId: Long? = null,

    @SerializedName("activityIdValidation")
    val validationActivityId: Long? = null,

    @SerializedName("id360")
    val id360: Long? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("paternalLastName")
    val paternalLastName: String? = null,

    @SerializedName("maternalLastName")
    val maternalLastName: String? = null,

    @SerializedName("payrollNumber")
    val payrollNumber: Long? = null,

    @SerializedName("id360Placement")
    val placementId360: Long? = null,

    @SerializedName("namePlacement")
    val placementName: String? = null,

    @SerializedName("paternalLastNamePlacement")
    val placementPaternalLastName: String? = null,

    @SerializedName("maternalLastNamePlacement")
    val placementMaternalLastName: String? = null,

    @SerializedName("payrollNumberPlacement")
    val placementPayrollNumber: Long? = null,

    @SerializedName("id360Validation")
    val validationId360: Long? = null,

    @SerializedName("nameValidation")
    val validationName: String? = null,

    @SerializedName("paternalLastNameValidation")
    val validationPaternalLastName: String? = null,

    @SerializedName("maternalLastNameValidation")
    val validationMaternalLastName: String? = null,

    @SerializedName("payrollNumberValidation")
    val validationPayrollNumber: Long? = null,

    @SerializedName("countPriceChanges")
    val countPriceChanges: Int? = null,

    @SerializedName("countPriceChangesWithValidations")
    val countPriceChangesWithValidations: Int? = null,

    @SerializedName("correctlyValidatedPriceChanges")
    val correctlyValidatedPriceChanges: Int? = null,

    @SerializedName("incorrectlyValidatedPriceChanges")
    val incorrectlyValidatedPriceChanges: Int? = null
)
