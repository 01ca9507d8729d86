/*
 * Declares a Retrofit endpoint that sends a print job to a printer as a GET request. Every value
 * is a URL path segment: the printer IP, the copy count, the price, the SKU, the description, the
 * status and the EAN. It returns a plain Call<String>, so the caller must run it with execute or
 * enqueue.
 */
package com.global.imac.global360.data.repository.claro360.chedraui

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ChedrauiPrinterService {
    @Headers("Content-Type: text/xml;charset=UTF-8")
    @GET("imprimir/{ip_impresora}/numero/{numero_impresiones}/precio/{precio_producto}" +
            "/sku/{sku_producto}/descripcion/{descripcion_producto}/estatusArticulo/{estatus_producto}" +
            "/ean/{ean_producto}")
    /**
     * Retrofit percent-encodes each argument, so a description with spaces or slashes still fills
     * only its own segment.
     */
    fun sendToPrint(
        @Path("ip_impresora") ipPrinter : String,
        @Path("numero_impresiones") numberOfPrinters : String,
        @Path("precio_producto") pricingProduct : String,
        @Path("sku_producto") sku : String,
        @Path("descripcion_producto") description : String,
        @Path("estatus_producto") statusProduct : String,
        @Path("ean_producto") ean : String
    ): Call<String>
}
