/*
 * Carries seconds used, coins used and coins left, read from JSON and passed between Android
 * components as a Parcelable. writeToParcel and the private Parcel constructor must both keep the
 * order useSec, useCoin, residueCoin.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UsedDetailData(
    @SerializedName("use_sec")
    val useSec: Int,
    @SerializedName("use_coin")
    val useCoin: Int,
    @SerializedName("residue_coin")
    val residueCoin:Int
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(useSec)
        out.writeInt(useCoin)
        out.writeInt(residueCoin)
    }

    /**
     * Named CREATOR so the Android framework can find it when it rebuilds the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UsedDetailData> {
        override fun createFromParcel(parcel: Parcel): UsedDetailData {
            return UsedDetailData(parcel)
        }

        override fun newArray(size: Int): Array<UsedDetailData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A Parcel is read back by position, so reordering these reads or the writes silently swaps
     * the values.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
    )
}
