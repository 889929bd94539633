/*
 * Holds one payment entry read from JSON by Gson, and can be passed between Android components as
 * a Parcelable. Fields whose JSON keys differ from their Kotlin names carry @SerializedName, and
 * the others map by name. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order and with the same types, or the read values shift.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PayEntranceAppBean(
        val id: Int,
        val position: Int,
        @SerializedName("pay_kind")
        val payKind: Int,
        @SerializedName("pay_url")
        var payUrl: String,
        val pay_picture_id: Int,
        val platform: String,
        val status: Int,
        @SerializedName("active_id")
        val activeId: Int,
        @SerializedName("pay_name")
        val payName: String,
        val channel_ids: String,
        val user_type: String,
        val primary_status: Int,
        val channel: String,
        val create_time: String,
        val update_time: String,
        val url: String,
        val name: String? = "",
        val sort: Int = 0
) : Parcelable {

    /**
     * Writes all 18 values in constructor order. name may be null because writeString accepts
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(position)
        parcel.writeInt(payKind)
        parcel.writeString(payUrl)
        parcel.writeInt(pay_picture_id)
        parcel.writeString(platform)
        parcel.writeInt(status)
        parcel.writeInt(activeId)
        parcel.writeString(payName)
        parcel.writeString(channel_ids)
        parcel.writeString(user_type)
        parcel.writeInt(primary_status)
        parcel.writeString(channel)
        parcel.writeString(create_time)
        parcel.writeString(update_time)
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeInt(sort)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor or another special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayEntranceAppBean> {
        override fun createFromParcel(parcel: Parcel): PayEntranceAppBean {
            // Reads the values back in the order writeToParcel wrote them. Each String except name
            // uses !!, so a null read for one of those fields throws a NullPointerException.
            return PayEntranceAppBean(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt())
        }

        /**
         * Gives the Parcelable framework a null-filled array to fill.
         */
        override fun newArray(size: Int): Array<PayEntranceAppBean?> {
            return arrayOfNulls(size)
        }
    }
}
