/*
 * The user profile serves three roles at once. It is the Gson target for the backend's snake_case
 * keys, a Room entity keyed by userInfoDataId, and a Parcelable with a hand-written creator.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** The signed-in user, stored as the single row 0 of user_info and cached as a parcel. */
@Entity(tableName = "user_info")
data class UserInfoData(
    @PrimaryKey var userInfoDataId: Int = 0,
    @SerializedName("user_id") var userId: String = "",
    @SerializedName("nick_name") var nickName: String = "",
    @SerializedName("free_time") var freeTime: Long = 0L,
    @SerializedName("vip_time") var vipTime: Int = 0,
    @SerializedName("vip_status") var vipStatus: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes id, userId, nickName, freeTime as a long, then vipTime and vipStatus as ints. The
     * creator reads the same sequence, and a mismatch would shift every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(userInfoDataId)
        out.writeString(userId)
        out.writeString(nickName)
        out.writeLong(freeTime)
        out.writeInt(vipTime)
        out.writeInt(vipStatus)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfoData> {
            // Positional arguments follow the constructor's parameter order, which is the write
            // order; a null string reads back as empty.
            override fun createFromParcel(p: Parcel) =
                UserInfoData(p.readInt(), p.readString().orEmpty(), p.readString().orEmpty(), p.readLong(), p.readInt(), p.readInt())

            override fun newArray(size: Int) = arrayOfNulls<UserInfoData>(size)
        }
    }
}
