/*
 * Immutable data holder for five descriptive strings of a web site.
 */
package com.global.imac.libdata360.domain.models.chat

data class WebSitePropertiesModel(
    val host:String,
    val description:String,
    val title:String,
    val endPoint:String,
    val urlImage:String,
)
