/*
 * Holds one contact; only selected is a var, so it can change in place.
 */
package com.global.imac.global360.domain.models.communication

data class ContactDetail(
    val contactId: String,
    val fullName: String,
    val urlPhotoProfile: String,
    val position: String = "",
    var selected: Boolean = false
)
