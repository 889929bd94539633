/*
 * Rebuilds GameListData from a Parcel by reading values in the order writeToParcel wrote them; a
 * change on one side must be mirrored on the other, or every later field is misread.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class GameListDataCreator : Parcelable.Creator<GameListData> {
    override fun createFromParcel(parcel: Parcel): GameListData {
        val configId = parcel.readInt()
        val vipCost = parcel.readInt()
        val normalCost = parcel.readInt()
        var gameList: ArrayList<Game>? = null
        // A nonzero flag means the list was present: its count then sizes the list, and each item
        // follows, read by Game's CREATOR.
        if (parcel.readInt() != 0) {
            val gameCount = parcel.readInt()
            gameList = ArrayList(gameCount)

            for (index in 0 until gameCount) {
                gameList.add(Game.CREATOR.createFromParcel(parcel))
            }
        }

        val name = parcel.readString()!!
        val environment = parcel.readInt()
        val homeIntrd = parcel.readString()!!
        var titleContext: ArrayList<TitleContext>? = null
        if (parcel.readInt() != 0) {
            val contextCount = parcel.readInt()
            titleContext = ArrayList(contextCount)

            for (index in 0 until contextCount) {
                titleContext.add(TitleContext.CREATOR.createFromParcel(parcel))
            }
        }

        return GameListData(configId, vipCost, normalCost, gameList, name, environment, homeIntrd, titleContext)
    }

    /**
     * Allocates an all-null array of the requested size.
     */
    override fun newArray(size: Int): Array<GameListData?> {
        return arrayOfNulls(size)
    }
}
