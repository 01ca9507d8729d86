/*
 * Defines the role records, whose fields are shared and mutable. A role is either the plain None
 * variant or the WebView variant, which also holds a url. Both variants are data classes, so
 * equality and copy work on their constructor fields.
 */
package com.global.imac.libdata360.domain.models.user

/**
 * Each subclass overrides the open constructor properties. WebView defaults type to "webview",
 * which is the value toRoleType checks when it picks that variant.
 */
sealed class RoleType(
    open val roleId: String,
    open var name: String,
    open var type: String?,
    open var description: String?,
    open var urlIcon: String?,
    open var appId: String?
) {
    // Subclase por defecto (sin campos propios)
    data class None(
        override val roleId: String,
        override var name: String,
        override var type: String? = null,
        override var description: String? = null,
        override var urlIcon: String? = null,
        override var appId: String? = null
    ) : RoleType(roleId, name, type, description, urlIcon, appId)

    // Subclase con url
    data class WebView(
        override val roleId: String,
        override var name: String,
        override var type: String? = "webview",
        override var description: String? = null,
        override var urlIcon: String? = null,
        override var appId: String? = null,

        val url: String
    ) : RoleType(roleId, name, type, description, urlIcon, appId)
}
