/*
 * A title and body pair that travels between components as a Parcelable.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/** One titled paragraph of a game list's introduction. */
data class TitleContext(val title: String = "", val context: String = "") : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Title is written first, then context; the creator reads them in the same order and turns a
     * null into empty, so swapping either side exchanges the fields silently.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(context)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TitleContext> {
            override fun createFromParcel(p: Parcel) = TitleContext(p.readString().orEmpty(), p.readString().orEmpty())
            override fun newArray(size: Int) = arrayOfNulls<TitleContext>(size)
        }
    }
}
