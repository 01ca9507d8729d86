package com.global.imac.global360.core.viewmodels.work

/**
 * Direct subclasses must be declared in this package and module.
 */
sealed class WorkJournalEvent
