/*
 * String tags that label the home-top, user-center and my-page menu advert slots.
 */
package com.dravovel.mobileirdc.data.common

object AdvertTags {
    //首页顶部广告
    const val homeTopAdvertTag = "homeTopAdvertTag"
    //个人中心广告
    const val userCenterAdvertTag = "userCenterAdvertTag"
    //我的页面功能菜单
    const val myPageFunctionMenuTag = "myPageFunctionMenuTag"
}
