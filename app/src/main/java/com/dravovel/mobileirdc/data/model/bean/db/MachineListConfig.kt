/*
 * Models a machine-group config that is a Room row keyed by config_id, a Gson target, and a
 * Parcelable.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** The configuration of a machine group, stored by its config id. */
@Entity(tableName = "server_machine_config")
data class MachineListConfig(
    @PrimaryKey @ColumnInfo(name = "config_id") @SerializedName("config_id") var configId: Int = 0,
    var name: String = "",
    var status: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes configId, name and status in that order; the creator reads them back positionally,
     * and a null name becomes empty.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(configId)
        out.writeString(name)
        out.writeInt(status)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MachineListConfig> {
            // The reads follow the constructor's parameter order, which matches the write order
            // above.
            override fun createFromParcel(p: Parcel) = MachineListConfig(p.readInt(), p.readString().orEmpty(), p.readInt())
            override fun newArray(size: Int) = arrayOfNulls<MachineListConfig>(size)
        }
    }
}
