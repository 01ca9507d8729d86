/*
 * Chooses whether an inventory request searches by EAN or by SKU.
 */
package com.global.imac.global360.ui.screens.work.reports

enum class RequestInventorySearchType {
    BY_EAN, BY_SKU
}
