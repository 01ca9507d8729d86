/*
 * Converts a deserialized historical retail item into HistoricalRetailItemModel as a one-to-one
 * copy, with the same property names on both sides.
 */
package com.global.imac.global360.data.repository.claro360.responses.caducidades

import com.global.imac.global360.domain.models.caducidades.HistoricalRetailItemModel

/**
 * Copies every field unchanged, so nulls pass through.
 */
fun HistoricalRetailItemResponse.toDomain(): HistoricalRetailItemModel {
    return HistoricalRetailItemModel(
        id360s = this.id360s,
        message = this.message,
        title = this.title,
        url = this.url,
        idRole = this.idRole,
        ids = this.ids,
        date = this.date,
        time = this.time,
        points = this.points
    )
}
