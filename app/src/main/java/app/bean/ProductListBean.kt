/*
 * Gson model for a product-list response: the code, msg and info envelope plus a list of product
 * records. Each ProductBean maps snake_case JSON keys onto nullable camelCase properties, so any
 * key absent from the payload leaves its property null. Unlike the other envelopes here, info is
 * typed Any, so Gson fills it with whatever JSON shape arrives, for example a map for an object or
 * a Double for a number.
 */
package app.bean

import com.google.gson.annotations.SerializedName

class ProductListBean {
    @SerializedName("code")
    val code: Int? = null
    @SerializedName("msg")
    val msg: String? = null
    @SerializedName("info")
    val info: Any? = null
    /**
     * Null when the key is absent, while an empty JSON array gives an empty list, so callers
     * should handle both.
     */
    @SerializedName("data")
    val data: List<ProductBean>? = null


    /**
     * Has no equals or toString overrides, so two products compare by reference.
     */
    class ProductBean {
        @SerializedName("product_sort")
        val productSort: Int? = null

        @SerializedName("id")
        val id: Int? = null

        @SerializedName("created_time")
        val createdTime: String? = null

        @SerializedName("product_name")
        val productName: String? = null

        @SerializedName("coin_count")
        val coinCount: Int? = null

        @SerializedName("product_type")
        val productType: Int? = null

        @SerializedName("give_count")
        val giveCount: Int? = null

        /**
         * Prices arrive as strings, unlike the integer counts, so any arithmetic needs an explicit
         * conversion first.
         */
        @SerializedName("product_price")
        val productPrice: String? = null

        @SerializedName("product_status")
        val productStatus: Int? = null

        @SerializedName("describe")
        val describe: String? = null

        @SerializedName("ios_product_id")
        val iosProductId: String? = null

        @SerializedName("growth_value")
        val growthValue: Int? = null

        @SerializedName("first_type")
        val firstType: Int? = null

        @SerializedName("discount")
        val discount: Int? = null

        /**
         * Start and end times stay unparsed strings; no date handling happens here.
         */
        @SerializedName("start_time")
        val startTime: String? = null

        @SerializedName("end_time")
        val endTime: String? = null

        @SerializedName("delay_day")
        val delayDay: Int? = null

        @SerializedName("corner_mark")
        val cornerMark: String? = null

        @SerializedName("free_hour")
        val freeHour: Int? = null

        @SerializedName("gold_coin")
        val goldCoin: Int? = null

        /**
         * A string like productPrice, so the two can be compared only after conversion.
         */
        @SerializedName("original_price")
        val originalPrice: String? = null

        @SerializedName("vip_kind")
        val vipKind: Int? = null
    }
}
