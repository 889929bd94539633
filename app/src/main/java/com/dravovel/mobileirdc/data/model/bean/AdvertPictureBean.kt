/*
 * Holds one advert picture record that Gson fills from JSON, Room stores in the advert_data table
 * and Android passes between components as a Parcelable. writeToParcel and AdvertPictureCreator
 * must handle the seven constructor fields in the same order and with the same types, because a
 * Parcel is read back by position.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Keep
@Entity(tableName = "advert_data")
data class AdvertPictureBean(
    val id: Int,
    val create_time: String,
    val name: String,
    val position: Int,
    @SerializedName(value = "link_url")
    val linkUrl: String,
    @SerializedName(value = "pic_url")
    val picUrl: String,
    val status: Int
) : Parcelable {
    /**
     * 这里设置主键
     */
    @PrimaryKey(autoGenerate = false)
    var idData: Int = 0

    class AdvertPictureCreator : Parcelable.Creator<AdvertPictureBean> {
        /**
         * Reads id, create_time, name, position, linkUrl, picUrl and status in the order they were
         * written. idData is not parcelled, so the rebuilt object keeps its default 0.
         */
        override fun createFromParcel(parcel: Parcel): AdvertPictureBean {
            return AdvertPictureBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AdvertPictureBean?> {
            return arrayOfNulls<AdvertPictureBean>(size)
        }

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertPictureBean> = AdvertPictureCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(create_time)
        out.writeString(name)
        out.writeInt(position)
        out.writeString(linkUrl)
        out.writeString(picUrl)
        out.writeInt(status)
    }


}
