/*
 * Room writes a List<GameTag> column with toString and reads it with fromString through Gson. Any
 * parse failure is swallowed, and a null list is stored as an empty array, so it reads back empty.
 */
package converter

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.v2.GameTag

/** Stores a list of GameTag as JSON text; null or bad text reads back as an empty list. */
class GameTagListConverter {
    @TypeConverter
    fun fromString(json: String?): List<GameTag> = try {
        GsonUtils.fromJson<List<GameTag>>(json, GsonUtils.getListType(GameTag::class.java)) ?: emptyList()
    } catch (e: Throwable) {
        emptyList()
    }

    @TypeConverter
    fun toString(list: List<GameTag>?): String = GsonUtils.toJson(list ?: emptyList<GameTag>())
}
