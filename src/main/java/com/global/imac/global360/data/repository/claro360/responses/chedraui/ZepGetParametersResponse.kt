/*
 * With inline = false, the items must sit as item children inside a TyTParametros wrapper; a
 * missing wrapper leaves the list null.
 */
package com.global.imac.global360.data.repository.claro360.responses.chedraui

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "ZepGetParametersResponse", strict = false)
class ZepGetParametersResponse {
    @field:ElementList(entry = "item", inline = false, name = "TyTParametros", required = false)
    var parameters: List<ZepParameterItem>? = null
}
