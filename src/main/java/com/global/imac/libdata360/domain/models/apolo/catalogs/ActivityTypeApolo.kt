package com.global.imac.libdata360.domain.models.apolo.catalogs

/**
 * Identifies the kind of work that is being performed within a delegated activity.
 */
sealed class ActivityTypeApolo(open val id: Long, open val typeName: String) {

    /** Types that need special completion handling. */
    val hasSpecialCompletion: Boolean
        get() = this is ActivityHelpRequest || this is PriceChangeAssignment || this is PromotionAssignment

    /** Impresión cambio de precio (Price change printing) */
    data object PriceChangePrinting :  ActivityTypeApolo(id = 1L, typeName = "Impresión cambio de precio")

    /** Solicitud de apoyo en actividad (Activity help request) */
    data object ActivityHelpRequest : ActivityTypeApolo(id = 3L, typeName = "Solicitud de apoyo en actividad")

    /** Asignación cambio de precio (Price change assignment) */
    data object PriceChangeAssignment : ActivityTypeApolo(id = 4L, typeName = "Asignación cambio de precio")

    /** Asignación promociones (Promotion assignment) */
    data object PromotionAssignment : ActivityTypeApolo(id = 12L, typeName = "Asignación promociones")

    /** Catch-all for any type ID not modeled in the app. */
    data class Unknown(
        override val id: Long,
        override val typeName: String = "",
    ) : ActivityTypeApolo(id = id, typeName = typeName)

    companion object {
        /**
         * getById resolves only these entries. A new type object left out of this list resolves to
         * Unknown even when its ID matches.
         */
        val known: List<ActivityTypeApolo> = listOf(
            PriceChangePrinting,
            ActivityHelpRequest,
            PriceChangeAssignment,
            PromotionAssignment,
        )

        /**
         * An unmatched ID keeps the server values, so getById(7, "Foo") gives Unknown(7, "Foo").
         * Unknown is a data class, so equal IDs and names compare equal.
         */
        fun getById(id: Long, typeName: String = ""): ActivityTypeApolo =
            known.firstOrNull { it.id == id } ?: Unknown(id = id, typeName = typeName)
    }
}
