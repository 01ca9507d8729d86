/*
 * A concrete notification that overrides each of its eight properties and passes the same values
 * to the Notification constructor.
 */
package com.global.imac.libdata360.domain.models.notifications

/**
 * Only urlImage and the two button labels are optional and default to null.
 */
data class Notification360Model(
	override val id: String,
	override val title: String,
	override val body: String,
	override val data: Map<String, String>,
	override val urlImage: String? = null,
	override val buttonRight: String? = null,
	override val buttonLeft: String? = null,
	override val type: NotificationType
) : Notification(id, title, body, data, urlImage, buttonRight, buttonLeft, type)
