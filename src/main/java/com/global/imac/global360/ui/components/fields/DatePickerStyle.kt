/*
 * Two named styles, FIELD and CAPSULE, that a date picker can choose between.
 */
package com.global.imac.global360.ui.components.fields

enum class DatePickerStyle { FIELD, CAPSULE }
