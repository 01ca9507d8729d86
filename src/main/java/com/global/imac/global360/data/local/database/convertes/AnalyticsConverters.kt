/*
 * Turns three model shapes into JSON text for Room columns and back: a list of branch video
 * models, one branch DTS name model and a list of aforo alert item models. Each shape pairs a
 * writer with a reader, and all of them share one Gson instance. Readers use an anonymous
 * TypeToken so parsed lists keep their element type.
 */
package com.global.imac.global360.data.local.database.convertes

import androidx.room.TypeConverter
import com.global.imac.global360.domain.models.analytics.AlertAforoModel
import com.global.imac.global360.domain.models.analytics.DetailBranchModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AnalyticsConverters {
    private val gson = Gson()

    /**
     * Despite its name, this writes the list out as a JSON string, and toStringList is its
     * reverse.
     */
    @TypeConverter
    fun fromStringToList(value: List<DetailBranchModel.DetailBranchVideoModel>): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toStringList(value: String): List<DetailBranchModel.DetailBranchVideoModel> {
        val listType = object : TypeToken<List<DetailBranchModel.DetailBranchVideoModel>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromStringToDTSName(value: DetailBranchModel.BranchDTSNameModel): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun toStringDTSName(value: String): DetailBranchModel.BranchDTSNameModel {
        val type = object : TypeToken<DetailBranchModel.BranchDTSNameModel>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun toStringAlertAforoItemModel(value: List<AlertAforoModel.AlertAforoItemModel>): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun fromStringAlertAforoItemModel(value: String): List<AlertAforoModel.AlertAforoItemModel> {
        val listType = object : TypeToken<List<AlertAforoModel.AlertAforoItemModel>>() {}.type
        return gson.fromJson(value, listType)
    }
}
