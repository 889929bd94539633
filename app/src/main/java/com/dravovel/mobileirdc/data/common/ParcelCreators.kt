/*
 * Re-exports UserInfoData's creator, so readers need not reach into the bean.
 */
package com.dravovel.mobileirdc.data.common

import com.dravovel.mobileirdc.data.model.bean.UserInfoData

/** The creators that read cached parcels back. */
object ParcelCreators {
    val userInfoCreator = UserInfoData.CREATOR
}
