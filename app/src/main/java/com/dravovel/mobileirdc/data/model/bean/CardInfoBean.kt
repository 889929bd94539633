/*
 * Holds one JSON object as mutable properties that Gson fills by the snake_case keys given in each
 * @SerializedName. Every field is nullable and starts as null, so a key absent from the payload
 * stays null rather than becoming zero or empty.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class CardInfoBean {
    @SerializedName(value = "gold_no")
    var goldNo: Int? = null

    @SerializedName(value = "type")
    var type: Int? = null

    @SerializedName(value = "free_type")
    var freeType: Int? = null

    @SerializedName(value = "free_no")
    var freeNo: Int? = null

    @SerializedName(value = "vip_type")
    var vipType: Int? = null

    @SerializedName(value = "card_id")
    var cardId: Int? = null

    @SerializedName(value = "vip_time")
    var vipTime: Int? = null

    @SerializedName(value = "card_no")
    var cardNo: Int? = null

    @SerializedName(value = "gold_type")
    var goldType: Int? = null

    @SerializedName(value = "integral_type")
    var integralType: Int? = null

    /**
     * The key integral_on is used as it stands; only an exact key match fills integralOn.
     */
    @SerializedName(value = "integral_on")
    var integralOn: Int? = null

    @SerializedName(value = "replenishment_type")
    var replenishmentType: Int? = null

    @SerializedName(value = "card_name")
    var cardName: String? = null

    @SerializedName(value = "replenishment_on")
    var replenishmentOn: Int? = null
}
