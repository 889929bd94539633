/*
 * Room calls toString to write a List<AppTool> column and fromString to read it back, both through
 * Gson. A null list is written as an empty JSON array, so null doesn't survive a round trip.
 */
package converter

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.v2.AppTool

/** Stores a list of AppTool as JSON text; null or bad text reads back as an empty list. */
class AppToolListConverter {
    @TypeConverter
    fun fromString(json: String?): List<AppTool> = try {
        GsonUtils.fromJson<List<AppTool>>(json, GsonUtils.getListType(AppTool::class.java)) ?: emptyList()
    } catch (e: Throwable) {
        emptyList()
    }

    @TypeConverter
    fun toString(list: List<AppTool>?): String = GsonUtils.toJson(list ?: emptyList<AppTool>())
}
