/*
 * Binds one entry of the Return list; Row is parsed as Int, so non-integer text fails the parse,
 * while a missing Row stays null.
 */
package com.global.imac.global360.data.repository.claro360.responses.chedraui

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
class ReturnItem {
    @field:Element(name = "Number", required = false)
    var number: String? = null

    @field:Element(name = "Row", required = false)
    var row: Int? = null
}
