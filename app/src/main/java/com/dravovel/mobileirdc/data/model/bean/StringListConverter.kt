/*
 * Lets Room store a List<String> column as one JSON text value, such as ["a","b"], and read it
 * back.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils

class StringListConverter {

    @TypeConverter
    fun listToString(list: List<String>?): String {
        // Any throw or null result gives an empty string instead of failing the write.
        return try {
            GsonUtils.toJson(list) ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    @TypeConverter
    fun stringToList(json: String?): List<String> {
        // Malformed or null input gives an empty list, so reads never return null.
        return try {
            GsonUtils.fromJson<List<String>>(json, GsonUtils.getListType(String::class.java)) ?: mutableListOf()
        } catch (e: Throwable) {
            mutableListOf()
        }
    }
}
