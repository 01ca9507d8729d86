/*
 * Holds an app version record that Gson maps from Spanish-keyed JSON such as "descripcion",
 * "fecha" and "actualizar". Its storeType getter derives, from the record's URL fields, the list
 * of places the update can be downloaded from.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.global.imac.libdata360.core.extensions.isEmptyOrNull
import com.global.imac.libdata360.core.extensions.startsWithOrFalse
import com.global.imac.libdata360.domain.models.platform.StoreType
import com.google.gson.annotations.SerializedName

data class VersionAppResponse(
    @SerializedName("descripcion") val description: String? = "",
    @SerializedName("fecha") val date: String? = "",
    @SerializedName("estado") val state: String? = "",
    @SerializedName("actualizar") val requiredUpdate: Boolean? = false,
    @SerializedName("hora") val hour: String? = "",
    @SerializedName("version") val version: String? = "",
    @SerializedName("nombre") val name: String? = "",
    @SerializedName("url") val url: String? = "",
    @SerializedName("playstore") val playStoreUrl: String? = "",
    @SerializedName("appgallery") val appGallery: String? = "",
    @SerializedName("required") val optionalUpdate: Int? = 0
) {
    // Stores offering the update, recognised by the prefix of their URL
    val storeType: List<StoreType> get() {
        return buildList {
            if (playStoreUrl startsWithOrFalse "https://play.google.com") {
                add(StoreType.PlayStore(playStoreUrl ?: ""))
            }

            // Either of the two AppGallery host prefixes is accepted.
            if (appGallery startsWithOrFalse "https://appgallery.cloud.huawei.com" || appGallery startsWithOrFalse "https://appgallery.huawei.com") {
                add(StoreType.AppGallery(appGallery ?: ""))
            }

            // The bucket URL has no prefix check, so any non-empty value is added, even alongside
            // store entries.
            if (!url.isEmptyOrNull()) {
                add(StoreType.Bucket(url ?: ""))
            }
        }
    }
}
