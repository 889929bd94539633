/*
 * Gson model of the home feed: a flat list of records, each carrying its game, picture, display
 * kind and the module it belongs to, so grouping by module happens in the consumer. Every
 * constructor parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for absent keys. An explicit JSON null still overwrites them. Only the innermost
 * SpareadModule is Parcelable.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

import android.os.Parcel
import android.os.Parcelable
import com.dravovel.mobileirdc.data.model.bean.Game
import com.google.gson.annotations.SerializedName

/** The home feed: the records the backend spreads over its modules, each naming its module. */
data class SpareadRecordListData(val list: List<SpareadRecord> = emptyList()) {

    /** One game placed in a home module. */
    data class SpareadRecord(
        val id: Int = 0,
        @SerializedName("sparead_id") val spareadId: Int = 0,
        @SerializedName("sparead_model_id") val spareadModelId: Int = 0,
        val index: Int = 0,
        @SerializedName("show_kind") val showKind: Int = 0,
        @SerializedName("game_pic") val gamePic: String = "",
        @SerializedName("game_info") val gameInfo: String = "",
        val tag: String = "",
        val game: Game = Game(),
        @SerializedName("sparead_module_info") val spareadModule: SpareadModule = SpareadModule()
    ) {
        /** A home module: its kind of layout, its name and whether the name shows (nameSwitch 2). */
        data class SpareadModule(
            val id: Int = 0,
            val type: Int = 0,
            val name: String = "",
            @SerializedName("name_switch") val nameSwitch: Int = 0
        ) : Parcelable {
            override fun describeContents(): Int = 0

            /**
             * Writes id, type, name, nameSwitch; since id and type are both ints, swapping their
             * order on either side would silently exchange them.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(id)
                out.writeInt(type)
                out.writeString(name)
                out.writeInt(nameSwitch)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SpareadModule> {
                    // Reads int, int, string, int in the constructor's order; a null name becomes
                    // empty.
                    override fun createFromParcel(p: Parcel) =
                        SpareadModule(p.readInt(), p.readInt(), p.readString().orEmpty(), p.readInt())

                    override fun newArray(size: Int) = arrayOfNulls<SpareadModule>(size)
                }
            }
        }
    }
}
