/*
 * Holds a booking's user list along with count, actual_num and virtual_num. Gson fills it from
 * JSON, and it moves between Android components as a Parcelable. Writing and reading share one
 * layout: a 0/1 flag for whether the list exists, then the list size and each UserBean only when
 * the flag is 1, then the three ints. Changing any field means changing both sides in the same
 * order.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// 预订 用户
@Keep
data class NewBookingUserBean(
    val users: List<UserBean>?,
    val count: Int,
    @SerializedName(value = "actual_num")
    val actualNum: Int,
    @SerializedName(value = "virtual_num")
    val virtualNum: Int,
) : Parcelable {
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) {
            null
        } else {
            val size = source.readInt()
            ArrayList<UserBean>(size).apply {
                repeat(size) { add(UserBean.CREATOR.createFromParcel(source)) }
            }
        },
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    // Presence flag, then count and each user without a per-item null marker
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (users == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(users.size)
            users.forEach { it.writeToParcel(this, flags) }
        }
        // These three ints always follow the list block, whatever its flag, matching the three
        // trailing reads in the constructor.
        writeInt(count)
        writeInt(actualNum)
        writeInt(virtualNum)
    }

    @Keep
    data class UserBean(
        val id: Int,
        @SerializedName("user_id")
        val userId: String,
        @SerializedName("head_img")
        val headImg: String,
        val phone: String,
        @SerializedName("nick_name")
        val nickName: String,
    ) : Parcelable {
        /**
         * Reads id and then four strings in the order writeToParcel writes them. Any null string
         * read back throws at the !! assertion.
         */
        constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(id)
            writeString(userId)
            writeString(headImg)
            writeString(phone)
            writeString(nickName)
        }

        override fun toString(): String =
            "UserBean(id=$id, userId='$userId', headImg='$headImg', phone='$phone', nickName='$nickName')"

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserBean> {
                override fun createFromParcel(source: Parcel): UserBean = UserBean(source)
                override fun newArray(size: Int): Array<UserBean?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewBookingUserBean> {
            override fun createFromParcel(source: Parcel): NewBookingUserBean =
                NewBookingUserBean(source)

            override fun newArray(size: Int): Array<NewBookingUserBean?> = arrayOfNulls(size)
        }
    }
}
