/*
 * Holds two nullable columns; the names come from @ColumnInfo, so renaming these properties leaves
 * the stored column names unchanged.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.ColumnInfo

/** The session and token of a KaoPu cloud connection, embedded in the connection config. */
class KaoPuCloudExtra {
    @ColumnInfo(name = "kao_pu_session")
    var kaoPuSession: String? = null

    @ColumnInfo(name = "kao_pu_token")
    var kaoPuToken: String? = null
}
