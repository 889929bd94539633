/*
 * Models a game record that Gson parses and that travels between components as a Parcelable with a
 * hand-written creator.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A game as the lists and home records carry it. */
data class Game(
    val id: Int = 0,
    val name: String = "",
    val logo: String = "",
    val score: String = "0",
    @SerializedName("high_config_area_flag") val highConfigAreaFlag: Int = 0,
    @SerializedName("clear_time") val clearTime: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the reads in createFromParcel exactly; a new field has to be
     * appended to both, or every later field shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(logo)
        out.writeString(score)
        out.writeInt(highConfigAreaFlag)
        out.writeString(clearTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Game> {
            // Arguments are read positionally in the constructor's parameter order, and a null
            // string becomes empty, so a round trip never yields null text.
            override fun createFromParcel(p: Parcel) = Game(
                p.readInt(), p.readString().orEmpty(), p.readString().orEmpty(), p.readString().orEmpty(),
                p.readInt(), p.readString().orEmpty()
            )

            override fun newArray(size: Int) = arrayOfNulls<Game>(size)
        }
    }
}
