/*
 * Maps the user's point balance and their sign-in cards from JSON, each card being a nested
 * SignCard.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class SignCardInfo {

    /**
     * 我的积分，签到卡
     */
    @SerializedName("my_integral")
    var myIntegral: Int? = null

    @SerializedName("sign_card_list")
    var signCardList: List<SignCard>? = null

    /**
     * One card: id, owner, source code, status, creation and use times, and sign date.
     */
    class SignCard {
        /**
         * The JSON key "id" is renamed to cardId here.
         */
        @SerializedName("id")
        var cardId: Int? = null
        @SerializedName("user_id")
        var userId: String? = null
        @SerializedName("source")
        var source: Int? = null
        @SerializedName("create_time")
        var createTime: String? = null
        @SerializedName("status")
        var status: Int? = null
        @SerializedName("use_time")
        var useTime: String? = null
        @SerializedName("sign_date")
        var signDate: String? = null
    }
}
