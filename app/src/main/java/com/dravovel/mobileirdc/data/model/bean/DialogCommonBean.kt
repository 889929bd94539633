/*
 * Gson reads this dialog entry from JSON, and hand-written Parcelable code lets it be passed
 * between Android components. writeToParcel and BeanCreator.createFromParcel must handle the same
 * fourteen values in the same order and types. The last four fields are var, so they can change
 * after creation, and the parcel carries their current values.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DialogCommonBean(
    val id: Int,
    @SerializedName("bounce_name") val bounceName: String,
    @SerializedName("bounce_id") val dialogId: Int,
    val image: String,
    val url: String,
    val status: Int,
    val kind: Int,
    @SerializedName("icon_switch") val iconSwitch: Int,
    @SerializedName("active_id") val activeId: Int,
    val platformType: Int,
    var timer: Long,
    var clickMore: Boolean,
    var connectId: String,
    var flag: Int,
) : Parcelable {
    companion object {
        @JvmField val CREATOR = BeanCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(id)
        writeString(bounceName)
        writeInt(dialogId)
        writeString(image)
        writeString(url)
        writeInt(status)
        writeInt(kind)
        writeInt(iconSwitch)
        writeInt(activeId)
        writeInt(platformType)
        writeLong(timer)
        // The Boolean is stored as 1 or 0, and createFromParcel reads any non-zero int as true.
        writeInt(if (clickMore) 1 else 0)
        writeString(connectId)
        writeInt(flag)
    }

    class BeanCreator : Parcelable.Creator<DialogCommonBean> {
        override fun createFromParcel(source: Parcel): DialogCommonBean = source.run {
            // Arguments follow the write order exactly; each readString()!! throws if the parcel
            // holds a null string.
            DialogCommonBean(
                readInt(), readString()!!, readInt(), readString()!!, readString()!!,
                readInt(), readInt(), readInt(), readInt(), readInt(), readLong(),
                readInt()!=0, readString()!!, readInt()
            )
        }

        override fun newArray(size: Int): Array<DialogCommonBean?> = arrayOfNulls(size)
    }
}
