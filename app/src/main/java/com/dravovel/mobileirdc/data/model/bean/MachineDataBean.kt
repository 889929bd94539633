/*
 * Carries one machine configuration with its room list and config, read from JSON through Gson and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order: id, name, status, room count, each room, then
 * config.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.dravovel.mobileirdc.data.model.bean.db.MachineListConfig

@Keep
data class MachineDataBean(
        @SerializedName("config_id") val configId: Int,
        val name: String,
        val status: Int,
        @SerializedName("room_list") val roomList: List<ServerListBean>,
        @SerializedName("config") val configInfo: MachineListConfig
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MachineDataBean> {
        override fun createFromParcel(parcel: Parcel): MachineDataBean {
            val configId = parcel.readInt()
            // The !! throws if a null string was written, but name is non-null, so writeToParcel
            // never writes one.
            val name = parcel.readString()!!
            val status = parcel.readInt()
            // The count written before the rooms says how many ServerListBean records to read; for
            // example, 3 means three nested reads before the config.
            val roomSize = parcel.readInt()
            val roomList = ArrayList<ServerListBean>(roomSize)
            for (i in 0 until roomSize) {
                roomList.add(ServerListBean.CREATOR.createFromParcel(parcel))
            }
            val configInfo = MachineListConfig.CREATOR.createFromParcel(parcel)
            return MachineDataBean(configId, name, status, roomList, configInfo)
        }

        override fun newArray(size: Int): Array<MachineDataBean?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(configId)
        dest.writeString(name)
        dest.writeInt(status)
        dest.writeInt(roomList.size)
        roomList.forEach {
            it.writeToParcel(dest, flags)
        }
        configInfo.writeToParcel(dest, flags)
    }
}
