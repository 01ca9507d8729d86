/*
 * Packs every value a sub-activity card body needs and, when invoked inside a ColumnScope, passes
 * them with that scope to SubActivityItemContent.
 */
package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.global.imac.global360.ui.theme.CustomColors
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog

// Carries the captured state of a sub-activity card's column content.
class SubActivitiesCardItemLambda(val model: SubactivityApoloModel, val viewState: Boolean, val viewState1: Boolean, val evidenceApoloCatalog: Boolean, val testCase: Boolean, val evidence: Boolean, val periodicity: Boolean, val onClick: () -> Unit, val catalog: ActivityStatusApoloCatalog, val onChange: (String) -> Unit, val isCover: Boolean, val isCover1: Int, val customColors: CustomColors, val function1: ((Any?, Any?) -> Unit)?, val function2: ((Any?) -> Unit)?) {
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        // Arguments are positional, in constructor order; with six consecutive Boolean values,
        // swapping two here or in SubActivityItemContent would still compile but mix up the flags.
        SubActivityItemContent(model, viewState, viewState1, evidenceApoloCatalog, testCase, evidence, periodicity, onClick, catalog, onChange, isCover, isCover1, customColors, function1, function2, scope)
    }
}
