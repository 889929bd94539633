/*
 * Carries the list of recommended games for a booking. Gson fills it from JSON using the
 * serialized names, and it moves between Android components as a Parcelable. The outer constructor
 * and writeToParcel mirror each other: they handle a count, then each Games in field order. Any
 * field change must be made on both sides in the same order.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// 预订 推荐游戏
@Keep
data class NewBookingRecommend(
    @SerializedName("Games")
    val games: List<Games>
) : Parcelable {
    /**
     * Reads the count that writeToParcel writes first and then rebuilds exactly that many games.
     * For example, a parcel holding 2 followed by two games yields a two-item list.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { size ->
            ArrayList<Games>(size).apply {
                repeat(size) { add(Games.CREATOR.createFromParcel(source)) }
            }
        }
    )

    override fun describeContents() = 0

    // Count first, then each game without a per-item null marker
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The size has to come before the items because the reading constructor uses it to size
        // its loop.
        writeInt(games.size)
        games.forEach { it.writeToParcel(this, flags) }
    }

    @Keep
    data class Games(
        @SerializedName("ID")
        val id: Int,
        val name: String,
        val logo: String,
        val status: Int
    ) : Parcelable {
        /**
         * Reads in the order id, name, logo, status to match writeToParcel. A null string read
         * back throws at the !! assertion.
         */
        constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readInt()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(id)
            writeString(name)
            writeString(logo)
            writeInt(status)
        }

        override fun toString(): String = "Games(id=$id, name=$name, logo='$logo', status=$status)"

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Games> {
                override fun createFromParcel(source: Parcel): Games = Games(source)
                override fun newArray(size: Int): Array<Games?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewBookingRecommend> {
            override fun createFromParcel(source: Parcel): NewBookingRecommend =
                NewBookingRecommend(source)

            override fun newArray(size: Int): Array<NewBookingRecommend?> = arrayOfNulls(size)
        }
    }
}
