/*
 * Holds one sign-in day parsed by Gson; every field is nullable and stays null when its JSON key
 * is missing.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class SignDayBean {
    @SerializedName("sort")
    var sort: Int? = null

    @SerializedName("welfare_img")
    var welfareImg: String? = null

    @SerializedName("welfare_img_grey")
    var welfareImgGrey: String? = null

    @SerializedName("is_clock_in")
    var isClockIn: Boolean? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("status")
    var status: Int? = null

    /**
     * Reuses WelfareSignBean.SignData.WelfareItem for the nested list items.
     */
    @SerializedName("welfare_list")
    var welfareList: List<WelfareSignBean.SignData.WelfareItem>? = null


}
