/*
 * Room writes a List<GameType> column with toString and reads it with fromString through Gson. Any
 * Throwable while parsing yields an empty list, and a null list is stored as an empty array, so it
 * reads back empty.
 */
package converter

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.v2.GameType

/** Stores a list of GameType as JSON text; null or bad text reads back as an empty list. */
class GameTypeListConverter {
    @TypeConverter
    fun fromString(json: String?): List<GameType> = try {
        GsonUtils.fromJson<List<GameType>>(json, GsonUtils.getListType(GameType::class.java)) ?: emptyList()
    } catch (e: Throwable) {
        emptyList()
    }

    @TypeConverter
    fun toString(list: List<GameType>?): String = GsonUtils.toJson(list ?: emptyList<GameType>())
}
