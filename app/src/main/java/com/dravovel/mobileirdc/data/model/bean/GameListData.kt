/*
 * Holds one game list configuration read from JSON and makes it Parcelable, so it can be passed in
 * a Bundle or Intent. writeToParcel sets a field order that GameListDataCreator reads back in
 * exactly the same sequence.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameListData(
    @SerializedName("config_id")
    val configId: Int,
    @SerializedName("vip_cost")
    val vipCost: Int,
    @SerializedName("normal_cost")
    val normalCost: Int,
    @SerializedName("game_list")
    val gameList: List<Game>?,
    val name: String,
    @SerializedName("Environment")
    val environment: Int,
    @SerializedName("home_intrd")
    val homeIntrd: String,
    @SerializedName("title_context")
    val titleContext: List<TitleContext>?
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GameListData> = GameListDataCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.configId)
        out.writeInt(this.vipCost)
        out.writeInt(this.normalCost)
        // Each nullable list is preceded by a 0/1 presence flag and then its size and items, so
        // null and empty stay distinct: an empty list writes 1 then 0.
        if (this.gameList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.gameList.size)

            for (game in this.gameList) {
                game.writeToParcel(out, flags)
            }
        }

        out.writeString(this.name)
        out.writeInt(this.environment)
        out.writeString(this.homeIntrd)
        if (this.titleContext == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.titleContext.size)

            for (context in this.titleContext) {
                context.writeToParcel(out, flags)
            }
        }
    }
}
