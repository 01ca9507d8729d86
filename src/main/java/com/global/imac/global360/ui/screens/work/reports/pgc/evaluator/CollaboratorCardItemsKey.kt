/*
 * Gives the key for an index by applying the key function to the element there.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

class CollaboratorCardItemsKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }

}
