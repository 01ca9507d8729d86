/*
 * Four singleton actions for a working day; a when over them needs no else branch.
 */
package com.global.imac.global360.ui.components.cards.workingday

sealed class WorkAction {
    object Start: WorkAction()
    object Resume: WorkAction()
    object Pause: WorkAction()
    object Finish: WorkAction()
}
