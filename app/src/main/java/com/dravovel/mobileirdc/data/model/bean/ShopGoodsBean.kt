/*
 * Holds one goods entry parsed by Gson, with each field bound to a snake_case JSON key; every
 * field is nullable, so absent keys stay null.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 *

 * 用作服务端返回数据返回 Json 转化 Bean
 *
 */
class ShopGoodsBean {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("kind")
    var kind: Int? = null

    @SerializedName("op_time")
    var opTime: String? = null

    @SerializedName("icon_url")
    var iconUrl: String? = null

    @SerializedName("buy_num")
    var buyNum: Int? = null

    @SerializedName("stock_num")
    var stockNum: Int? = null

    @SerializedName("limit")
    var limit: Int? = null

    /**
     * shopList is held as one raw string, not a parsed list.
     */
    @SerializedName("shop_list")
    var shopList: String? = null

    /**
     * Price arrives as a string, so arithmetic needs parsing first.
     */
    @SerializedName("price")
    var price: String? = null

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("op_name")
    var opName: String? = null

    @SerializedName("name")
    var name: String? = null
}
