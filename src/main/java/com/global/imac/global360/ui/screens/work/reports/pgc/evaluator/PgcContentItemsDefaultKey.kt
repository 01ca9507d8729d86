/*
 * Returns null for every item, so no explicit key is given.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

object PgcContentItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
