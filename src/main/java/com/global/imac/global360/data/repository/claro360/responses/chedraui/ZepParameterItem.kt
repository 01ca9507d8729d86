/*
 * Binds one parameter row; every value, the date-named ones included, is kept as raw text, and any
 * missing element leaves its property null.
 */
package com.global.imac.global360.data.repository.claro360.responses.chedraui

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
class ZepParameterItem {
    @field:Element(name = "Mandt", required = false)
    var client: String? = null

    @field:Element(name = "Zobj1", required = false)
    var object1: String? = null

    @field:Element(name = "Zobj2", required = false)
    var object2: String? = null

    /**
     * Binding follows the annotation, so renaming this property does not change which element
     * fills it.
     */
    @field:Element(name = "Zdatfi", required = false)
    var destinationIp: String? = null

    @field:Element(name = "Zfecre", required = false)
    var createdDate: String? = null

    @field:Element(name = "Zusr", required = false)
    var user: String? = null

    @field:Element(name = "Zfeact", required = false)
    var updatedDate: String? = null

    @field:Element(name = "Zprog", required = false)
    var program: String? = null
}
