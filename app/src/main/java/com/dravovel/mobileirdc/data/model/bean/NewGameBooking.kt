/*
 * Holds one game pre-booking entry that Gson builds from JSON keys given by @SerializedName, and
 * makes it Parcelable by hand so it can be passed between Android components. writeToParcel writes
 * every field in declaration order and nests the module object's own parcel form.
 * NewGameBookingCreator reads the fields back in exactly that order. Any added, removed or
 * reordered field must change both methods together, or later reads will pick up the wrong bytes.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

@Keep
data class NewGameBooking(
    @SerializedName("game_id")
    val gameId: Int,
    @SerializedName("game_tag")
    val gameTag: List<String>,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("on_line_time")
    val onLineTime: String,
    @SerializedName("order_status")
    var orderStatus: Int,
    @SerializedName("sparead_module_id")
    val spareadModuleId: Int,
    @SerializedName("sparead_module_info")
    val spareadModuleInfo: SpareadRecordListData.SpareadRecord.SpareadModule,
    @SerializedName("virtual_num")
    var virtualNum: Int,
    @SerializedName("game_preorder_id")
    var gamePreorderId: Int,
    @SerializedName("pic_path")
    var picPath: String,
    @SerializedName("video_path")
    var videoPath: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nested module is written inline with no null marker. The creator must therefore read it
     * with the module's own CREATOR at this same position, between spareadModuleId and virtualNum.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(gameId)
        out.writeStringList(gameTag)
        out.writeString(logo)
        out.writeString(name)
        out.writeString(onLineTime)
        out.writeInt(orderStatus)
        out.writeInt(spareadModuleId)
        spareadModuleInfo.writeToParcel(out, flags)
        out.writeInt(virtualNum)
        out.writeInt(gamePreorderId)
        out.writeString(picPath)
        out.writeString(videoPath)
    }

    class NewGameBookingCreator : Parcelable.Creator<NewGameBooking> {
        /**
         * Each !! throws NullPointerException if a null string or list was written. The non-null
         * constructor parameters offer no other fallback.
         */
        override fun createFromParcel(parcel: Parcel): NewGameBooking {
            return NewGameBooking(
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                SpareadRecordListData.SpareadRecord.SpareadModule.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<NewGameBooking?> {

            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewGameBooking> = NewGameBookingCreator()
    }
}
