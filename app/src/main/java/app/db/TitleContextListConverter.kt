/*
 * Converts TitleContext lists to and from JSON text with Gson, so Room can keep a list in one
 * column.
 */
package app.db

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.TitleContext

class TitleContextListConverter {
    @TypeConverter
    fun toJson(list: List<TitleContext>?): String {
        // A serialization failure stores an empty string instead of throwing.
        return try {
            GsonUtils.toJson(list)
        } catch (e: Throwable) {
            ""
        } ?: ""
    }

    @TypeConverter
    fun fromJson(str: String?): List<TitleContext> {
        // Null, empty or malformed text reads back as an empty list.
        return try {
            GsonUtils.fromJson<List<TitleContext>>(str, GsonUtils.getListType(TitleContext::class.java))
        } catch (e: Throwable) {
            null
        } ?: ArrayList()
    }
}
