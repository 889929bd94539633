/*
 * Carries three Int settings so they can be handed between Android components as a Parcelable.
 * writeToParcel and the Creator must stay paired: values are written and read back in constructor
 * order, so reordering one side only would swap fields.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ReportDevTypeTimeOutConfig(val reportDevTypeTimeOutConfig: Int,
                                      val speed_switch: Int,
                                      val coturn_switch: Int,

) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(reportDevTypeTimeOutConfig)
        out.writeInt(speed_switch)
        out.writeInt(coturn_switch)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportDevTypeTimeOutConfig> =
            ReportDevTypeTimeOutConfigCreator()
    }

    class ReportDevTypeTimeOutConfigCreator : Parcelable.Creator<ReportDevTypeTimeOutConfig> {
        override fun createFromParcel(parcel: Parcel): ReportDevTypeTimeOutConfig {
            // Reads follow the write order exactly: first, second and third Int.
            return ReportDevTypeTimeOutConfig(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ReportDevTypeTimeOutConfig?> {
            // Gives a null-filled array of the asked size, as the Creator contract expects.
            return arrayOfNulls(size)
        }

    }


}
