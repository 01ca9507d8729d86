/*
 * Lists the filter choices for collaborator activities, including ALL besides four specific kinds.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

enum class PgcCollaboratorActivityFilter {
    ALL,
    EXPIRATIONS,
    PRICE_CHANGE,
    STOCKING,
    SHELF_CLEANING
}
