/*
 * Declares suspending Retrofit endpoints that read store-scoped product data: a material by SKU, a
 * material by UPC barcode, and the store's printers. Each call returns a Retrofit Response, so
 * callers can check the HTTP status before reading the body. On a non-2xx status, body() is null.
 */
package com.global.imac.global360.data.repository.claro360.chedraui

import com.global.imac.global360.data.repository.claro360.responses.chedraui.ChedrauiPrintResponse
import com.global.imac.global360.data.repository.claro360.responses.chedraui.ChedrauiScanResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ChedrauiService {
    @Headers("Content-Type: text/xml;charset=UTF-8")
    @GET("datos/{store}/material/{sku}")
    suspend fun getDetailMaterialBySku(@Path("store") store: String, @Path("sku") sku: String) : Response<ChedrauiScanResponse>

    /**
     * The barcode is sent in the "upc" path segment. This is the call that the repository's
     * getMaterialByCodebar corresponds to.
     */
    @Headers("Content-Type: text/xml;charset=UTF-8")
    @GET("datos/{store}/upc/{codebar}")
    suspend fun getDetailMaterialByCodebar(@Path("store") store: String, @Path("codebar") codebar: String) : Response<ChedrauiScanResponse>
    /**
     * Returns the printers of one store in the ChedrauiPrintResponse shape.
     */
    @Headers("Content-Type: text/xml;charset=UTF-8")
    @GET("impresoras/{store}")
    suspend fun getPrintersByStore(@Path("store") store: String) : Response<ChedrauiPrintResponse>
}
