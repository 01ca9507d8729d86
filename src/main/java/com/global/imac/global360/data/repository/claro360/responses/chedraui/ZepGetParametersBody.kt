/*
 * Unwraps the SOAP Body of the parameters reply the same way SoapBody does, but expects
 * ZepGetParametersResponse; a missing element leaves response null.
 */
package com.global.imac.global360.data.repository.claro360.responses.chedraui

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "Body", strict = false)
class ZepGetParametersBody {
    @Namespace(reference = "urn:sap-com:document:sap:soap:functions:mc-style")
    @field:Element(name = "ZepGetParametersResponse", required = false)
    var response: ZepGetParametersResponse? = null
}
