/*
 * Sealed event base; Kotlin allows its subclasses only in this package and module.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

sealed class PgcCollaboratorEvent
