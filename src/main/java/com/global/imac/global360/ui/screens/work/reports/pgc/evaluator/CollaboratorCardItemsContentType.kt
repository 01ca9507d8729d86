/*
 * Maps an index to a content type by passing the element at that index to the supplied function.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

class CollaboratorCardItemsContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }

}
