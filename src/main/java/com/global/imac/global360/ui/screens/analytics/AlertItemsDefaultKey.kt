/*
 * Key function that yields null for every alert item.
 */
package com.global.imac.global360.ui.screens.analytics

import com.global.imac.global360.domain.models.analytics.AlertAforoModel

private val AlertItemsDefaultKey: (item: AlertAforoModel.AlertAforoItemModel) -> Nothing? = { null }
