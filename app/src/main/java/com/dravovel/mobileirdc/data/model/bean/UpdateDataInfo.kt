/*
 * Carries app-update details (download URL, change log, title, version code and version name) and
 * implements Parcelable so they can be passed in an Intent or Bundle. writeToParcel and
 * ParcelCreator must handle the five strings in the same order, or fields come back swapped.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 更新信息实体
 */
@Keep
data class UpdateDataInfo(
    val apkUrl: String,
    val changeLog: String,
    val updateTitle: String,
    val versionCode: String,
    val versionName: String
) :
    Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(apkUrl)
        writeString(changeLog)
        writeString(updateTitle)
        writeString(versionCode)
        writeString(versionName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateDataInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<UpdateDataInfo> {
        /**
         * Reads the strings back in constructor order; each !! throws if a null string is read,
         * which the non-null properties written above avoid.
         */
        override fun createFromParcel(parcel: Parcel): UpdateDataInfo =
            UpdateDataInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<UpdateDataInfo?> = arrayOfNulls(size)
    }
}
