/*
 * Sealed base for evaluator events, whose subtypes must share its package and module.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

sealed class PgcEvaluatorEvent {
}
