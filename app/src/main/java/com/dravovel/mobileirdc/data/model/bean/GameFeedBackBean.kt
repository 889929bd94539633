/*
 * Carries one feedback option between Android components as a Parcelable, with nullable text
 * fields and two nullable int fields.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GameFeedBackBean(
    val id: Int,
    val name: String?,
    val feedBackHint: String?,
    val label: String?,
    val status: Int?,
    val sort: Int?,
    val star_num: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameFeedBackBean> = object :
            Parcelable.Creator<GameFeedBackBean> {
            override fun createFromParcel(source: Parcel): GameFeedBackBean {
                // Reads values in exactly the order writeToParcel writes them, so changing one
                // side alone shifts every later read.
                return GameFeedBackBean(
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<GameFeedBackBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(feedBackHint)
        out.writeString(label)
        // Writes a 0/1 presence flag first because Parcel.writeInt cannot take null.
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
        if (sort == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sort)
        }
        out.writeString(star_num)
    }
}
