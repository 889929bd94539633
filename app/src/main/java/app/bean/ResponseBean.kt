/*
 * Mutable Gson envelope of code, msg and info, each null when its key is absent.
 */
package app.bean

import com.google.gson.annotations.SerializedName

class ResponseBean {
    @SerializedName("code")
    var code: Int? = null
    @SerializedName("msg")
    var msg: String? = null
    @SerializedName("info")
    var info: String? = null
}
