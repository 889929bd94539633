/*
 * Room type converter that stores a Modifier list as JSON text through Gson and reads it back.
 */
package app.db

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.ui.fragment.Modifier

class ModifierListConverter {
    @TypeConverter
    fun toJson(list: List<Modifier>?): String {
        return try {
            GsonUtils.toJson(list)
        } catch (e: Throwable) {
            ""
        } ?: ""
    }

    @TypeConverter
    fun fromJson(str: String?): List<Modifier> {
        // Null, empty or malformed text yields an empty list, never null; a write failure stores
        // an empty string.
        return try {
            GsonUtils.fromJson<List<Modifier>>(str, GsonUtils.getListType(Modifier::class.java))
        } catch (e: Throwable) {
            null
        } ?: ArrayList()
    }
}
