/*
 * Gson-mapped record whose SerializedName annotations bind the snake_case keys game_info and
 * image_url; other keys must match property names exactly.
 */
package recentgame

import com.google.gson.annotations.SerializedName

/** A game offered to beginners or played recently: its id, the archive path it is played from, and its info. */
data class BeginnerGuideGameData2(
    val id: Long? = null,
    val path: String = "default_path",
    @SerializedName("game_info") val gameInfo: GameInfo? = null
) {
    data class GameInfo(val name: String? = null, @SerializedName("image_url") val imageUrl: String? = null)
}
