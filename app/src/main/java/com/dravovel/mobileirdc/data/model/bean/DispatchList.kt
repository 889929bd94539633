/*
 * Wraps a nullable list of dispatch entries, so callers must handle null as well as an empty list.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
data class DispatchList (
    val list : List<DispatchData>?
)
