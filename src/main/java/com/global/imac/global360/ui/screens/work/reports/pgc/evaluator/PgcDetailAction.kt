package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

/**
 * Navigation requests from the detail screen. Because the class is sealed, an exhaustive when must
 * handle every subtype, so adding one forces each handler to cover it.
 */
sealed class PgcDetailAction {
    /**
     * Navega al rechazo de la sub-actividad dada.
     */
    data class NavigateToDecline(val subActivityId: Long) : PgcDetailAction()

    /**
     * Navega a la reactivación de la actividad dada.
     */
    data class NavigateToReactivate(val activityId: Long) : PgcDetailAction()

    /**
     * Navega a la pantalla de reasignación para la actividad dada.
     *
     * @param activityId  ID de la actividad a reasignar.
     * @param id360       ID360 usado en la reasignación.
     */
    data class NavigateToReassign(val activityId: Long, val id360: String) : PgcDetailAction()
}
