/*
 * Unwraps the SOAP Body of the inventory query reply so the response element is reachable as a
 * typed property, left null when absent.
 */
package com.global.imac.global360.data.repository.claro360.responses.chedraui

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "Body", strict = false)
class SoapBody {
    @Namespace(reference = "urn:sap-com:document:sap:soap:functions:mc-style")
    @field:Element(name = "ZrisConsultaInventariosResponse", required = false)
    var response: ZrisConsultaInventariosResponse? = null
}
