/*
 * Room type converter that stores BreakdownOfTimeConnectedModel as a JSON string and reads it
 * back, sharing one Gson instance.
 */
package com.global.imac.libdata360.data.local.room.converters

import androidx.room.TypeConverter
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel
import com.google.gson.Gson

class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromBreakdownOfTimeConnected(value: StatusWorkingDayModel.BreakdownOfTimeConnectedModel): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toBreakdownOfTimeConnected(value: String): StatusWorkingDayModel.BreakdownOfTimeConnectedModel {
        // Malformed JSON makes Gson throw JsonSyntaxException instead of returning a value.
        return gson.fromJson(value, StatusWorkingDayModel.BreakdownOfTimeConnectedModel::class.java)
    }
}
