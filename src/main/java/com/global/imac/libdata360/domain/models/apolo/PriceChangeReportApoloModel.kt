/*
 * Holds one price-change report (registers plus branch, department and collaborator metrics) and
 * derives its overall total from the branch metrics.
 */
package com.global.imac.libdata360.domain.models.apolo

data class PriceChangeReportApoloModel(
    val registers: List<PriceChangeRegisterApoloModel>,
    val branches: List<PriceChangeBranchMetricApoloModel>,
    val departments: List<PriceChangeDepartmentMetricApoloModel>,
    val collaborators: List<PriceChangeCollaboratorMetricApoloModel>
) {
    /**
     * Adds each branch's values together with the metric's plus operator, starting from EMPTY, so
     * a report with no branches returns EMPTY; department and collaborator metrics are not
     * included.
     */
    fun getTotal(): PriceChangeMetricApoloModel =
        branches.map { it.values }.fold(PriceChangeMetricApoloModel.EMPTY) { acc, metric -> acc + metric }
}
