/*
 * Reads a SOAP envelope with Simple XML and maps the printer parameter list inside it into
 * ChedrauiPrinterModel. The data follows the path body, then response, then parameters, and each
 * ZepParameterItem becomes one PrinterModel.
 */
package com.global.imac.global360.data.repository.claro360.responses.chedraui

import com.global.imac.global360.domain.models.chedraui.ChedrauiPrinterModel
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(name = "Envelope", strict = false)
class ChedrauiPrintResponse {
    @field:Element(name = "Body", required = false)
    var body: ZepGetParametersBody? = null
}

fun ChedrauiPrintResponse.toDomain(): ChedrauiPrinterModel {
    // If body, response or parameters is missing, the result is a model with an empty list, never
    // null.
    val parameters = this.body?.response?.parameters ?: return ChedrauiPrinterModel(emptyList())
    val domainParams = parameters.map { it.toDomain() }

    return ChedrauiPrinterModel(domainParams)
}

fun ZepParameterItem.toDomain(): ChedrauiPrinterModel.PrinterModel {
    // Each null XML field becomes an empty string, so the printer models built here hold no null
    // text.
    return ChedrauiPrinterModel.PrinterModel(
        clientId = this.client ?: "",
        programName = this.program ?: "",
        objectCode1 = this.object1 ?: "",
        objectCode2 = this.object2 ?: "",
        destinationIp = this.destinationIp ?: "",
        user = this.user ?: "",
        createdAt = this.createdDate ?: "",
        updatedAt = this.updatedDate ?: ""
    )
}
