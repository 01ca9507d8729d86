/*
 * Pairs each known Apolo role with its string role ID and keeps two fixed role lists, each listed
 * in declaration order.
 */
package com.global.imac.libdata360.domain.models.apolo.catalogs

/**
 * Catálogo de roles conocidos de Apolo.
 */
enum class ApoloRoleCatalog(
    val roleId: String
) {
    CashRegisterRequester(roleId = "115"),
    CashRegisterManager(roleId = "116"),
    Substitutes(roleId = "118"),
    ActivitiesPanel(roleId = "119"),
    ActivitiesAssignable(roleId = "122"),
    ActivitiesSubordinates(roleId = "123"),
    PriceChangeMetrics(roleId = "124"),
    Chedraui(roleId = "340");

    companion object {
        /**
         * Holds every entry except Chedraui, seven of the eight.
         */
        val tabBarAllowed = listOf(
            CashRegisterRequester,
            CashRegisterManager,
            Substitutes,
            ActivitiesPanel,
            ActivitiesAssignable,
            ActivitiesSubordinates,
            PriceChangeMetrics,
        )

        /**
         * A subset of tabBarAllowed, since all three entries appear there too.
         */
        val activitiesSummary = listOf(
            ActivitiesPanel,
            ActivitiesSubordinates,
            PriceChangeMetrics,
        )
    }
}
