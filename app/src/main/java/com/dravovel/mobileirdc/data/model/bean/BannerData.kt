/*
 * Carries one banner entry, with nullable text fields, and passes it between Android components as
 * a Parcelable.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BannerData(
    val create_time: String?,
    val id: Int,
    val link_url: String?,
    val name: String?,
    val pic_url: String?,
    val position: Int,
    val status: Int
) : Parcelable {
    class BannerDataCreator : Parcelable.Creator<BannerData> {
        /**
         * Reads the seven fields in the order writeToParcel wrote them. Each readString result
         * goes straight into a nullable String property.
         */
        override fun createFromParcel(parcel: Parcel): BannerData {
            return BannerData(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BannerData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerData> = BannerDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is create_time, id, link_url, name, pic_url, position, status. Changing it here
     * without changing createFromParcel shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(create_time)
        out.writeInt(id)
        out.writeString(link_url)
        out.writeString(name)
        out.writeString(pic_url)
        out.writeInt(position)
        out.writeInt(status)
    }


}
